/*
 * One mutable boolean, shared by reference between listeners; it starts false.
 */
package app.util.internal;

/**
 * A flag that AdDialog's click and dismiss listeners share: whether the dismiss still opens the
 * current ad.
 */
public final class AdFlag {
    public boolean pending;
}
