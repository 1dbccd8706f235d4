/*
 * Drives a feedback form. It holds the app being reported in appInfo, loads the problem types for
 * selection, and submits the form fields with file parts. A successful submission shows a
 * confirmation, clears the picture selection cache and calls finish. A failed one shows the
 * server's message and leaves the screen open.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.repository.source.appDetail.FeedbackRePo;
import com.mitanor.market.utils.PictureSelectUtils;

import app.http.callback.ApiSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
public class FeedbackVM extends BaseVM<FeedbackRePo> {
    public ObservableField<AppJson> appInfo = new ObservableField<>();
    public ObservableList<ProblemTypeInfo> problemTypes = new ObservableArrayList<>();

    public ObservableList<ProblemTypeInfo> getProblemTypes() {
        return problemTypes;
    }

    public ObservableField<AppJson> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJson appInfo) {
        this.appInfo.set(appInfo);
    }

    /**
     * Appends the fetched types to problemTypes. An error is swallowed, which leaves the list as
     * it was and shows nothing.
     */
    public void loadProblemTypes() {
        repository.getProblemTypes(new ApiSubscriber<List<ProblemTypeInfo>>() {
            @Override
            public void onData(BaseResponse<List<ProblemTypeInfo>> response) {
                super.onData(response);
                addProblemTypes(response.getData());
            }

            @Override
            public void onError(ApiException de) {

            }
        });
    }

    public void addProblemTypes(List<ProblemTypeInfo> types) {
        problemTypes.addAll(types);
    }

    /**
     * params holds the named text parts and attaches holds the file parts; the caller builds both.
     */
    public void submitFeedback(Map<String, RequestBody> params, List<MultipartBody.Part> attaches) {
        repository.submitBugReport(params, attaches, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException de) {
                super.onError(de);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("提交成功");
                    // Cached pictures are cleared only after success, so a failed submission
                    // leaves them in place for another attempt.
                    PictureSelectUtils.clearCacheDirs();
                    finish();
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }
}
