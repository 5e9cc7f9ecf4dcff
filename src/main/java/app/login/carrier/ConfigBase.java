package app.login.carrier;

/**
 * Base of the one-key login SDK's config holder (app.util.ConfigHolder); the code uses none of its
 * members.
 */
public class ConfigBase {
}
