/*
 * Shows and edits the signed-in user's profile: nickname, sex, age, intro, avatar, phone, password
 * and the WeChat/QQ account links. The form starts from the cached user in UserManager and the age
 * options from ConfigManger. Each edit goes to the server through Http.app. On success the cached
 * user is updated and saved with saveLocal(). A loading dialog from DingDialogHelper is shown
 * before each request and dismissed in every success and error handler. Third-party binding is a
 * two-step flow: the ShareSDK authorization callback first fills the
 * unionId/openUserId/name/avatar/token fields, and only then does the matching bind request read
 * them.
 */
package com.mitanor.market.ui.aty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.Sp;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.data.json.UserJson;
import com.mitanor.market.ui.aty.mall.BandPhoneActivity;
import com.vallavan.lib.leto.MgcAccountManager;
import com.leto.game.base.bean.LoginResultBean;
import com.leto.game.base.listener.SyncUserInfoListener;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tac.android.base.aty.BaseActivity;

import unnamed.ApiCall;
import unnamed.ActivityViewModel;
import unnamed.DialogUtils;
import unnamed.DingDialogHelper;
import unnamed.Emitter;
import unnamed.EditUserBinding;
import com.mitanor.market.utils.ImageUtils;
import com.talnobex.common.utils.DeviceUtils;
import unnamed.LoginNavigator;
import unnamed.OptionPickerDialog;
import unnamed.PackageUtils;
import unnamed.PhotoPickerHelper;
import com.mitanor.common.http.RxSchedulers;
import unnamed.StatusBarHelper;
import unnamed.UiUtils;
import unnamed.UserManager;

/**
 * 修改用户资料
 */

public class EditUserActivity extends BaseActivity<ActivityViewModel, EditUserBinding> {
    /**
     * Labels are copied in config order, so an index into ageOptions matches the same index into
     * ConfigManger.getUser().age; onAgeSelected relies on this.
     */
    public List<String> sexOptions = new ArrayList<>();
    public List<String> ageOptions = new ArrayList<>();
    /**
     * The next five fields are written by the authorization callback and read by
     * bindWechatAccount/bindQqAccount. They hold the most recent authorization's values.
     */
    private String unionId;          //联合ID
    private String openUserId;       //三方openID
    private String name;             //三方昵称
    private String avatar;           //三方头像
    private String token;            //三方Token
    /**
     * Built on the first tap with a bound phone, then reused. It keeps showing the phone number it
     * was built with.
     */
    private AlertDialog phoneDialog;
    private PhotoPickerHelper photosHelper;

