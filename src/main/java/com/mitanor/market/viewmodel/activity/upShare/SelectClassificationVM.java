/*
 * Loads upload categories from the repository into a bindable list. loadClassifications appends
 * results from successful responses and shows an empty message on error; addClassifications
 * appends a given list directly.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SelectClassificationVM extends SrlCommonVM<UpResRepo> {
    public ObservableList<WelfareOnlineGameClassify> classifications = new ObservableArrayList<>();

    public ObservableList<WelfareOnlineGameClassify> getClassifications() {
        return classifications;
    }

    /**
     * Results are appended, not replaced, so calling this twice without clearing lists every
     * category twice.
     */
    public void loadClassifications() {
        repository.getUpCategory(new ApiSubscriber<List<WelfareOnlineGameClassify>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<WelfareOnlineGameClassify>> response) {
                super.onData(response);
                // A non-success response leaves the list unchanged and shows no message.
                if (response.isSuccess()) {
                    List<WelfareOnlineGameClassify> data = response.getData();
                    // addAll throws on a null data list, so a successful response must carry a
                    // list.
                    classifications.addAll(data);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so this.classifications is needed to reach the bound list.
     */
    public void addClassifications(List<WelfareOnlineGameClassify> classifications) {
        this.classifications.addAll(classifications);
    }

}
