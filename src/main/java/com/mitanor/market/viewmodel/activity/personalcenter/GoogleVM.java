/*
 * Fetches a list of apps for the device's API level through AppRePo.getGoogleService and hands it
 * to the caller's callback. The five observable app fields are only exposed through getters; no
 * method here writes them.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import app.simulator.ResultCallback;

import android.os.Build;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AppRePo;

import java.util.List;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class GoogleVM extends BaseVM<AppRePo> {
    public final ObservableField<AppJson> primaryApp = new ObservableField<>();
    public final ObservableField<AppJson> secondaryApp = new ObservableField<>();
    public final ObservableField<AppJson> tertiaryApp = new ObservableField<>();
    public final ObservableField<AppJson> quaternaryApp = new ObservableField<>();
    public final ObservableField<AppJson> quinaryApp = new ObservableField<>();


    public ObservableField<AppJson> getSecondaryApp() {
        return secondaryApp;
    }

    public ObservableField<AppJson> getTertiaryApp() {
        return tertiaryApp;
    }

    public ObservableField<AppJson> getQuinaryApp() {
        return quinaryApp;
    }

    public ObservableField<AppJson> getQuaternaryApp() {
        return quaternaryApp;
    }

    public ObservableField<AppJson> getPrimaryApp() {
        return primaryApp;
    }

    /**
     * Build.VERSION.SDK_INT is passed as the request parameter. The callback may be null. It runs
     * only for a successful response; on error or failure the loading is hidden and the callback
     * is never called.
     */
    public void loadGoogleApps(ResultCallback<List<AppJson>> callback) {
        showLoading();
        repository.getGoogleService(Build.VERSION.SDK_INT, new ApiSubscriber<List<AppJson>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }
}
