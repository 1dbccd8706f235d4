/*
 * Loads the discount type classification through the repository and stores it in an observable
 * field for the layout, alongside a bindable integer type. hideLoading runs on both the error and
 * the data path, and a true result reaches the callback only after a successful response has been
 * stored.
 */
package com.mitanor.market.viewmodel.activity.onediscount;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.OneDoscountGameClassifyInfo;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class UnlimitedCouponVM extends SrlCommonVM<OneDiscountRePo> {

    public final ObservableInt type = new ObservableInt();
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
                // The message is passed even for an unsuccessful response, while the error path
                // passes null.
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

    public ObservableInt getType() {
        return type;
    }

}
