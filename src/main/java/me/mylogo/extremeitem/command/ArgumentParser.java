package me.mylogo.extremeitem.command;

import java.util.Arrays;

/**
 * The arguments typed after the command name. get and getInt count from 1, getFrom from 0.
 */
public class ArgumentParser {

	private final String[] args;

	public ArgumentParser(String[] args) {
		this.args = args;
	}

	public String get(int index) {
		return args[index - 1];
	}

	/**
	 * Null when the argument is not a whole number.
	 */
	public Integer getInt(int index) {
		try {
			return Integer.valueOf(get(index));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public int size() {
		return args.length;
	}

	public boolean hasExactly(int count) {
		return args.length == count;
	}

	public boolean hasAtLeast(int count) {
		return args.length >= count;
	}

	/**
	 * The arguments from the 0-based index on, joined by spaces.
	 */
	public String getFrom(int index) {
		return String.join(" ", Arrays.copyOfRange(args, index, args.length));
	}

}
