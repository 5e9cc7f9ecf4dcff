/*
 * Extends ConfigBase only to add a static volatile slot for one shared instance.
 */
package app.util;

import app.login.carrier.ConfigBase;

public class ConfigHolder extends ConfigBase {
	public static volatile ConfigHolder instance;
}
