/*
 * Shows a bottom dialog offering camera, gallery or cancel, and starts the matching system
 * activity for the chosen source. Each choice first reports the click; camera and gallery also
 * check permissions, and if any is missing they request them and keep the dialog open. Results of
 * the launched activities arrive in the activity's onActivityResult under fixed request codes.
 * compressImage can then shrink a chosen file with Luban and hand the result to the
 * OnImageReadyListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melvitix.tools.R;

import java.io.File;

import app.analytics.ClickReporter;
import app.util2.Permissions;
import app.util2.ToastHolder;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 照片选择器
 */
public final class ImagePicker {
    public final DialogBuilder dialog;
    public final Activity activity;
    public OnImageReadyListener callback;
    /**
     * Set when the camera is launched to the MediaStore entry the camera writes into, so a caller
     * can read it once the capture result arrives.
     */
    public Uri cameraImageUri;
    public String cameraImagePath;
    public int maxWidth;
    public int maxHeight;
    public boolean cropEnabled = false;

    public ImagePicker(Activity a) {
        activity = a;
        maxWidth = -1;
        maxHeight = -1;

        // 将自定义对话框设置进构造器中
        View view = LayoutInflater.from(a).inflate(R.layout.dialog_select_image, null);
        dialog = new DialogBuilder(a, view, Gravity.BOTTOM);
        // Full width, wrapped height, anchored to the bottom.
        dialog.setSize(true, false).apply();

        // 点击【相机】选项后操作
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            ClickReporter.reportViewClick(v);
            // The dialog stays open while a permission is missing, so the user can tap again after
            // granting.
            if (hasPermission(activity, Permissions.CAMERA_AND_STORAGE_PERMISSIONS)) {
                dialog.dismiss();
                onCameraPictureSelect();
            }
        });

        // 点击【相册】选项后操作
        view.findViewById(R.id.tv_select).setOnClickListener(v -> {
            ClickReporter.reportViewClick(v);
            if (hasPermission(activity, Permissions.CAMERA_AND_STORAGE_PERMISSIONS)) {
                dialog.dismiss();
                onGalleryPictureSelect();
            }
        });

        // 点击【取消】操作
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            ClickReporter.reportViewClick(v);
            dialog.dismiss();
        });
    }

    /**
     * 检查权限，缺少权限时发起申请并返回 false
     */
    private static boolean hasPermission(Activity activity, String[] permissions) {
        // Stops at the first permission not held and returns false; returns true only when every
        // entry is held.
        for (String permission : permissions) {
            // WRITE_SETTINGS is not granted through a runtime request: below API 23 nothing is
            // needed, otherwise the system settings screen for this package is opened.
            if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                    continue;
                }
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:" + activity.getPackageName())), 43096);
            } else {
                // A result of 0 is PERMISSION_GRANTED. On the first missing entry the whole array
                // is requested, not only that entry; e.g. with camera granted and storage denied,
                // both are asked for.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == 0) {
                    continue;
                }
                androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 43096);
            }
            return false;
        }
        return true;
    }

    /**
     * 打开相册选择
     */
    private void onGalleryPictureSelect() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image's URI comes back to the activity's onActivityResult under request code
        // 10000.
        activity.startActivityForResult(intent, 10000);
    }

    /**
     * 打开相机进行拍照选择
     */
    private void onCameraPictureSelect() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Inserting an empty ContentValues creates a new image row, and its URI becomes the
            // camera's target via EXTRA_OUTPUT, so the full-size photo is written there.
            cameraImageUri = activity
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            // 将数据保存至该路径
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            // 打开相机
            activity.startActivityForResult(captureIntent, 10086);
        } else {
            String message = "手机未插入内存卡";
            if (activity != null && !message.equals("")) {
                // One Toast is shared through ToastHolder and reused, with its duration and text
                // reset each time, so repeated messages replace the text of the same Toast.
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                }
                Toast toast = ToastHolder.toast;
                if (toast != null) {
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText(message);
                    toast.show();
                }
            }
        }
    }


    /**
     * Queues compression of the file at path (Luban). The compressed file goes to callback.onImageReady,
     * while start and error events are ignored.
     */
    public final void compressImage(Context context, String path) {
        File file = new File(path);
        Luban.with(context).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The listener is read when compression finishes, so one assigned after calling
                // compressImage still receives the file; start and error events never reach it.
                OnImageReadyListener callback = ImagePicker.this.callback;
                if (callback != null) {
                    callback.onImageReady(file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }).launch();
    }

    /**
     * 图片压缩结果
     */
    public interface OnImageReadyListener {

        /**
         * 成功回调
         *
         * @param file filePath
         */
        void onImageReady(File file);
    }
}
