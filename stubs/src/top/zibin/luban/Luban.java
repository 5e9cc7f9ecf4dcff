// Stand-in for the Luban image-compression library (top.zibin.luban; not served by any registry):
// each loaded image is decoded at a sample size that keeps its longer side at most 1280 px and
// written as a JPEG (quality 60) into the app's cache, one at a time off the main thread; the
// listener hears each result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Luban {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Every file is compressed here, however small, and a missing listener throws
         * NullPointerException on the main thread; Luban itself leaves files under its ignoreBy
         * size (100 KB by default) as they are and skips the callbacks when the listener is null.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final File file : files) {
                WORKER.execute(() -> {
                    main.post(() -> listener.onStart());
                    try {
                        File out = compress(file);
                        main.post(() -> listener.onSuccess(out));
                    } catch (IOException e) {
                        main.post(() -> listener.onError(e));
                    }
                });
            }
        }

        private File compress(File file) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + file);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
