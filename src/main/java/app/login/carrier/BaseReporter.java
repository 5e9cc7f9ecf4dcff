package app.login.carrier;

/**
 * Base of the SDK's reporters (AuthReporter).
 */
public class BaseReporter {
}
