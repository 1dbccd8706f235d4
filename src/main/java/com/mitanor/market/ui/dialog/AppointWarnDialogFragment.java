/*
 * A dialog that loads the user's reservation reminder settings, lets them switch SMS and WeChat
 * reminders on or off, and saves any changes. onCreate2 creates the repository. initView then
 * shows a loading page and fetches the settings. The fetched data fills the phone input, both
 * switches and the WeChat name, and is kept in warnInfo. Every click handler does nothing until
 * warnInfo is set. The submit button compares the current views with warnInfo and sends a save
 * request only when something differs. onDestroy calls the repository's cleanup.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppointSuccessWarnBinding;
import com.mitanor.market.repository.entry.AppointWarnInfo;
import com.mitanor.market.repository.source.AppointRepo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

import app.animation.AnimationHelper;
import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import java.util.HashMap;

import viewmodel.BaseVM;

/**
 * 预约成功后的提醒方式设置弹窗
 */
public class AppointWarnDialogFragment extends BaseDialogFragment<DialogAppointSuccessWarnBinding, BaseVM<?>> {
    /**
     * Created in onCreate2, which must run before initView because both requests go through this
     * instance.
     */
    public AppointRepo appointRepo;
    /**
     * Settings from the last fetch. They act as the baseline for change detection and gate all
     * clicks. This stays null if the fetch fails or returns no data.
     */
    public AppointWarnInfo warnInfo;

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appoint_success_warn;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        appointRepo = new AppointRepo();
    }

    @Override
    public void showLoadingPage() {
        // loadService may be null, so the call is guarded; with no load service nothing is shown.
        if (loadService != null) loadService.showCallback(WhiteLoadingCallback.class);
    }

    /**
     * 打开微信提醒设置页
     */
    public final void openWxRemindPage() {
        Intent intent = new Intent(context, WebviewActivity.class);
        // WebviewActivity reads the page to open and its title from these two extra keys.
        intent.putExtra("webViewLoadUrl", "https://h5.appstore.example/events/course/wx-remind");
        intent.putExtra("webViewTitle", "设置微信提醒");
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        showLoadingPage();
        appointRepo.getReservationSetting(new ApiSubscriber<AppointWarnInfo>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure the content is shown without a message. warnInfo stays null, so every
                // later click returns early.
                showSuccess(null);
            }

            @Override
            public void onData(BaseResponse<AppointWarnInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // The assignment runs on every successful response, so a response with null
                    // data also leaves warnInfo null.
                    if ((warnInfo = response.getData()) != null) {
                        binding.phoneNumberInput.setText(warnInfo.getMobile());
                        boolean openMobile = warnInfo.getOpenMobile();
                        boolean openWx = warnInfo.getOpenWx();
                        binding.openSmsSwitch.setChecked(openMobile);
                        binding.openWxSwitch.setChecked(openWx);

                        String wxName = warnInfo.getWxName();
                        // Only a non-empty name replaces the text and colour. Otherwise wxNumText
                        // keeps its layout text, which the submit check accepts as the str_bind_wx
                        // string.
                        if (!TextUtils.isEmpty(wxName)) {
                            binding.wxNumText.setText(wxName);
                            binding.wxNumText.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                        }
                    }
                }
                // Runs whether or not the response succeeded, showing the server message either
                // way.
                showSuccess(response.getMsg());
            }
        });

        SpannableString mSpannableString = new SpannableString("不想错过最新游戏动态？建议至少开启一种提醒方式！绑定微信教程，请查看设置微信提醒服务");
        // 绑定点击效果
        mSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWxRemindPage();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        }, mSpannableString.length() - 8, mSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight removes the pressed background.
        binding.messageDescText.setMovementMethod(LinkMovementMethod.getInstance());//绑定链接点击
        binding.messageDescText.setText(mSpannableString);
        binding.messageDescText.setHighlightColor(Color.TRANSPARENT);

        // All four views share one listener that dispatches by view id. Taps that land within 100
        // ms of a handled one are dropped.
        ClickUtils.applySingleDebouncing(new View[]{binding.openSmsView, binding.openWxView, binding.wxNumText, binding.openReminderText}, 100L, new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View view) {
                // 提醒设置尚未加载成功
                if (warnInfo == null) {
                    return;
                }
                boolean openMobile = warnInfo.getOpenMobile();
                boolean openWx = warnInfo.getOpenWx();
                switch (view.getId()) {
                    case R.id.idVOpenSms:
                        // The switch is only flipped locally; nothing is saved until the reminder
                        // button is pressed.
                        boolean isChecked = binding.openSmsSwitch.isChecked();
                        // Turning SMS on needs a non-empty phone that passes the simple mobile
                        // check. For example, an empty input shows a toast and returns with the
                        // switch still off.
                        if (!isChecked) {//关=>开
                            String phone = binding.phoneNumberInput.getText().toString().trim();
                            if (TextUtils.isEmpty(phone)) {
                                ToastHelper.showIfNotEmpty("手机号为空, 不能开启短信预约提醒！！");
                                return;
                            } else if (!RegexUtils.isMobileSimple(phone)) {
                                ToastHelper.showIfNotEmpty("手机号不合法, 不能开启短信预约提醒！！");
                                AnimationHelper.shake(binding.phoneNumberInput);
                                return;
                            }
                        } else {//开=>关
                            // The toast appears only when the server had SMS on. Switching off a
                            // reminder that was turned on locally is silent.
                            if (openMobile)
                                ToastHelper.showIfNotEmpty("手机短信提醒已关闭！！");
                        }
                        binding.openSmsSwitch.setChecked(!isChecked);
                        break;
                    case R.id.idVOpenWx:
                        boolean wxIsChecked = binding.openWxSwitch.isChecked();
                        // If WeChat is not bound, the tap opens the guide page and leaves the
                        // switch unchanged.
                        if (!warnInfo.getBindWx()) {
                            ToastHelper.showIfNotEmpty("请先绑定微信！！");
                            openWxRemindPage();
                            return;
                        }
                        // The message shows only when the server had WeChat on and the switch is
                        // currently on.
                        if (openWx && wxIsChecked)
                            ToastHelper.showIfNotEmpty("微信提醒通知已关闭！！");
                        binding.openWxSwitch.setChecked(!wxIsChecked);
                        break;
                    case R.id.idTvWxNum:
                        boolean bindWx = warnInfo.getBindWx();
                        if (!bindWx) {
                            openWxRemindPage();
                        }
                        break;
                    case R.id.idTvOpenReminder:
                        boolean isOpenSms = binding.openSmsSwitch.isChecked();
                        boolean isOpenWx = binding.openWxSwitch.isChecked();
                        String phoneNum = binding.phoneNumberInput.getText().toString().trim();
                        String wxName = binding.wxNumText.getText().toString();
                        // Nothing has changed when the phone matches, the WeChat text equals
                        // either the stored name or the placeholder, and both switches match the
                        // server values. In that case the dialog just closes. For example, editing
                        // only the phone number fails the first test and sends the request.
                        if (TextUtils.equals(warnInfo.getMobile(), phoneNum)
                                && (TextUtils.equals(warnInfo.getWxName(), wxName)
                                || TextUtils.equals(context.getResources().getString(R.string.str_bind_wx), wxName))
                                && openMobile == isOpenSms
                                && openWx == isOpenWx) {//未做任何操作
                            dismissDialog();
                            return;
                        }
                        HashMap<String, String> params = new HashMap<>();
                        // The phone is sent even when SMS is off, and each flag is encoded as "1"
                        // or "0".
                        params.put("mobile", phoneNum);
                        params.put("is_open_mobile", isOpenSms ? "1" : "0");
                        params.put("is_open_wx", isOpenWx ? "1" : "0");
                        showLoadingPage();
                        appointRepo.saveReservationSetting(params, new ApiSubscriber<Object>() {

                            @Override
                            public void onError(ApiException e) {
                                // The UI is updated only while the host activity is alive. On
                                // error the dialog stays open and shows the message.
                                if (!activity.isFinishing() && !activity.isDestroyed()) showSuccess(e.getMessage());
                            }

                            @Override
                            public void onData(BaseResponse<Object> response) {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    // The dialog closes only on success; a failed save keeps it
                                    // open so the user can retry.
                                    super.onData(response);
                                    showSuccess(response.getMsg());
                                    if (response.isSuccess())
                                        dismissDialog();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleans up the repository that served both the fetch and the save started in initView.
        appointRepo.unDisposable();
    }
}
