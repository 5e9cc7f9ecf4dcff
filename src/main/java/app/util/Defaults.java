/*
 * Exposes the value zero, assigned in a static initializer.
 */
package app.util;

public class Defaults {
	public static final int defaultValue;

	static {
		defaultValue = 0;
	}
}
