/*
 * Bottom sheet that gets a photo from the camera or the gallery, sends it to a system crop
 * activity and saves the crop as an avatar JPEG. A change to the view model's clickType reaches
 * PhotoSourceObserver, which checks storage permission first. It then either asks for the camera
 * permission through CameraPermissionCallback, which starts a capture under request 1001, or opens
 * the image picker under request 1002. onActivityResult passes either result to startCrop, which
 * writes to cropTemp.jpeg under request 1003, and saveCroppedAvatar turns that 1003 result into
 * avatar.jpeg and reports through a ResultCallback.
 */
package com.mitanor.market.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDialogSelectPhotoBinding;
import com.mitanor.market.viewmodel.dialog.SelectPhotoVM;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import d.app.common.callback.PermissionCallback;
import dialog.DialogHelper;
import d.app.main.util.PathUtils;
import d.f.a.c.a0;
import d.f.a.c.a_2;
import d.f.a.c.b0;
import d.f.a.c.g1;
import d.f.a.c.m1;
import d.f.a.c.v0;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class SelectPhotoBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDialogSelectPhotoBinding, SelectPhotoVM> {
    /**
     * Set by CameraPermissionCallback just before the camera launches and read back on result
     * 1001; while it is empty, no capture has been started.
     */
    private String photoPath;
    private int outputX;
    private int outputY;
    private int aspectX;
    private int aspectY;
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dialog_select_photo;
    }

    @Override
    public int getDialogHeight() {
        return 110;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Defaults give a 1:1 aspect and a 340 by 340 output for the crop intent.
        aspectX = 1;
        aspectY = 1;
        outputX = 340;
        outputY = 340;

        // When arguments exist, all four values come from them, and getInt yields 0 for a missing
        // key, so a caller that passes arguments has to set every one.
        Bundle bundle = getArguments();
        if (bundle != null) {
            aspectX = bundle.getInt("aspectX");
            aspectY = bundle.getInt("aspectY");
            outputX = bundle.getInt("outputX");
            outputY = bundle.getInt("outputY");
        }

        rxPermissions = new RxPermissions(this);
        // Runs as soon as the fragment is created, so a denial shows the settings dialog before
        // the user picks a source.
        ensureStoragePermission();
    }

    /**
     * Returns the current write-storage grant. When it is missing, this starts a combined request
     * for write and read and returns false at once, so the caller aborts and the user has to tap
     * again after granting.
     */
    private boolean ensureStoragePermission() {
         boolean isGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
         if (!isGranted) {
             rxPermissions.requestEachCombined(
                 Manifest.permission.WRITE_EXTERNAL_STORAGE
                 , Manifest.permission.READ_EXTERNAL_STORAGE
             ).subscribe(permission -> handlePermissionResult(permission));
         }
         return isGranted;
     }

    private void handlePermissionResult(Permission permission) {
        // requestEachCombined emits one Permission that is granted only when both permissions are;
        // on denial the dialog offers the app's settings page, and its cancel action does nothing.
        if (!permission.granted) {
            DialogHelper.showPermissionDialog(
                    context,
                    "我们需要您为示例应用开启存储权限，不然您将无法正常浏览应用以及下载!!",
                    "取消下载", "前往设置"
                    , () -> openAppSettings(),
                    () -> {});
        }

    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + m1.a().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 10001);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Source choices arrive only through this callback, so nothing launches until the view
        // model changes clickType.
        viewModel.getClickType().addOnPropertyChangedCallback(new PhotoSourceObserver(this));
    }

    /**
     * Builds the system crop intent for uri with the configured aspect and output size, and writes
     * the result to file under request 1003; with grantUriPermission set, read and write grant
     * flags are added on API 24 and later.
     */
    public void startCrop(Uri uri, File file, boolean grantUriPermission) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && grantUriPermission) {
            intent = intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("circleCrop", true);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        Uri uriFinal = PathUtils.getFileUri(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && grantUriPermission) {
            // Every activity that can handle the crop intent gets read and write access to the
            // output URI, because the crop is written to a file owned by this app.
            final List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uriFinal, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFinal);
        // With return-data false the bitmap is not put in the result intent; the crop is read back
        // from the output file.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        a_2.startActivityForResult(activity, intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both crop paths write to this one file, so each crop overwrites the last; processing
        // goes on only when b0.i returns true for it.
        File cropTempFile = new File(PathUtils.getDirPath() + "/cropTemp.jpeg");
        if (!b0.i(cropTempFile)) {
            return;
        }
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // If photoPath is empty, no capture was started and the result is dropped.
                    if (!TextUtils.isEmpty(photoPath)) {
                        startCrop(PathUtils.getFileUri(new File(photoPath)), cropTempFile, true);
                    }
                }
                break;
            case 1002:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The picker returns its URI in data; URI grants are skipped when v0.B()
                        // returns true.
                        startCrop(data.getData(), cropTempFile, !v0.B());
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Acts only on request 1003 with RESULT_OK; any other pair returns without touching the
     * callback. The callback may be null, and every call on it is guarded.
     */
    public void saveCroppedAvatar(int requestCode, int resultCode, @Nullable Intent data, ResultCallback<String> callback) {
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK ) {
            // Compresses the cropped image and saves it as the avatar file
            g1.U(new g1.e_2<String>() {
                @Override
                public void i() {
                    super.i();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void k(Throwable t) {
                    super.k(t);
                    if (callback != null) {
                        callback.onError(t);
                    }
                }

                @Override
                public String e() throws Throwable {
                    Uri uri = PathUtils.getFileUri(new File(PathUtils.getDirPath() + "/cropTemp.jpeg"));
                    Bitmap cropBitmap;
                    try (InputStream in = SelectPhotoBottomDialogFragment.this.activity.getContentResolver().openInputStream(uri)) {
                        cropBitmap = BitmapFactory.decodeStream(in);
                    }
                    String saveUrl = PathUtils.getDirPath() + "/avatar.jpeg";
                    byte[] images = ImageUtils.compressByQuality(cropBitmap, 100, true);
                    if (a0.H(saveUrl, images)) {
                        return saveUrl;
                    }
                    return null;
                }

                @Override
                public void l(String result) {
                    // The sheet is dismissed before the outcome is reported, on success and
                    // failure alike.
                    if (SelectPhotoBottomDialogFragment.this.dialogFragment.getShowsDialog()) {
                        SelectPhotoBottomDialogFragment.this.dialogFragment.dismiss();
                    }

                    // A null or empty path is reported as an error with a toast, never as success.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("图片裁剪压缩失败！！");
                        if (callback != null) {
                            callback.onError(new Throwable("图片裁剪压缩失败！！"));
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    /**
     * Static, and reaches fragment fields only through observer.fragment.
     */
    private static class CameraPermissionCallback implements PermissionCallback {
        private final PhotoSourceObserver observer;

        private CameraPermissionCallback(PhotoSourceObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onPermissionChecked(boolean isGranted) {
            // A denied camera permission shows the settings dialog instead of launching the
            // camera.
            if (!isGranted) {
                DialogHelper.showPermissionDialog(
                    observer.fragment.context,
                    "点击拍照需要您授权相机权限!!",
                    "取消", "前往设置",
                    () -> openAppSettings(),
                    () -> {}
                );
            }
        }

        @Override
        public void onPermissionRequested(Permission permission) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera launches only when b0.l returns true for the photo directory; photoPath
            // is set first so that onActivityResult can find the capture under request 1001.
            if (b0.l(PathUtils.getDirPath())) {
                observer.fragment.photoPath = PathUtils.getDirPath() + "/photo.jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, PathUtils.getFileUri(new File(observer.fragment.photoPath)));
                a_2.startActivityForResult(observer.fragment.dialogFragment, intent, 1001);
            } else {
                ToastUtils.showShort("目录创建失败，请检查权限！！");
            }
        }

        /**
         * Same settings launch as the fragment's own openAppSettings, reached through the observer
         * because this class is static.
         */
        private void openAppSettings() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + m1.a().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            observer.fragment.activity.startActivityForResult(intent, 10001);
        }
    }

    private static class PhotoSourceObserver extends Observable.OnPropertyChangedCallback {
        private final SelectPhotoBottomDialogFragment fragment;

        private PhotoSourceObserver(SelectPhotoBottomDialogFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The value is taken modulo 3, so 3 acts like 0 and 4 like 1; a negative value that is not
         * a multiple of 3 leaves a negative remainder and falls to default.
         */
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // 0: camera, 1: gallery, 2: close
            switch (((ObservableInt) sender).get() % 3) {
                case 0:
                    // Both sources stop here while storage is not granted; the request started by
                    // ensureStoragePermission handles the prompt.
                    if (!fragment.ensureStoragePermission()) {
                        return;
                    }
                    fragment.activity.requestPermission(
                            Manifest.permission.CAMERA
                            , new CameraPermissionCallback(this)
                    );
                    break;
                case 1:
                    if (!fragment.ensureStoragePermission()) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    a_2.startActivityForResult(fragment.dialogFragment, intent, 1002);
                    break;
                case 2:
                    if (fragment.dialogFragment.getShowsDialog()) {
                        fragment.dialogFragment.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Empty ResultCallback; subclasses can override only the outcomes they handle.
     */
    public static class EmptyResultCallback<T> implements ResultCallback<T> {
        @Override
        public void onSuccess(T result) {

        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Outcome of saveCroppedAvatar: onSuccess gets the saved avatar path, onError gets the failure
     * (an empty save result included), and onCancel is forwarded from i().
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(Throwable t);

        void onCancel();
    }
}
