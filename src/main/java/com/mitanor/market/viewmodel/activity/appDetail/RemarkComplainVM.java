/*
 * Builds and submits a complaint about a remark. loadComplainOptions fetches the selectable
 * reasons for the remark held in remark, marks the first one selected and appends them to items.
 * submitComplain then reads the chosen entry through selectedOption, which starts at 0 to match
 * that first pre-selected option.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ComplainOption;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.List;

public class RemarkComplainVM extends SrlCommonVM<AppDetailRePo> {
    public ObservableField<Remark> remark = new ObservableField<>();
    public ObservableField<String> complainContent = new ObservableField<>();
    public ObservableInt selectedOption = new ObservableInt();

    public void loadComplainOptions() {
        Remark mRemark = remark.get();
        // Without a remark there is no report type or id to ask for, so nothing is loaded.
        if (mRemark == null) {
            return;
        }
        int reportType = mRemark.getReportType();
        int id = mRemark.getId();
        repository.getReportView(reportType, id, new ApiSubscriber<ComplainOption>() {
            @Override
            public void onData(BaseResponse<ComplainOption> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                    List<ComplainOption.Option> options = response.getData().getOption();
                    // Only this non-empty branch fills items. With two options, showEmpty becomes
                    // false and hasData true. The options are appended to items, not put in place
                    // of earlier entries.
                    if (options != null && options.size() > 0) {
                        int size = options.size();
                        showEmpty.set(size == 0);
                        hasData.set(size > 0);
                        ComplainOption.Option theOption = options.get(0);
                        theOption.setSelected(true);
                        options.set(0, theOption);
                        items.addAll(options);
                    } else {
                        showEmpty.set(true);
                        hasData.set(false);
                    }
                } else {
                    // On a failed response the server message is shown and the list flags keep
                    // their previous values.
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public ObservableField<Remark> getRemark() {
        return remark;
    }

    public ObservableField<String> getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent.set(complainContent);
    }

    /**
     * 提交投诉
     */
    public void submitComplain() {
        String inputContent = complainContent.get();
        boolean isInputVisible = TextUtils.isEmpty(inputContent);
        // The early return depends on the boolean that showMessage gives back; it is passed
        // whether the input is empty.
        boolean isEmpty = showMessage(isInputVisible, "投诉内容不能为空！！", 0, 1);
        if (isEmpty) return;
        // From here on, remark must be non-null and items must hold a ComplainOption.Option at
        // index selectedOption, or the lookups below throw.
        HashMap<String, String> params = new HashMap<>();
        params.put("report_type", String.valueOf(remark.get().getReportType()));
        params.put("id", String.valueOf(remark.get().getId()));
        params.put("content", inputContent);
        params.put("option", String.valueOf(((ComplainOption.Option) items.get(selectedOption.get())).getKey()));
        showLoading();
        repository.addReport(params, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The server message is shown whether or not the report succeeded, and loading is
                // hidden afterwards.
                showMessage(response.getMsg());
                hideLoading();
            }
        });
    }

    public ObservableInt getSelectedOption() {
        return selectedOption;
    }
}
