package me.mylogo.extremeitem.sacrifice;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries with weights; get draws each with the chance weight / total weight.
 */
public class WeightedList<T> {

    private final List<WeightedItem<T>> items = new ArrayList<>();
    private double totalWeight;

    public void add(double weight, T item) {
        items.add(new WeightedItem<>(weight, item));
        totalWeight += weight;
    }

    public int size() {
        return items.size();
    }

    /**
     * Must not be called on an empty list.
     */
    public T get() {
        double roll = Math.random() * totalWeight;
        for (WeightedItem<T> item : items) {
            roll -= item.getWeight();
            if (roll < 0)
                return item.getItem();
        }
        // Only rounding can leave the roll unspent; it belongs to the last entry.
        return items.get(items.size() - 1).getItem();
    }

    public List<WeightedItem<T>> getItems() {
        return items;
    }

    public static class WeightedItem<T> {

        private final double weight;
        private final T item;

        public WeightedItem(double weight, T item) {
            this.weight = weight;
            this.item = item;
        }

        public T getItem() {
            return item;
        }

        public double getWeight() {
            return weight;
        }

    }

}
