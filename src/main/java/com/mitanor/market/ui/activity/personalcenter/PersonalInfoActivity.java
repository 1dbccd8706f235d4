/*
 * Shows the editable personal profile screen and turns taps on it into dialogs, pickers and
 * third-party account flows, with the view model doing the data work. After the view is ready,
 * each change to the view model's scroll counter opens one of four flows: the avatar or background
 * warning, identity certification, or the birthday picker. Taps on the WeChat, QQ and email rows
 * either offer to unbind an account that is already linked or start the share SDK's authorization,
 * whose result goes back to the view model. Bus refresh events and activity results flow back
 * through this screen into the view model and the share SDK.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import app.callback2.ListSelectionCallback;

import binding.CommonBindingAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPersonalInfoBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.ui.activity.personalspace.ChangePersonalBgActivity;
import com.mitanor.market.ui.dialog.UserCertificationDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.personalcenter.PersonalInfoVM;
import com.mitanor.market.widget.CommonDialogs;
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Binds the profile layout to PersonalInfoVM; base-class hooks below supply layout, load state,
 * event bus and title setup.
 */
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding, PersonalInfoVM> {
    /**
     * Holds the last image picked as a new avatar; it is set only after a non-empty selection.
     */
    public LocalMedia mLocalMedia;

    /**
     * Called after the user confirms the WeChat unbind prompt in bindPlatform.
     */
    void unbindWeixin() {
        viewModel.unbindWx();
    }

    void unbindQq() {
        viewModel.unbindQq();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // The base class must finish setup first so that viewModel exists before it is used below.
        super.onCreate2(savedInstanceState);
        // Fills source and method from the intent; this must run before they are handed to the
        // view model.
        parseIntentParams();
        viewModel.setSource(source);
        viewModel.setJsCallback(method);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar.toolbar, "编辑资料", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        showMessage(null);
    }

    /**
     * 展示实名认证弹窗
     */
    public final void showCertificationDialog() {
        if (hostActivity.isFinishing()) {
            return;
        }
        // Reuses a dialog fragment already attached under the same tag so that repeated triggers
        // do not stack copies.
        UserCertificationDialogFragment userCertificationDialogFragment = (UserCertificationDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("userCertificationTag");
        if (userCertificationDialogFragment == null) {
            userCertificationDialogFragment = new UserCertificationDialogFragment();
        }
        if (userCertificationDialogFragment.isVisible()) {
            return;
        }
        userCertificationDialogFragment.show(hostActivity.getSupportFragmentManager(), "userCertificationTag");
        // Commits the show transaction right away so the fragment's dialog exists before getDialog
        // is read on the next line.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        // The cast assumes this fragment builds its dialog as a MaterialDialog; the dialog is then
        // made non-cancelable so only its own buttons close it.
        MaterialDialog materialDialog = (MaterialDialog) userCertificationDialogFragment.getDialog();
        materialDialog.cancelOnTouchOutside(false);
        materialDialog.cancelable(false);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Loads the linked account names that bindPlatform shows in its unbind prompts.
        viewModel.loadThirdPartyAccount();
        viewModel.getScrollCounter().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onPropertyChanged(Observable sender, int propertyId) {
                int showIndex = ((ObservableInt) sender).get();
                // The counter value picks the flow by its remainder; for example, a value of 6
                // gives 6 % 4 = 2 and opens certification. A negative value gives a negative
                // remainder, which no case matches, so nothing opens.
                switch (showIndex % 4) {
                    case 3:
                        UmengManager.logEvent("event_udapte_background");
                        showChangeWarnDialog(1);
                        break;
                    case 2:
                        showCertificationDialog();
                        break;
                    case 1:
                        showBirthdayPicker();
                        break;
                    case 0:
                        UmengManager.logEvent("event_udapte_head_portrait");
                        showChangeWarnDialog(0);
                        break;
                }
            }

        });
        // Each label and its state text share one handler, and debouncing drops repeated taps so
        // one flow does not start twice.
        ClickUtils.applySingleDebouncing(
                new View[]{binding.tvWX, binding.tvWXState, binding.tvQQ, binding.tvQQState,
                        binding.tvEmail, binding.tvEmailState}, this::onBindClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onBindClick(View v) {
        // Asks the share SDK to authorize every time user info is fetched, so getPlatformInfo in
        // bindPlatform always goes through a fresh login.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        switch (v.getId()) {
            case R.id.idTvWX:
            case R.id.idTvWXState:
                bindPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.idTvQQ:
            case R.id.idTvQQState:
                bindPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.idTvEmail:
            case R.id.idTvEmailState:
                ActivityNavigator.startActivity(BindingEmailActivity.class);
                break;
        }
    }

    public void bindPlatform(SHARE_MEDIA plat) {
        // An account that is already linked gets an unbind prompt instead of a new bind, and the
        // method stops there.
        if (viewModel.getUser().get().isBindOauthWx() && plat == SHARE_MEDIA.WEIXIN) {
            CommonDialogs.showDefaultWarning(hostActivity, "解绑提示",
                    String.format("你已绑定【%s】微信号，\n是否需要解绑该账号？", viewModel.getThirdPartyAccount().get().getWxName()),
                    "取消", "解绑", this::unbindWeixin);
            return;
        } else if (viewModel.getUser().get().isBindOauthQq() && plat == SHARE_MEDIA.QQ) {
            CommonDialogs.showDefaultWarning(hostActivity, "解绑提示",
                    String.format("你已绑定【%s】QQ号，\n是否需要解绑该账号？", viewModel.getThirdPartyAccount().get().getQqName()),
                    "取消", "解绑", this::unbindQq);
            return;
        }
        hideLoading();
        // Authorization needs the platform's app; without it only a notice is shown and nothing is
        // bound.
        if (!UMShareAPI.get(this).isInstall(hostActivity, plat)) {
            if (plat == SHARE_MEDIA.WEIXIN) {
                showMessage("该手机暂未安装微信");
            } else if (plat == SHARE_MEDIA.QQ) {
                showMessage("该手机暂未安装QQ");
            }
            return;
        }

        // Only onComplete acts: the returned profile map goes to the view model for binding, while
        // errors and cancels are ignored silently.
        UMShareAPI.get(this).getPlatformInfo(this, plat, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                viewModel.bindOauth(platform, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public final void showChangeWarnDialog(int index /*0:头像 1:背景 */) {
        DialogPersonalWarnBinding tipsBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);

        tipsBinding.tvMessage.setText(new StringBuilder()
                .append("是否确认更换")
                .append(index == 0 ? "头像" : "背景")
                .append("?\n每月仅限一次修改机会，请慎重修改。")
                .toString());
        dialog.setContentView(tipsBinding.getRoot());

        // Both buttons go to one debounced handler that receives the index and this dialog, so it
        // can act and then close it.
        ClickUtils.applySingleDebouncing(new View[]{
                tipsBinding.tvCancel, tipsBinding.tvOk}, v -> onAvatarOrBgChosen(index, dialog, v));
        dialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    private void onAvatarOrBgChosen(int index/*0:头像 1:背景 */, MaterialDialog dialog, View v) {
        switch (v.getId()) {
            case R.id.idTvOk:// 确定
                // Avatar: picks at most one image, shows it in the header right away, then uploads
                // the same file; an empty selection or empty path leaves everything unchanged.
                if (index == 0) {
                    PictureSelectUtils.selectImages(hostActivity, false, 1, null, new ListSelectionCallback<LocalMedia>() {
                        @Override
                        public void accept(ArrayList<LocalMedia> data) {
                            if (data == null || data.size() == 0) {
                                return;
                            }
                            mLocalMedia = data.get(0);
                            String path = mLocalMedia.getAvailablePath();
                            if (!TextUtils.isEmpty(path)) {
                                CommonBindingAdapter.loadImage(binding.ivImg, path, null);
                                viewModel.uploadAvatar(new File(path));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (index == 1) {
                    // Background changes are handled by a separate screen instead of the image
                    // picker.
                    Intent intent = new Intent(appContext, ChangePersonalBgActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.idTvCancel:// 取消
            default:
                break;
        }
        // Runs for OK, cancel and any other id, so the dialog always closes after a tap.
        dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initLoadSir(Object target) {
        // The null check registers the load-state wrapper around the scroll content only once,
        // even if this hook runs again.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.svContent);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Sets the layout's click handler to the view model as a side effect of the base class
        // asking for the title id.
        binding.setClickHandler(viewModel);
        return 130;
    }

    /**
     * Subscribes on the main thread to the bus tag used to refresh the profile, so the view model
     * reloads user data after changes elsewhere.
     */
    @BusUtils.Bus(tag = "bfMineRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void mimeRefresh() {
        viewModel.refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so that the authorization started in bindPlatform can
        // reach its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 生日选择器
     */
    public final void showBirthdayPicker() {
        // The stored birthday is expected as year-month-day joined by hyphens.
        String birthday = viewModel.getBirthdayObservable().get();
        BirthdayPicker picker = new BirthdayPicker(this);
        picker.setCanceledOnTouchOutside(false);
        picker.setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_picker_bg));
        picker.getCancelView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getOkView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white_fixed));
        picker.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        picker.getHeaderView().setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_picker_head_bg));
        picker.getWheelLayout().setStyle(R.style.WheelStyle);
        if (!TextUtils.isEmpty(birthday)) {
            try {
                String[] arr = birthday.split("-");
                // For example, "1990-5-7" presets 1990, 5 and 7; text with fewer than three parts
                // or non-numeric parts throws, is caught, and leaves the picker on its own
                // default.
                picker.setDefaultValue(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 联动切换时不重置已选日期
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onPicked(int year, int month, int day) {
                // Builds the date without zero padding, for example 1990-5-7, which matches the
                // format the parsing above splits. It updates the local observable and then sends
                // it to be saved.
                String timeNew = year + "-" + month + "-" + day;
                viewModel.setBirthday(timeNew);
                viewModel.updateBirthday(timeNew);
            }
        });
        picker.show();
    }
}
