/*
 * Offers a fixed list of feedback categories and submits a feedback form. The constructor fills
 * problemTypes with four id/label pairs, and the view can observe that ObservableArrayList.
 * submitFeedback passes the multipart parameters and parts built by the caller straight to the
 * repository. On success it clears the picture cache if images were attached and closes the
 * screen.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.repository.source.appDetail.FeedbackRePo;
import com.mitanor.market.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class BugFeedbackVM extends BaseVM<FeedbackRePo> {

    public ObservableList<ProblemTypeInfo> problemTypes = new ObservableArrayList<>();


    public BugFeedbackVM() {
        List<ProblemTypeInfo> problemTypeInfo = new ArrayList<>();
        // The ids jump from 3 to 7, so for the last entry the list position and the id differ.
        problemTypeInfo.add(new ProblemTypeInfo(1, "添加新功能"));
        problemTypeInfo.add(new ProblemTypeInfo(2, "BUG反馈"));
        problemTypeInfo.add(new ProblemTypeInfo(3, "云存档"));
        problemTypeInfo.add(new ProblemTypeInfo(7, "其他"));
        addProblemTypes(problemTypeInfo);
    }

    public ObservableList<ProblemTypeInfo> getProblemTypes() {
        return problemTypes;
    }

    public void addProblemTypes(List<ProblemTypeInfo> problemType) {
        problemTypes.addAll(problemType);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(Map<String, RequestBody> parameters, List<MultipartBody.Part> parts) {
        showLoading();
        repository.submitFeedback(parameters, parts, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // A failure only hides the loading state, with no message from this code; finish
                // is not called, so the screen stays open.
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<String> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    hideLoading("提交成功");
                    // The cache dirs are cleared only after a successful submit with at least one
                    // part; an empty list skips this step, and a null list would throw here.
                    if(parts.size()>0){
                        PictureSelectUtils.clearCacheDirs();
                    }
                    BugFeedbackVM.this.finish();
                } else {
                    hideLoading(data.getMsg());
                }
            }
        });
    }
}
