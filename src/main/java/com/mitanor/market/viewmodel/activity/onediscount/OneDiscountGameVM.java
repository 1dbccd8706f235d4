/*
 * Fetches the discount type classification from the repository and publishes it in an observable
 * field for data binding. On a successful response the field is set and the optional callback
 * receives true; on an error or an unsuccessful response loading is hidden but the callback is
 * never invoked.
 */
package com.mitanor.market.viewmodel.activity.onediscount;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.OneDoscountGameClassifyInfo;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class OneDiscountGameVM extends BaseTabVM<OneDiscountRePo> {

    public ObservableField<OneDoscountGameClassifyInfo> classifyInfo = new ObservableField<>();

    public void loadClassifyInfo(ResultCallback<Boolean> callback) {
        repository.getDiscountTypes(new ApiSubscriber<OneDoscountGameClassifyInfo>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<OneDoscountGameClassifyInfo> data) {
                super.onData(data);
                // The response message goes to hideLoading before the success check, so it is
                // passed whether or not the request succeeded.
                hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    classifyInfo.set(data.getData());
                    if (callback != null) callback.onResult(true);
                }
            }
        });
    }

    public ObservableField<OneDoscountGameClassifyInfo> getClassifyInfo() {
        return classifyInfo;
    }

}
