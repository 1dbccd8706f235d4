package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAboutBinding;
import com.mitanor.market.databinding.ItemRvQqGroupBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppQQGroup;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.dialog.AppShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.apk.Update;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import browser.BrowserUtils;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class AboutActivity extends BaseActivity<ActivityAboutBinding, BaseVM<?>> {

    /**
     * Null until updateVersionInfo receives a non-null fetch result, and never reset to null
     * afterwards; showShareDialog passes it into the share sheet even while it is still null.
     */
    public AppJson appDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void initData() {
        super.initData();
        // Runs first but completes asynchronously through updateVersionInfo, so appDetail is
        // usually still null while the rest of initData runs.
        requestUpdateInfo();
        // Prefixes the installed version name with "V", so a version name of 1.2.3 is shown as
        // "V1.2.3".
        binding.appVersionName.setText("V" + AppUtils.getAppVersionName());
        // 为ICP备案文字中的具体内容添加点击跳转
        highlightIcpLinks();
        // 事件
        ClickUtils.applySingleDebouncing(new View[]{binding.officialWebsite, binding.shareClient, binding.privacyPolicy,
                binding.userAgreement, binding.checkUpdate}, eV -> onViewClick(eV));
        // If the config or its group list is null, the list stays empty and the adapter shows no
        // rows.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        ObservableArrayList<AppQQGroup> appQQGroups = new ObservableArrayList<>();
        if (bfConfig != null && bfConfig.getQqGroup() != null) {
            appQQGroups.addAll(bfConfig.getQqGroup());
        }
        // QQ群
        binding.qqGroup.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvQqGroupBinding, BaseVM<?>, AppQQGroup>(R.layout.item_rv_qq_group, appQQGroups, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvQqGroupBinding> holder, AppQQGroup item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvQqGroupBinding bindingLocal = holder.getBinding();
                // position is zero-based, so the first row is labelled as group 1.
                bindingLocal.tvName.setText("QQ官方" + (position + 1) + "群：");
                ClickUtils.applySingleDebouncing(bindingLocal.rlQq, eV -> {
                    openQqGroup(item, eV);
                });
            }

            // Opens a chat for the group using only its value; the clicked view is not used.
            public static void openQqGroup(AppQQGroup appQQGroup, View eV) {
                BfUtils.openQqChat(appQQGroup.getValue());
            }
        });
    }

    // 检查更新
    public final void checkUpdate() {
        // 没拿到更新数据
        if (appDetail == null) {
            return;
        }
        // Compares version codes, not names: a fetched code equal to or lower than the installed
        // one only shows the "already latest" toast.
        if (appDetail.getVercode() <= AppUtils.getAppVersionCode()) {
            ToastHelper.showIfNotEmpty("当前版本为最新版本");
            return;
        }
        // Looks up an existing dialog by tag so that a tap while it is already showing returns at
        // the next check instead of stacking a second dialog.
        AppUpdateDialogFragment dialogFragment = (AppUpdateDialogFragment) getSupportFragmentManager().findFragmentByTag("userAgreementTag");
        if (dialogFragment == null) {
            dialogFragment = new AppUpdateDialogFragment();
        }
        if (dialogFragment.isVisible()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "userAgreementTag");
        // Forces the show transaction to run now so that getDialog can return the created dialog;
        // if the dialog is not there yet, the null check skips the non-cancelable settings.
        getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) dialogFragment.getDialog();
        if (dialog != null) {
            // An update dialog cannot be dismissed by an outside touch or by the back key.
            dialog.cancelOnTouchOutside(false);
            dialog.cancelable(false);
        }
    }

    public final void showShareDialog() {
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }
        AppShareBottomDialogFragment bottomSheetFragment = (AppShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("bf_client_share");
        if (bottomSheetFragment == null) {
            bottomSheetFragment = new AppShareBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        bottomSheetFragment.setArguments(bundle);
        // Unlike checkUpdate, a visible share sheet is dismissed and shown again under the same
        // tag rather than left alone.
        if (bottomSheetFragment.isVisible()) {
            bottomSheetFragment.dismiss();
        }
        bottomSheetFragment.show(getSupportFragmentManager(), "bf_client_share");
        // Commits the show synchronously, for the same reason as in checkUpdate, before the
        // sheet's dialog is read and made dismissable by an outside touch.
        getSupportFragmentManager().executePendingTransactions();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) bottomSheetFragment.getDialog();
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * A null result shows the installed version name and leaves appDetail and the badge unchanged.
     * A non-null result is stored, and the badge appears only for a strictly higher code: fetched
     * 12 against installed 11 shows it, while 11 against 11 hides it.
     */
    private void updateVersionInfo(AppJson appJson) {
        if (appJson == null) {
            binding.newVersion.setText("" + AppUtils.getAppVersionName());
        } else {
            appDetail = appJson;
            binding.newVersion.setText("" + appDetail.getVersion());
            if (appDetail.getVercode() > AppUtils.getAppVersionCode()) {
                binding.updateHit.setVisibility(View.VISIBLE);
            } else {
                binding.updateHit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    // 标题栏返回
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void onViewClick(View view) {
        // Routes each debounced click by view id; ids that are not listed fall to the default case
        // and do nothing.
        switch (view.getId()) {
            case R.id.idChecUpdate:
                checkUpdate();
                break;
            case R.id.idOfficialWebsite:
                BrowserUtils.openUrl(appContext, "https://www.appcenter.example");
                break;
            case R.id.idShareClient:
                showShareDialog();
                break;
            case R.id.idPrivacyPolicy:
                Intent intent = new Intent(appContext, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://www.appcenter.example/agreement/privacy.html");
                intent.putExtra("webViewTitle", "示例应用中心隐私政策");
                startActivity(intent);
                break;
            case R.id.idUserAgreement:
                Intent intent1 = new Intent(appContext, WebviewActivity.class);
                intent1.putExtra("webViewLoadUrl", "https://www.appcenter.example/agreement/agreement.html");
                intent1.putExtra("webViewTitle", "示例应用中心用户协议");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * For each keyword, every occurrence becomes a tappable span that runs from the keyword up to
     * the next whitespace, so the number after the keyword is part of the link. Example: in
     * "ICP证ABC123 more" the keyword starts at 0 and ends at 4, and the span extends to 10, where
     * the space is.
     */
    public final void highlightIcpLinks() {
        String fullText = binding.appCopyright.getText().toString();
        String[] keywords = new String[]{"粤ICP备", "ICP证"};

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        boolean anySpan = false;

        for (String keyword : keywords) {
            int startIndex = 0;
            while (true) {
                // Restarts the search from startIndex, so each occurrence is found once and the
                // inner loop ends when indexOf returns -1.
                int start = fullText.indexOf(keyword, startIndex);
                if (start < 0) {
                    break;
                }
                int end = start + keyword.length();
                // 向后扩展到下一个空白字符，把紧邻的备案编号包含进可点击范围
                int extendedEnd = end;
                while (extendedEnd < fullText.length()) {
                    char c = fullText.charAt(extendedEnd);
                    // The no-break space is checked separately because Character.isWhitespace
                    // returns false for it.
                    if (Character.isWhitespace(c) || c == '\u00A0') {
                        break;
                    }
                    extendedEnd++;
                }

                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the
                // link.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        BrowserUtils.openUrl(contextOfActivity(AboutActivity.this), "https://beian.miit.gov.cn/#/home");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link in the primary color without an underline.
                        ds.setColor(ContextCompat.getColor(contextOfActivityForSpan(AboutActivity.this), R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                }, start, extendedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                anySpan = true;
                // Searching resumes after the extended end, so a keyword inside an already linked
                // run is skipped; because the keywords are non-empty, each pass moves forward and
                // the loop ends.
                startIndex = extendedEnd;
            }
        }

        // When no keyword is found, the plain text is left as it was. Otherwise LinkMovementMethod
        // is required for the ClickableSpans to receive taps, and the transparent highlight
        // removes the tap background color.
        if (anySpan) {
            binding.appCopyright.setText(spannable);
            binding.appCopyright.setMovementMethod(LinkMovementMethod.getInstance());
            binding.appCopyright.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Static accessor used by the anonymous span to reach the activity's appContext.
     */
    public static Context contextOfActivity(AboutActivity activity) {
        return activity.appContext;
    }

    public static Context contextOfActivityForSpan(AboutActivity activity) {
        return activity.appContext;
    }

    @SuppressLint("SetTextI18n")
    public void requestUpdateInfo() {
        // Passes updateVersionInfo as the callback, so the fetch result goes straight into
        // appDetail and the version views.
        Update.getInstance().fetchSelfUpdate(this::updateVersionInfo);
    }
}
