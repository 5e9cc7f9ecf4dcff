/*
 * Edits the signed-in user's name, sex and avatar. initView copies the stored user and fills the
 * form, and onClick handles the taps: it saves, opens the sex dialog or starts the image picker.
 * An avatar goes from onActivityResult into a cache file and through the picker's compression to
 * onImageReady. From there it goes to the object-storage uploader, whose onSuccess stores the key
 * in icon and saves. Every save goes through viewModel.onSaved and comes back in onObject, which
 * updates AdState, the "userInfo" prefs and userInfoLiveData.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.activity.bridge.OssUploader;
import app.activity.bridge.ToastUtils;
import app.ad.AdState;
import app.base.ui.BaseViewBindingActivity;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.ProfileViewModel;
import app.mvp.contract.ObjectCallback3;
import app.ui.binding.EditFormBinding;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.ImagePicker;
import app.util2.JsonUtils;
import unnamed.SexSelectClickListener;

/**
 * The profile: name and sex are saved with the save button; a picked avatar is compressed,
 * uploaded to object storage and saved at once. The saved user replaces the stored one.
 */
public final class SetUpEditActivity extends BaseViewBindingActivity<EditFormBinding>
        implements ObjectCallback3, ImagePicker.OnImageReadyListener, OssUploader.UploadListener {
    /**
     * A copy of the signed-in user being edited.
     */
    public UserInfo userInfo;
    public boolean sexChanged;
    /**
     * Empty until an avatar upload succeeds, so a save made before then sends an empty avatar
     * value. After an upload, every later save sends the same key again.
     */
    public String icon = "";
    /**
     * Created anew on each avatar tap. onActivityResult ignores results while this is null,
     * because it needs this picker's camera URI and compressor.
     */
    public ImagePicker picker;
    public ProfileViewModel viewModel;

    @Override
    public EditFormBinding inflateBinding() {
        return EditFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Null when AdState holds no user. The form then stays empty, and save sends sex 0.
        userInfo = JsonUtils.convert(AdState.userInfo, UserInfo.class);
        viewModel = ViewModelHelper.getViewModel(this, ProfileViewModel.class);
        if (userInfo != null) {
            getBinding().etName.setText(userInfo.getUsername());
            getBinding().tvSex.setText(getSexLabel(this, userInfo.getSex()));
        }
    }

    @Override
    public void setListeners() {
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
        getBinding().ivAvatar.setOnClickListener(this);
        getBinding().tvSex.setOnClickListener(this);
    }

    public static void resetSex(SetUpEditActivity activity) {
        activity.sexChanged = true;
    }

    public static EditFormBinding accessBinding(SetUpEditActivity activity) {
        return activity.getBinding();
    }

    public static String getSexLabel(SetUpEditActivity activity, int sex) {
        // Maps 1 to male and 2 to female. Any other value, such as 0, shows the unset label.
        return activity.getString(sex == 1 ? R.string.edit_male : sex == 2 ? R.string.edit_female : R.string.edit_sex_unset);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.iv_avatar) {
            picker = new ImagePicker(this);
            picker.callback = this;
            picker.dialog.show();
        } else if (id == R.id.tv_sex) {
            View view = getLayoutInflater().inflate(R.layout.dialog_select_sex, null);
            DialogBuilder dialog = new DialogBuilder(this, view, Gravity.BOTTOM);
            dialog.setSize(true, false).apply();
            view.findViewById(R.id.tv_male).setOnClickListener(new SexSelectClickListener(0, this, dialog));
            view.findViewById(R.id.tv_female).setOnClickListener(new SexSelectClickListener(1, this, dialog));
            dialog.show();
        }
    }

    /**
     * Sends the name, the avatar and the sex chosen here.
     */
    public void save() {
        // Always sends the current text of the name field along with the avatar key. An avatar
        // upload therefore also saves any name edit not yet saved.
        viewModel.onSaved(getBinding().etName.getText().toString(), icon, userInfo == null ? 0 : userInfo.getSex());
    }

    /**
     * A picked image (gallery 10000, camera 10086) is copied into the cache and compressed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gallery and camera results need RESULT_OK and a live picker. Any other request code
        // is passed over once the super call has run.
        if (resultCode != RESULT_OK || picker == null || (requestCode != 10000 && requestCode != 10086)) {
            return;
        }
        // Request 10000 reads the content URI returned in the result intent. Request 10086 reads
        // picker.cameraImageUri, where the camera wrote the photo.
        try (InputStream in = getContentResolver().openInputStream(requestCode == 10000 ? data.getData() : picker.cameraImageUri)) {
            // Each pick overwrites the same cache file, so only the latest image is kept for
            // compression.
            File file = new File(getCacheDir(), "avatar_pick");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop. Each chunk is written as
                // it is read: a 20000-byte image is copied as 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            // Compression reports back through onImageReady, since this activity is the picker's
            // callback.
            picker.compressImage(this, file.getPath());
        } catch (Exception e) {
            // A failure while opening, copying or compressing ends here and shows its message as a
            // toast. No upload starts.
            ToastUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onImageReady(File file) {
        OssUploader uploader = new OssUploader(this);
        uploader.listener = this;
        // The key is "avatar/" plus the user id, an underscore and the current time in
        // milliseconds. Repeated uploads by one user therefore get different keys.
        uploader.upload("avatar/" + AdState.uid + "_" + System.currentTimeMillis() + ".jpg", file.getPath());
    }

    @Override
    public void onSuccess(String path) {
        // runOnUiThread runs the block on the main thread, at once if already there. The field
        // write and the save happen there whichever thread the uploader calls from.
        runOnUiThread(() -> {
            icon = path;
            save();
        });
    }

    @Override
    public void onError(String errorMessage) {
        // Upload failures arrive here as text. The Throwable overload below receives save
        // failures.
        runOnUiThread(() -> ToastUtils.showToast(errorMessage));
    }

    /**
     * Saved: the server's user becomes the stored user.
     */
    @Override
    public void onObject(Bean<Object> result) {
        // An answer other than 200 shows the server's message and leaves the stored user
        // unchanged.
        if (result.getCode() != 200) {
            ToastUtils.showToast(result.getMsg());
            return;
        }
        UserInfo saved = JsonUtils.convert(result.getData(), UserInfo.class);
        // If the data does not convert, nothing is stored, but the saved toast still shows.
        if (saved != null) {
            AdState.userInfo = saved;
            // The user is kept as JSON under key "userInfo" in prefs "userInfo", next to the
            // in-memory copy in AdState.
            getSharedPreferences("userInfo", MODE_PRIVATE).edit().putString("userInfo", JsonUtils.toJson(saved)).apply();
            Bean<UserInfo> bean = new Bean<>();
            bean.setCode(200);
            bean.setData(saved);
            // Observers receive the new user wrapped in a code-200 Bean, the same shape as a
            // server answer.
            AdState.userInfoLiveData.setValue(bean);
        }
        ToastUtils.showInfoToast(this, getString(R.string.edit_saved));
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }
}
