package app.base.ui;

/**
 * Base of the repositories that a view model's createRepository returns.
 */
public abstract class DataBinding {
}