    /**
     * Signed-out users are sent to the login screen instead of opening this screen.
     */
    public static void launch(Context context) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginNavigator.toLogin(context);
            return;
        }
        Intent i = new Intent(context, EditUserActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightMode(this, true);
        setContentView(R.layout.activity_edit_user);
        // Config lists may be null; then the matching option list stays empty and the picker has
        // nothing to offer.
        if (ConfigManger.getUser().sex != null) {
            for (ConfigJson.Def.Option option : ConfigManger.getUser().sex) {
                sexOptions.add(option.value);
            }
        }
        if (ConfigManger.getUser().age != null) {
            for (ConfigJson.Def.Option option : ConfigManger.getUser().age) {
                ageOptions.add(option.value);
            }
        }
        initTop();
        initView();
        disableFileUriExposure();
    }

    // 以空的 VmPolicy 覆盖默认策略，使 file:// Uri 可以传给其他应用
    private void disableFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void initTop() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // The tag carries the age value that is submitted, separate from the label shown. Seeding
        // it with the current age lets a save pass the age check without picking again.
        binding.setUser(UserManager.getInstance().user);
        binding.ageText.setTag(UserManager.getInstance().user.age);
        binding.avatarImage.setOnClickListener(this::onAvatarClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onAvatarClick(View view) {
        if (UiUtils.isFastClick()) return;
        showDialog();
    }

    private void onSaveClick(View view) {
        saveUserInfo();
    }


    private void showDialog() {
        // Created lazily and reused, so the camera and gallery callbacks are bound once. onDestroy
        // releases it and clears the field.
        if (photosHelper == null) {
            photosHelper = new PhotoPickerHelper(
                    this,
                    this::takePhoto,
                    this::pickFromGallery
            );
        }
        photosHelper.showOptions();
    }

    private void takePhoto(View view) {
        photosHelper.openCamera(this);
    }

    private void pickFromGallery(View view) {
        photosHelper.openGallery(this);
    }

    private void initView() {
        if (UserManager.getInstance().user != null) {
            // Prefixing "" makes the id a String; passing an int to setText would be read as a
            // string-resource id.
            binding.userIdText.setText("" + UserManager.getInstance().user.userId);
        }


        binding.ageText.setOnClickListener(this::showAgePicker);


        // The phone label and the password label pick their wording from the cached user at screen
        // start.
        if (TextUtils.isEmpty(UserManager.getInstance().user.phone)) {
            binding.phoneButton.setText("绑定手机号");
        } else {
            binding.phoneButton.setText("变更手机号");
        }
        binding.phoneView.setOnClickListener(this::onPhoneClick);

        if (UserManager.getInstance().user.isPassword) {
            binding.passwordText.setText("修改密码");
        } else {
            binding.passwordText.setText("设置密码");
        }

        binding.passwordRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserActivity.this, ModifyPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The row's current label becomes the next screen's title, so it reads as either
                // changing or setting a password.
                intent.putExtra("title", binding.passwordText.getText().toString());
                startActivity(intent);
            }
        });

        refreshBindState();
    }

    private void showAgePicker(View view) {
        if (UiUtils.isFastClick()) return;

        OptionPickerDialog dialog = new OptionPickerDialog.Builder(this, this::onAgeSelected)
                .build();
        dialog.setOptions(ageOptions);
        dialog.show();
    }

    /**
     * Only the first wheel index is used. For example, picking the third row (i1 = 2) shows
     * ageOptions.get(2) and stores age.get(2).key as the tag that saveUserInfo submits.
     */
    private void onAgeSelected(int i1, int i2, int i3, View view) {
        binding.ageText.setText(ageOptions.get(i1));
        binding.ageText.setTag(ConfigManger.getUser().age.get(i1).key);
    }

    private void onPhoneClick(View view) {
        // With a phone already bound, a confirmation dialog shows the number before going to the
        // phone screen. Without one, the phone screen opens directly.
        if (!TextUtils.isEmpty(UserManager.getInstance().user.phone)) {
            if (phoneDialog == null) {
                phoneDialog = DialogUtils.createPhoneDialog(this, UserManager.getInstance().user.phone,
                        new DialogUtils.DialogListener() {
                            @Override
                            public void isOk() {
                                phoneDialog.dismiss();
                                BandPhoneActivity.launch(EditUserActivity.this, "1");
                            }

                            @Override
                            public void cancel() {
                                phoneDialog.dismiss();
                            }
                        });
            }
            phoneDialog.show();
        } else {
            BandPhoneActivity.launch(this, "1");
        }
    }

    /**
     * Type 1 starts QQ and type 2 starts WeChat; any other value does nothing and leaves the
     * loading dialog shown by the caller open.
     */
    public void thirdPartyLogin(int type) {
        switch (type) {
            case 1:
                authorizePlatform(1, QQ.NAME);
                break;
            case 2:
                authorizePlatform(2, Wechat.NAME);
                break;
        }
    }

    /**
     * SDK中完成的授权，登录动作
     *
     * @param type         第三方平台的分类 1: QQ, 2: 微信
     * @param platformName 第三方平台名称
     */
    private void authorizePlatform(int type, String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // ShareSDK callbacks are moved onto the UI thread with runOnUiThread before they touch
        // dialogs or fields.
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(() -> printError(throwable));
            }

            private void printError(Throwable throwable) {
                DingDialogHelper.dismiss();
                throwable.printStackTrace();
            }


            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(() -> onAuthComplete(platform, type));
            }

            private void onAuthComplete(Platform platform, int type) {
                DingDialogHelper.dismiss();
                PlatformDb platDB = platform.getDb();
                // Cleared on every authorization so a QQ bind never sends a union id left over
                // from an earlier WeChat attempt. For WeChat it stays null if the exported JSON
                // lacks "unionid" or fails to parse.
                unionId = null;
                if (type == 2) {
                    String exportData = platDB.exportData();
                    try {
                        JSONObject jsonObject = new JSONObject(exportData);
                        unionId = jsonObject.getString("unionid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                token = platDB.getToken();            //三方Token
                openUserId = platDB.getUserId();      //三方openID
                name = platDB.getUserName();          //三方昵称
                avatar = platDB.getUserIcon();        //三方头像
                // The dialog closed at the top of this method is shown again for the bind request
                // that follows, whose handlers dismiss it.
                DingDialogHelper.show(EditUserActivity.this, false);
                if (type == 1) {
                    bindQqAccount();
                } else if (type == 2) {
                    bindWechatAccount();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(DingDialogHelper::dismiss);
            }

        });
        platform.authorize();
    }

    /**
     * Unlinked rows start the bind flow on tap. Linked rows get a null listener, so tapping them
     * does nothing. This runs again after a successful bind to flip the row.
     */
    private void refreshBindState() {
        if (UserManager.getInstance().user.isbindOauthWX) {
            binding.wxStatusText.setText("已绑定");
            binding.wxStatusText.setOnClickListener(null);
        } else {
            binding.wxStatusText.setText("未绑定");
            binding.wxStatusText.setOnClickListener(this::onWxBindClick);
        }
        if (UserManager.getInstance().user.isBindOauthQQ) {
            binding.qqStatusText.setText("已绑定");
            binding.qqStatusText.setOnClickListener(null);
        } else {
            binding.qqStatusText.setText("未绑定");
            binding.qqStatusText.setOnClickListener(this::onQqBindClick);
        }
    }

    private void onWxBindClick(View view) {
        if (UiUtils.isFastClick()) return;
        DingDialogHelper.show(this, false);
        thirdPartyLogin(2);
    }

    private void onQqBindClick(View view) {
        if (UiUtils.isFastClick()) return;
        DingDialogHelper.show(this, false);
        thirdPartyLogin(1);
    }

    private void bindWechatAccount() {
        // The installed app's version code and name are sent along with device brand, model, id,
        // channel and the authorization fields filled by onAuthComplete.
        int newVersion = PackageUtils.getPackageInfo(this, getPackageName()).versionCode;
        String newVersionName = PackageUtils.getPackageInfo(this, getPackageName()).versionName;
        Http.app.oauthWxFastBindAccount(newVersionName, newVersion,
                android.os.Build.BRAND, android.os.Build.MODEL, DeviceUtils.getDeviceId(),
                UserManager.getInstance().getChannel(), token, openUserId, unionId, name,
                avatar, Build.VERSION.SDK_INT, UserManager.getInstance().getAppKey())
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(this::onWxBindResult, this::showWxBindError);
    }

    private void onWxBindResult(Code code) {
        // A code of 1 is success. Only then is the cached flag set, so refreshBindState shows the
        // row as linked. Any other code shows the server's msg.
        if (code.code == 1) {
            UserManager.getInstance().user.isbindOauthWX = true;
            UiUtils.showToast(this, "绑定成功");
            refreshBindState();
        } else {
            UiUtils.showToast(this, code.msg);
        }
        DingDialogHelper.dismiss();
    }

    private void showWxBindError(Throwable e) {
        DingDialogHelper.dismiss();
        // Connection and DNS failures get a network message and timeouts a weak-network message;
        // anything else shows the exception's own message. The other error handlers use the same
        // mapping.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            UiUtils.showToast(EditUserActivity.this, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            UiUtils.showToast(EditUserActivity.this, "网络不给力，请稍后再试");
        } else {
            UiUtils.showToast(EditUserActivity.this, e.getMessage());
        }
    }

    private void bindQqAccount() {
        int newVersion = PackageUtils.getPackageInfo(this, getPackageName()).versionCode;
        String newVersionName = PackageUtils.getPackageInfo(this, getPackageName()).versionName;
        Http.app.oauthQQFastBindAccount(newVersionName, newVersion,
                android.os.Build.BRAND, android.os.Build.MODEL, DeviceUtils.getDeviceId(),
                UserManager.getInstance().getChannel(), token, openUserId, unionId, name,
                avatar, Build.VERSION.SDK_INT, UserManager.getInstance().getAppKey())
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(this::onQqBindResult, this::showQqBindError);
    }

    private void onQqBindResult(Code code) {
        if (code.code == 1) {
            // Same success rule as the WeChat result: code 1 sets the cached QQ flag before the
            // rows are redrawn.
            UserManager.getInstance().user.isBindOauthQQ = true;
            UiUtils.showToast(this, "绑定成功");
            refreshBindState();
        } else {
            UiUtils.showToast(this, code.msg);
        }
        DingDialogHelper.dismiss();
    }

    private void showQqBindError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            UiUtils.showToast(EditUserActivity.this, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            UiUtils.showToast(EditUserActivity.this, "网络不给力，请稍后再试");
        } else {
            UiUtils.showToast(EditUserActivity.this, e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results stop here, before the photo helper or the crop handling
        // below see them.
        if (resultCode != RESULT_OK)
            return;
        if (photosHelper != null) {
            photosHelper.handleActivityResult(this, requestCode, resultCode, data);
        }
        // 3: 裁剪完成
        if (requestCode == 3) {
            try {
                // The cropped image is read from cropTemp.jpg in the photo directory. Any
                // exception in this block, including a failed read, ends the flow without a
                // message.
                Uri outputUri = Uri.fromFile(new File(Sp.getPhotoPath(this) + "/cropTemp.jpg"));
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                DingDialogHelper.show(this, true);
                // The bitmap is re-saved as avatar.jpg inside the emitter. Its single onNext then
                // starts the upload of that file. Binding to the lifecycle ties the chain to this
                // screen's lifecycle.
                ApiCall.<Object>create(e -> saveAvatarBitmap(bitmap, e))
                        .compose(RxSchedulers.bindLifecycle(bindToLifecycle()))
                        .subscribe(this::uploadAvatar, this::onCropError);
            } catch (Exception ignored) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void saveAvatarBitmap(Bitmap bitmap, Emitter<Object> e) {
        ImageUtils.save(bitmap, new File(Sp.getPhotoPath(this) + "/avatar.jpg"));
        // Emitting null is only a signal; uploadAvatar ignores the value and reads the file back
        // by path.
        e.onNext(null);
    }

    private void uploadAvatar(Object o) {
        uploadAvatarFile(new File(Sp.getPhotoPath(this) + "/avatar.jpg"));
    }

    private void onCropError(Throwable throwable) {
        DingDialogHelper.dismiss();
        UiUtils.showToast(EditUserActivity.this, "系统异常,请稍后再试");
    }

    private void uploadAvatarFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        Http.app.userEditAvatar(body)
                .map(Http::getData)
                .compose(RxSchedulers.bindLifecycle(bindToLifecycle()))
                .subscribe(this::onAvatarUploaded, this::showAvatarUploadError);
    }

    private void onAvatarUploaded(UserJson userJson) {
        DingDialogHelper.dismiss();
        // Only the avatar of the cached user changes. The image view is reloaded from the returned
        // URL, and the user is then saved locally.
        UserManager.getInstance().user.avatar = userJson.avatar;
        UiUtils.showToast(EditUserActivity.this, "上传头像成功");
        Http.getPicasso(binding.avatarImage.getContext())
                .load(userJson.avatar)
                .into(binding.avatarImage);
        UserManager.getInstance().saveLocal();
    }

    private void showAvatarUploadError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the photo helper only if it was ever created, and drops the reference.
        if (photosHelper == null) return;
        photosHelper.onDestroy();
        photosHelper = null;
    }


    /**
     * 保存修改的用户资料
     **/

    public void saveUserInfo() {
        // Checks run in this order and stop at the first failure: nickname, sex, age, intro. Each
        // failure shows its own toast and sends nothing.
        String nickName = binding.nicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            UiUtils.showToast(this, "昵称不能为空");
            return;
        }
        if (!binding.maleRadio.isChecked() && !binding.femaleRadio.isChecked()) {
            UiUtils.showToast(this, "请选择性别");
            return;
        }
        // The female radio maps to 2; any other checked button maps to 1.
        int sex = binding.sexGroup.getCheckedRadioButtonId() == R.id.rb_female ? 2 : 1;
        // The tag must be set, either from the cached age in initTop or from the picker, before
        // the cast below.
        if (binding.ageText.getText().equals("请选择") || TextUtils.isEmpty(binding.ageText.getText().toString()) || binding.ageText.getTag() == null) {
            UiUtils.showToast(this, "请选择年龄");
            return;
        }
        if (TextUtils.isEmpty(binding.introEdit.getText().toString().trim())) {
            UiUtils.showToast(this, "请输入个人简介");
            return;
        }
        // Name and intro are trimmed here, as in the empty checks above.
        String name = binding.nicknameEdit.getText().toString().trim();
        int age = (int) binding.ageText.getTag();
        String intro = binding.introEdit.getText().toString().trim();

        DingDialogHelper.show(this, true);
        Http.app.editUserInfo(name, age, sex, intro)
                .map(Http::getData)
                .compose(RxSchedulers.bindLifecycle(bindToLifecycle()))
                .subscribe(this::onSaveUserInfoSuccess, this::showSaveError);

    }

    private void onSaveUserInfoSuccess(UserJson userJson) {
        DingDialogHelper.dismiss();
        UiUtils.showToast(this, "提交成功");
        // The whole cached user is replaced by the server's copy, not merged, and then saved
        // locally.
        UserManager.getInstance().user = userJson;
        UserManager.getInstance().saveLocal();
        // The new id, name and avatar are pushed to MgcAccountManager. Its result is ignored, and
        // the screen closes without waiting for it.
        MgcAccountManager.syncAccount(this, userJson.userId + "", "", userJson.name, userJson.avatar, true, new SyncUserInfoListener() {
            @Override
            public void onSuccess(LoginResultBean bean) {
            }

            @Override
            public void onFail(String errCode, String errMsg) {
            }
        });
        finish();
    }

    private void showSaveError(Throwable e) {
        DingDialogHelper.dismiss();
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            toast("你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            toast("网络不给力，请稍后再试");
        } else {
            toast(e.getMessage());
        }
    }

    /**
     * 绑定手机号后刷新UI
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhoneOk(EventUser.BindPhoneOk bindPhoneOkEvent) {
        // Runs on the main thread via EventBus. It shows the phone number already stored in the
        // cached user.
        if (bindPhoneOkEvent == null) return;
        binding.phoneView.setText(UserManager.getInstance().user.phone);
    }

}
