// Stand-in (stubs/) for the Bukkit API's YamlConfiguration, on SnakeYAML; item stacks are kept as maps tagged "==".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing or can't be read, as on a first start. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // A malformed file makes SnakeYAML's exception leave this method. Bukkit logs it
                // and returns the empty configuration.
                Object data = new Yaml().load(reader);
                if (data instanceof Map)
                    fill(config, (Map<?, ?>) data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    private static void fill(ConfigurationSection section, Map<?, ?> data) {
        data.forEach((key, value) -> {
            String path = String.valueOf(key);
            // Any map with a "==" key becomes an ItemStack, whatever class it names. Bukkit looks
            // the class up among its serializable types.
            if (value instanceof Map && ((Map<?, ?>) value).containsKey("=="))
                section.set(path, ItemStack.deserialize((Map<String, Object>) value));
            else if (value instanceof Map)
                fill(section.createSection(path), (Map<?, ?>) value);
            else
                section.set(path, value);
        });
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(toMap(this));
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            if (value instanceof ConfigurationSection)
                value = toMap((ConfigurationSection) value);
            else if (value instanceof ItemStack)
                value = ((ItemStack) value).serialize();
            map.put(key, value);
        }
        return map;
    }
}
