/*
 * Collects three identity-card photos (front, reverse and hand-held), uploads each one as soon as
 * it is picked, and submits the resulting remote URLs for real-name verification. onCreate2 reads
 * optional existing card info from the intent, and initView uses it to show a failure reason. Each
 * photo button opens a single-image picker, uploads through the view model behind a blocking
 * dialog, then on the UI thread stores the first returned URL in the matching field and previews
 * the local file. Submitting requires all three fields and picks a create or edit endpoint from
 * the card id.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUploaderUploadAuthBinding;
import com.mitanor.market.repository.entry.UploaderCardInfo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import binding.CommonBindingAdapter;

import app.callback2.ListSelectionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 需验证上传者的实名
 */
public class UploaderUploadAuthActivity extends BaseActivity<ActivityUploaderUploadAuthBinding, AssetsUploadVM> {
    // uploaderCardInfo不为null且id大于0时为编辑信息
    public UploaderCardInfo uploaderCardInfo;

    /**
     * These hold remote URLs returned by the upload, not local file paths; they stay null until an
     * upload succeeds. The submit check and the picker's preselection both read them.
     */
    public String frontIdCardPath;
    public String reverseIdCardPath;
    public String handHeldIdCardPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploader_upload_auth;
    }

    @Override
    public int getTitleId() {
        return 23;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // The extra is optional. Without it uploaderCardInfo stays null, and submit then uses the
        // creation endpoint.
        if (null != intent && intent.hasExtra("uploader_card_info")) {
            uploaderCardInfo = (UploaderCardInfo) intent.getParcelableExtra("uploader_card_info");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "实名认证", R.drawable.ic_title_back);
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void initView() {
        super.initView();
        // Only when status equals 2 is the server's getFail text shown; otherwise the reason view
        // keeps its layout visibility.
        if (null != uploaderCardInfo && 2 == uploaderCardInfo.getStatus()) {
            binding.tvFailReason.setText(uploaderCardInfo.getFail());
            binding.tvFailReason.setVisibility(View.VISIBLE);
        }
        // Single debouncing drops rapid repeat taps, so a double tap cannot open two pickers or
        // send two submit requests.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivUploadFront, binding.ivUploadReverse, binding.ivUploadHandHeld},
                view -> onUploadImageClick(view));
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit, binding.tvContactOfficial},
                view -> onSubmitClick(view));
    }

    /**
     * The dialog is neither cancelable nor dismissable by an outside touch, so the user cannot
     * leave it while an upload is pending; applyResult is what dismisses it. An empty msg keeps
     * the layout's default loading text.
     */
    public final MaterialDialog createLoadingDialog(String msg) {
        View inflate = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(inflate);
        if (!TextUtils.isEmpty(msg)) {
            TextView loadingTip = inflate.findViewById(R.id.idTvLoading);
            loadingTip.setText(msg);
        }
        return dialog;
    }

    private void onUploadImageClick(View view) {
        List<LocalMedia> checkedInfo = new ArrayList<>();
        // The tapped view decides which stored URL, if any, is handed to the picker as already
        // selected. An empty field yields an empty list, so the picker opens with nothing checked.
        switch (view.getId()) {
            case R.id.idIvUploadFront://正面照
                if (!TextUtils.isEmpty(frontIdCardPath)) {
                    checkedInfo.add(LocalMedia.generateHttpAsLocalMedia(frontIdCardPath));
                }
                break;
            case R.id.idIvUploadReverse://反面照
                if (!TextUtils.isEmpty(reverseIdCardPath)) {
                    checkedInfo.add(LocalMedia.generateHttpAsLocalMedia(reverseIdCardPath));
                }
                break;
            case R.id.idIvUploadHandHeld://手持照
                if (!TextUtils.isEmpty(handHeldIdCardPath)) {
                    checkedInfo.add(LocalMedia.generateHttpAsLocalMedia(handHeldIdCardPath));
                }
                break;
            default:
                break;

        }
        // The picker allows at most one image, which is why the result handlers only ever read
        // index 0.
        PictureSelectUtils.selectImages(this.hostActivity, false, 1, checkedInfo, new ListSelectionCallback<LocalMedia>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void accept(ArrayList<LocalMedia> result) {
                MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
                loadingDialog.show();
                // The upload callback may arrive off the main thread, so the result is routed
                // through dispatchResult before any view is touched.
                viewModel.uploadMedia(result, remoteUrls -> dispatchResult(loadingDialog, view, result, remoteUrls));
            }

            @Override
            public void onCancel() {

            }

            // runOnUiThread is needed because applyResult dismisses a dialog and loads into image
            // views, which must happen on the main thread.
            private void dispatchResult(MaterialDialog loadingDialog, View operateView, ArrayList<LocalMedia> localMedias, List<String> remoteUrls) {
                //这里是异步回调
                UploaderUploadAuthActivity.this.hostActivity.runOnUiThread(() -> applyResult(loadingDialog, remoteUrls, operateView, localMedias));
            }

            private void applyResult(MaterialDialog loadingDialog, List<String> remoteUrls, View operateView, ArrayList<LocalMedia> localMedias) {
                loadingDialog.dismiss();
                // A null or empty URL list counts as a failed upload. The field keeps its previous
                // value, so an earlier successful photo is not lost.
                if (null == remoteUrls || 0 == remoteUrls.size()) {
                    ToastHelper.showIfNotEmpty("身份证照片上传失败，请重新上传！！");
                    return;
                }
                // The same view id that opened the picker selects which field receives the URL.
                // The preview loads the local available path rather than the remote URL, with the
                // upload background drawable as the placeholder.
                switch (operateView.getId()) {
                    case R.id.idIvUploadFront://正面照
                        frontIdCardPath = remoteUrls.get(0);
                        CommonBindingAdapter.loadImage(binding.ivUploadFront, localMedias.get(0).getAvailablePath(),
                                ContextCompat.getDrawable(appContext, R.drawable.bg_id_card_upload_type));
                        break;
                    case R.id.idIvUploadReverse://反面照
                        reverseIdCardPath = remoteUrls.get(0);
                        CommonBindingAdapter.loadImage(binding.ivUploadReverse, localMedias.get(0).getAvailablePath(),
                                ContextCompat.getDrawable(appContext, R.drawable.bg_id_card_upload_type));
                        break;
                    case R.id.idIvUploadHandHeld://手持照
                        handHeldIdCardPath = remoteUrls.get(0);
                        CommonBindingAdapter.loadImage(binding.ivUploadHandHeld, localMedias.get(0).getAvailablePath(),
                                ContextCompat.getDrawable(appContext, R.drawable.bg_id_card_upload_type));
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Both the contact button and the submit button are routed here; the view id separates them.
     */
    private void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.idTvContactOfficial://联系官方
                BfUtils.openCompanyQq();
                break;
            case R.id.idTvSubmit://提交
                // The checks run in order front, reverse, hand-held. The first missing photo shows
                // its toast and returns, so no request is sent and showLoading is never reached.
                if (TextUtils.isEmpty(frontIdCardPath)) {
                    ToastHelper.showIfNotEmpty("没有身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(reverseIdCardPath)) {
                    ToastHelper.showIfNotEmpty("没有身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(handHeldIdCardPath)) {
                    ToastHelper.showIfNotEmpty("没有手持身份证照片");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("front_id_card", frontIdCardPath);//正面照
                params.put("verso_id_card", reverseIdCardPath);//反面照
                params.put("hand_id_card", handHeldIdCardPath);//手持照
                String url;
                showLoading();
                // A null card info or an id of 0 or less means a new submission. For example, id 0
                // posts to the creation endpoint, while id 15 posts to the edit endpoint with "id"
                // set to 15 in the same params map.
                if (null == uploaderCardInfo || 0 >= uploaderCardInfo.getId()) {//提交认证
                    url = "/up_load_id_card";
                } else {// 修改认证信息
                    url = "/up_load_id_card_edit";
                    params.put("id", uploaderCardInfo.getId());
                }
                viewModel.requestUpload(url, params, new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error path only shows the message and leaves the screen and its
                        // three URLs in place, so the user can submit again.
                        super.onError(e);
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        showMessage(response.getMsg());
                        // The server message is shown whatever the outcome. Only a successful
                        // response sets RESULT_OK and closes the screen, which lets the caller
                        // know it can refresh.
                        if (response.isSuccess()) {
                            hostActivity.setResult(Activity.RESULT_OK);
                            hostActivity.finish();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
