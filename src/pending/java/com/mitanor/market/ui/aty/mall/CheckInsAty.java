/*
 * Daily check-in screen: shows the user's sign-in progress, lets the user sign in for today and
 * spin for a daily award, and links to the mall, the tasks and the award rules. Sign-in state
 * lives in UserManager.signInfo. refreshData reloads it and rebinds the layout, and it runs on
 * create, after a sign attempt and after an award. The award request starts only when the spin
 * animation ends. onCreate also asks the application to load the mall config, which the
 * award-rules button needs in the cache.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.mitanor.market.data.json.CheckInsAwardJson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.CheckInsBinding;
import unnamed.ClickGuard2;
import unnamed.DensityUtils;
import unnamed.DingDialogHelper;
import unnamed.LoginNavigator;
import unnamed.RewardDialog;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ScreenAdapter;
import unnamed.StatusBarHelper;
import unnamed.UserManager;

/**
 * 签到
 */
public class CheckInsAty extends BaseActivity<ActivityViewModel, CheckInsBinding> {
    private RewardDialog rewardDialog;

    public static void launch(Context context) {
        // A logged-out caller is sent to login, and this screen is not opened.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginNavigator.navigateToLogin(context);
            return;
        }

        final Intent intent = new Intent(context, CheckInsAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        setContentView(R.layout.activity_check_ins);

        this.initBackButton();
        this.initView();

        // Binds the signInfo already held, so the view has data before refreshData's reload
        // finishes. This value may be null.
        binding.setSignInfo(UserManager.getInstance().signInfo);

        refreshData();

        ((Mitanor) getApplication()).loadMallConfig();
    }

    private void initView() {
        final int currentIndex = UserManager.getInstance().signInfo == null ? 0 : UserManager.getInstance().signInfo.currentIndex;
        // Moves the sign button one step per signed day: with currentIndex 3 the offset is three
        // times scale(dpToPx(50)). The offset is set only here, so a reload that changes
        // currentIndex does not move the button.
        binding.signButton.setTranslationX(ScreenAdapter.getInstance().scale(DensityUtils.dpToPx(50)) * currentIndex);

        binding.signButton.setOnClickListener(this::onSignClicked);

        binding.closeRewardButton.setOnClickListener(this::hideReward);

        binding.spinButton.setOnClickListener(this::onSpinClicked);

        binding.mallButton.setOnClickListener(CheckInsAty::onMallClicked);

        binding.tasksButton.setOnClickListener(CheckInsAty::onTasksClicked);

        binding.rewardInfoButton.setOnClickListener(this::onRewardInfoClicked);
    }

    private void onSignClicked(View view) {
        // If today is already signed the tap does nothing. A null signInfo lets the request
        // through.
        if (UserManager.getInstance().signInfo != null && UserManager.getInstance().signInfo.todayIsSign) {
            return;
        }

        DingDialogHelper.show(this, true);
        // The current time in milliseconds is passed as the request argument.
        Http.app.userSign(System.currentTimeMillis())
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(code -> onSignResult(code),
                        error -> {
                            DingDialogHelper.dismiss();
                            if (error instanceof ConnectException
                                    || error instanceof UnknownHostException) {
                                ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
                            } else if (error instanceof SocketTimeoutException)
                                ClickGuard2.showToast(this, "网络不给力，请稍后再试");
                            else
                                ClickGuard2.showToast(this, error.getMessage());
                        });
    }

    private void onSignResult(Code code) {
        // onSignResult does not dismiss the dialog shown by onSignClicked. That dismiss comes from
        // onDataRefreshed when this reload completes, and the reload runs whether or not code is
        // 1.
        refreshData();

        if (code.code == 1) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.rewardIcon.setImageResource(R.drawable.icon_checkin_ok);
            binding.rewardText.setText(code.msg);
        } else
            toast(code.msg);
    }

    private void hideReward(View View) {
        binding.rewardLayout.setVisibility(View.GONE);
    }

    private void onSpinClicked(View View) {
        startRotateAnimation();
    }

    private static void onMallClicked(View view) {
        LoginNavigator.navigate(view.getContext(), "page", "mall", "百分商城");
    }

    private static void onTasksClicked(View view) {
        LoginNavigator.navigate(view.getContext(), "page", "user_tasks", "挣百分银豆");
    }

    private void onRewardInfoClicked(View view) {
        // Nothing happens until the mall config requested in onCreate is in the cache.
        if (Cache.getInstance().get(Cache.Key.MALL_CONFIG) == null) {
            return;
        }

        // The dialog is created on the first tap and reused after that.
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(CheckInsAty.this);
        }
        rewardDialog.show();
    }

    private void startRotateAnimation() {
        // One full turn around the icon's centre over 500 ms, speeding up as it goes. setFillAfter
        // keeps the final angle once the turn ends.
        final Animation rotateAnimation = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The award is requested only after the spin finishes, so its result appears after
                // the animation.
                requestAward();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.spinIcon.startAnimation(rotateAnimation);
    }

    private void requestAward() {
        DingDialogHelper.show(this, true);
        Http.app.dailySignAward(System.currentTimeMillis())
                .map(Http::getData)
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(json -> {
                            onAwardReceived(json);
                        },
                        error -> {
                            onAwardError(error);
                        });
    }

    private void onAwardReceived(CheckInsAwardJson awardJson) {
        DingDialogHelper.dismiss();

        // Reloads sign info so the layout reflects the award, and saveUser persists the user.
        refreshData();
        UserManager.getInstance().saveUser();
        binding.rewardLayout.setVisibility(View.VISIBLE);
        // Only type "beans" gets the beans icon. Any other type, including null, gets the coupon
        // icon.
        binding.rewardIcon.setImageResource(TextUtils.equals(awardJson.type, "beans")
                ? R.drawable.icon_award_beans
                : R.drawable.icon_award_coupon);
        binding.rewardText.setText(awardJson.name);
    }

    private void onAwardError(Throwable error) {
        DingDialogHelper.dismiss();
        if (error instanceof ConnectException
                || error instanceof UnknownHostException) {
            ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
        } else if (error instanceof SocketTimeoutException)
            ClickGuard2.showToast(this, "网络不给力，请稍后再试");
        else
            ClickGuard2.showToast(this, error.getMessage());
    }

    private void refreshData() {
        DingDialogHelper.show(this, true);
        UserManager.getInstance().loadSignInfo(() -> onDataRefreshed());
    }

    private void onDataRefreshed() {
        DingDialogHelper.dismiss();

        // The dialog is dismissed first, and the rebind is skipped if binding is null.
        if (binding == null) return;

        binding.setSignInfo(UserManager.getInstance().signInfo);
    }

    private void initBackButton() {
        if (binding == null) return;

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
