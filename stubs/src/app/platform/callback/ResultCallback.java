// Stand-in for the social login SDK's result listener (not served by any registry).
package app.platform.callback;

public interface ResultCallback {
    void onResponse(Object response);

    void onError(UiError error);

    void onComplete();
}
