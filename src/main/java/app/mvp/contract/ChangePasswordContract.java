/*
 * Declares the single call a change-password presenter takes: new password and code.
 */
package app.mvp.contract;

/**
 * Sets a new password with an SMS code sent to the account's mobile.
 */
public interface ChangePasswordContract {
    void changePassword(String password, String verify);
}
