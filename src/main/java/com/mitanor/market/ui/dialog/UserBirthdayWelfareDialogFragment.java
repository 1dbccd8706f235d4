/*
 * Shows a birthday-welfare dialog built from a UserBirthdayWelfare passed in the arguments, either
 * as a native coupon list or as an embedded web page. onCreate2 reads the welfare, initView picks
 * the native or web layout and wires the buttons, and onStart sizes the window and adds the user
 * id to the app-wide id collection. The close button and a "close_dialog_tag" bus event close the
 * dialog; the claim button only notifies the callback.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogUserBirthdayWelfareBinding;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.just.agentweb.AgentWeb;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;
/**
 * <p>描述：用户生日福利</p>
 */
public class UserBirthdayWelfareDialogFragment extends BaseDialogFragment<DialogUserBirthdayWelfareBinding, BaseVM<?>> {

  /**
   * Set from the "app_detail_gift" argument. initView and onStart read it without a null check, so
   * that argument has to be supplied.
   */
  public UserBirthdayWelfare welfare;
  public ResultCallback<Boolean> callback;
  /**
   * Created on the first web-mode initView and kept, so a later initView reuses the same fragment.
   */
  public WebviewFragment webviewFragment;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_user_birthday_welfare;
  }

  @Override
  public int getTitleId() {
    return -1;
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("app_detail_gift")) {
        welfare = bundle.getParcelable("app_detail_gift");
      }
    }

  }

  @Override
  public boolean isToolbarEnabled() {
    // When the embedded page can go back, back() does that navigation and true is returned;
    // otherwise the base class decides.
    if (webviewFragment != null) {
      AgentWeb agentWeb = webviewFragment.getAgentWeb();
      if (agentWeb != null) {
        if (agentWeb.back()) return true;
      }
    }
    return super.isToolbarEnabled();
  }

  @Override
  public boolean isBusEnabled() {
    // Opts into the event bus, which the closeDialog subscriber below depends on.
    return true;
  }

  /**
   * Any component that posts this tag closes the dialog on the main thread; the string payload is
   * ignored.
   */
  @BusUtils.Bus(tag = "close_dialog_tag", threadMode = BusUtils.ThreadMode.MAIN)
  public void closeDialog(String str) {
    dismissDialog();
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void initView() {
    super.initView();
    CommonBindingAdapter.loadImage(binding.topImage,
            welfare.getTopImageUrl(),
            ContextCompat.getDrawable(context, R.drawable.bg_user_birthday_welfare_top));
    // isUseAndroid picks the native coupon list; otherwise the welfare's H5 page is loaded in the
    // child WebviewFragment.
    if (welfare.isUseAndroid()) {
      ObservableArrayList coupons = new ObservableArrayList<>();
      coupons.addAll(welfare.getCoupons());
      binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_user_birthday_coupon, coupons, false));
      binding.androidGroup.setVisibility(View.VISIBLE);
      binding.fragmentContainer.setVisibility(View.GONE);
    } else {
      if (webviewFragment == null) {
        webviewFragment = new WebviewFragment();
      }

      Bundle bundle = new Bundle();
      bundle.putString("webViewLoadUrl", welfare.getH5Url());
      webviewFragment.setArguments(bundle);
      // commitNowAllowingStateLoss attaches the web fragment at once, before its container is made
      // visible, and does not throw after state has been saved.
      getChildFragmentManager().beginTransaction().replace(R.id.idFcvWv, webviewFragment).commitNowAllowingStateLoss();
      binding.fragmentContainer.setVisibility(View.VISIBLE);
      binding.androidGroup.setVisibility(View.GONE);
    }

    ClickUtils.applyGlobalDebouncing(new View[]{binding.closeImage, binding.getText, binding.detailText}, v -> {
      int id = v.getId();
      if (id == R.id.idIvClose) {
        dismissDialog();
      } else if (id == R.id.idTvDetail) {
        ActivityNavigator.openUrlInCurrentActivity(welfare.getVipDetailUrl());
      } else if (id == R.id.idTvGet) {
        // Claiming does not close the dialog; the caller, or a later close_dialog_tag event, does
        // that.
        if (callback != null) {
          callback.onResult(true);
        }
      }
    });
  }

  public void setCallback(ResultCallback<Boolean> callback) {
    this.callback = callback;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      if (window != null) {
        // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 设置高度
        layoutParams.height = (int) (ScreenUtils.getAppScreenHeight() * 0.56);
        window.setAttributes(layoutParams);
      }
    }

    // Runs on every onStart, so the user id is added each time the dialog becomes visible.
    MyApp.getInstance2().getIds().add(welfare.getUserId());
  }
}
