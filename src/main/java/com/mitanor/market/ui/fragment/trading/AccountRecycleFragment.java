/*
 * Lets the user pick an account and submit it for recycling with a second password, then reports
 * the outcome in warning dialogs. Tapping either account area opens SelectAccountActivity for a
 * result, and onActivityResult stores the returned AccountRecycleInfo in AccountRecycleVM. The
 * confirm button sends the password through the view model, and a success clears the stored info
 * once the user confirms the dialog. A customer-service sentence carries a colored span that opens
 * a help page in WebviewActivity.
 */
package com.mitanor.market.ui.fragment.trading;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAccountRecycleBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.trading.SelectAccountActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.trading.AccountRecycleVM;
import com.mitanor.market.widget.CommonDialogs;

public class AccountRecycleFragment extends BaseFragment<FragmentAccountRecycleBinding, AccountRecycleVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_recycle;
    }

    @Override
    public int getTitleId() {
        return 3;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        // All three views share one handler that switches on view id. Single debouncing guards
        // each view on its own against repeated taps.
        ClickUtils.applySingleDebouncing(new View[]{binding.clAddAccount, binding.clAccount, binding.tvConfirm}, this::onConfirmClick);

        SpannableStringBuilder builder = new SpannableStringBuilder("如有任何疑问，请联系客服咨询.");
        // The span click opens WebviewActivity, passing the page address and title under the
        // webViewLoadUrl and webViewTitle keys.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 跳转到Webview
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/kefu?from=android");
                bundle.putString("webViewTitle", "帮助反馈");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the span in the primary color and removes the default link underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 10 to 14 cover the four characters just before the final period of the fixed
        // text, so changing the text means updating both offsets. SPAN_EXCLUSIVE_INCLUSIVE makes
        // text inserted at the span's end join the span.
        builder.setSpan(span, 10, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvCustomerService.setText(builder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1012 matches the request code used to start SelectAccountActivity. resultCode is not
        // checked, so only the presence of data decides whether the stored info changes.
        if (requestCode == 1012) {
            if (null != data) {
                AccountRecycleInfo accountRecycleInfo = data.getParcelableExtra("account_recycle");
                viewModel.setRecycleInfo(accountRecycleInfo);
            }
        }
    }

    private void onConfirmClick(View view) {
        switch (view.getId()) {
            case R.id.idClAddAccount:
            case R.id.idClAccount:
                // The account is chosen on a separate screen and comes back through
                // onActivityResult.
                ActivityUtils.startActivityForResult(this, SelectAccountActivity.class, 1012);
                break;
            case R.id.idTvConfirm:
                // The second password is sent exactly as typed, including when it is empty.
                viewModel.recycleAccount(binding.etSecondPassword.getText().toString(), new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException throwable) {
                        super.onError(throwable);
                        // An error with an empty message shows no dialog here, beyond whatever the
                        // base subscriber does.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            CommonDialogs.showDefaultWarning(getContext(), "回收失败", throwable.getMessage(), null, "我知道了", null);
                        }
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        // A response that arrives but is not successful shows its server message
                        // in a failure dialog instead.
                        if (response.isSuccess()) {
                            CommonDialogs.showDefaultWarning(getContext(), "回收成功", getString(R.string.account_recycle_succeed), null, "我知道了", new CommonDialogs.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The selected account is cleared only after the user
                                    // dismisses the success dialog.
                                    viewModel.setRecycleInfo(null);
                                }
                            });
                        } else {
                            CommonDialogs.showDefaultWarning(getContext(), "回收失败", response.getMsg(), null, "我知道了", null);
                        }
                    }
                });
                break;
        }
    }
}
