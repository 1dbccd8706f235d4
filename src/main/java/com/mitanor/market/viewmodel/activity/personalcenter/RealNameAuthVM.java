/*
 * Collects a real name, an ID card number and a picked photo of the card's front, checks each one,
 * and uploads them as one multipart request. On a successful response it clears the picture
 * selector's cache folders, deletes the photo file and closes the screen. Every response's message
 * is shown. openHelpWebView opens a help page in the app's web view screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
public class RealNameAuthVM extends BaseVM<PersonalSpaceRepo> {

    public ObservableField<String> idCard = new ObservableField<>();
    public ObservableField<String> realName = new ObservableField<>();

    public ObservableField<LocalMedia> frontImage = new ObservableField<>();

    public ObservableField<String> getRealName() {
        return realName;
    }

    public ObservableField<LocalMedia> getFrontImage() {
        return frontImage;
    }

    /**
     * 上传“姓名”“身份证号码”“身份证正面照片”
     */
    public void submitRealName() {
        String realName = this.realName.get();
        // The checks run in field order and stop at the first failure that showMessage reports.
        if (showMessage(TextUtils.isEmpty(realName), "姓名不能为空！！", 0, 3)) {
            return;
        }
        String idCardNo = idCard.get();
        if (showMessage(TextUtils.isEmpty(idCardNo), "身份证号不能为空！！", 1, 3)) {
            return;
        }
        LocalMedia localMedia = frontImage.get();
        // The null check must come before getAvailablePath below, which would otherwise be called
        // on null.
        if (showMessage(localMedia == null, "身份证正面照片不能为空！！", 2, 3)) {
            return;
        }
        String imgFilePath = localMedia.getAvailablePath();
        if (showMessage(TextUtils.isEmpty(imgFilePath), "身份证正面照片不能为空！！", 2, 3)) {
            return;
        }
        File imgFile = new File(imgFilePath);
        // A path can be non-empty while the file is gone, so existence is checked before the file
        // is read into the request.
        if (showMessage(!imgFile.exists(), "身份证正面照片文件不存在！！", 2, 3)) {
            return;
        }
        Map<String, RequestBody> text = new HashMap<>();
        text.put("real_name", toTextRequestBody(realName));
        text.put("id_card", toTextRequestBody(idCardNo));

        RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), imgFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file_img", imgFile.getName(), requestBodyImage);
        showLoading();
        repository.uploadRealnameInfo(text, image, new ApiSubscriber<String>() {
            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                // The server message is shown on both success and failure.
                RealNameAuthVM.this.showMessage(response.getMsg());
                if (response.isSuccess()) {
                    PictureSelectUtils.clearCacheDirs();
                    imgFile.delete();
                    // Pauses the callback's thread for 300 ms before the screen closes.
                    SystemClock.sleep(300);
                    RealNameAuthVM.this.finish();
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                RealNameAuthVM.this.showMessage(null);
            }
        });
    }

    public ObservableField<String> getIdCard() {
        return idCard;
    }

    public void openHelpWebView() {
        Bundle bundle = new Bundle();
        // The keys webViewLoadUrl and webViewTitle pass the page address and title to
        // WebviewActivity.
        bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/kefu?from=android");
        bundle.putString("webViewTitle", "帮助反馈");
        startActivity(WebviewActivity.class, bundle);
    }

    /**
     * Wraps a string as a text/plain body; in submitRealName both values passed here have already
     * been checked as non-empty.
     */
    public final RequestBody toTextRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
