// Stand-in for the Luban image-compression library's listener (top.zibin.luban; not served by any
// registry): told on the main thread when a file starts, is done or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
