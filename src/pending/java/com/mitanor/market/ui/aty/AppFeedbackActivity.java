/*
 * Lets a logged-in user report a problem with one app. It loads report options for the app id in
 * the intent, shows them as radio buttons, and submits the typed reason, the chosen option and any
 * attached photos through FeedbackViewModel. Without a login, onCreate opens the login screen for
 * a result, and onActivityResult finishes the setup once login succeeds. The view model stays null
 * until then, which submit and onActivityResult check for.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityAppFeedbackBinding;
import unnamed.DingDialogHelper;
import unnamed.FeedbackViewModel;
import unnamed.LoginNavigator;
import unnamed.PhotosHelper;
import unnamed.UserManager;

/** 反馈 */
public class AppFeedbackActivity extends BaseActivity<FeedbackViewModel, ActivityAppFeedbackBinding> {
  /**
   * Created only once the user is logged in. Until then it stays null, which
   * onActivityResult and submit allow for.
   */
  private PhotosHelper photosHelper;
  private int sourceIndex = 0;

  /**
   * The app id is read back in loadFeedback, defaulting to 0.
   */
  public static void start(Context context, int appId) {
    Intent intent = new Intent(context, AppFeedbackActivity.class);
    intent.putExtra("ID", appId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_feedback);
    initTop();
    // Without login, the view model is bound and options are loaded only after the login screen
    // returns. The login screen opens with request code 11.
    if (UserManager.getInstance().isLogin()) {
      initImageList();
      loadFeedback();
    } else {
      toast("请先登录!");
      LoginNavigator.toLoginForResult(this, 11);
    }

    disableFileUriExposure();
  }

  private void disableFileUriExposure() {
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();
  }

  /**
   * The photo helper is created once, while attach runs on every call.
   */
  private void initImageList() {
    if (photosHelper == null) {
      photosHelper =
          new PhotosHelper(
              this, this::onAddPhotoClick, v -> photosHelper.takePhoto(AppFeedbackActivity.this));
    }

    photosHelper.attach(binding.photoList, null);
  }

  private void onAddPhotoClick(View v) {
    photosHelper.pickPhoto(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Photo results go to the helper first, whatever their request code.
    if (photosHelper != null) {
      photosHelper.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Setup runs only when the login screen returns, the view model is still unbound and the user
    // is now logged in; otherwise the page keeps no options.
    if (requestCode == 11 && viewModel == null && UserManager.getInstance().isLogin()) {
      initImageList();
      loadFeedback();
    }
  }

  private void loadFeedback() {
    int appId = getIntent().getIntExtra("ID", 0);
    bindViewModel(2, new FeedbackViewModel(appId));
    binding.setViewModel(viewModel);
    // The progress dialog is closed in onLoadResult.
    DingDialogHelper.show(this, true);
    viewModel.load(bindToLifecycle(), this::onLoadResult);
  }

  private void onLoadResult(int status, String msg) {
    DingDialogHelper.dismiss();
    switch (status) {
      // Only status 1 fills the options; any other status shows the returned message.
      case 1:
        fillOptions();
        break;
      default:
        toast(msg);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    photosHelper = null;
  }

  private void fillOptions() {
    int index = 0;
    while (index < viewModel.reportData.option.size()) {
      RadioButton tv =
          (RadioButton)
              LayoutInflater.from(this).inflate(R.layout.layout_report_option, null);
      // Each button's id is the option key, so the group's checked id is the key sent on submit.
      tv.setId(viewModel.reportData.option.get(index).key);
      tv.setText(viewModel.reportData.option.get(index).value);
      // Buttons are inserted at their list index, keeping the server's option order.
      binding.optionGroup.addView(tv, index, new RadioGroup.LayoutParams(
          RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
      index++;
    }
  }

  @SuppressLint("RestrictedApi")
  private void initTop() {
    setAppBarView(binding.appBarView);
    binding.txtTitle.setText("反馈");
    binding.backButton.setOnClickListener(this::onBackClick);

    binding.submitButton.setText("提交");
    binding.submitButton.setVisibility(View.VISIBLE);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
  }

  private void onBackClick(View v) {
    onBackPressed();
  }

  private void onSubmitClick(View v) {
    submit();
  }

  public boolean submit() {
    String reason = binding.reasonEdit.getText().toString();
    // An empty reason blocks the submit before any request is sent.
    if (TextUtils.isEmpty(reason)) {
      toast("请输入原因");
      return false;
    }
    // Without a view model, submit returns true without sending anything.
    if (viewModel == null) return true;

    DingDialogHelper.show(this, true);
    // Selected photos are joined with commas, so two photos a and b become "a,b"; no photos sends
    // null.
    String image =
        (photosHelper == null || photosHelper.selectedPhotos == null || photosHelper.selectedPhotos.size() == 0)
            ? null
            : TextUtils.join(",", photosHelper.selectedPhotos);
    viewModel.submit(
        bindToLifecycle(),
        reason.trim(),
        image,
        binding.optionGroup.getCheckedRadioButtonId(),
        this::onSubmitResult);

    return true;
  }

  private void onSubmitResult(int status, String msg) {
    DingDialogHelper.dismiss();
    switch (status) {
      case 1:
        toast("提交成功");
        // The screen closes only after a successful submit.
        finish();
        break;

      default:
        toast(msg);
        break;
    }
  }
}
