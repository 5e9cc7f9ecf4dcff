/*
 * Callback that receives a result message and an extra message as two strings.
 */
package app.share.sdk;

public interface ResultCallback {

    public void onResult(String resultMsg, String extraMsg);
}
