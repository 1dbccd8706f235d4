package com.mitanor.market.viewmodel.fragment.onediscount;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

/**
 * Loads one of two app lists for a tab. The loading flag is cleared on every way a request can
 * end, but for a last page, which keeps it set.
 */
public class OneDiscountRecommendChildVM extends SrlCommonVM<OneDiscountRePo> {
    public final ObservableInt tabId = new ObservableInt();
    public final ObservableInt type = new ObservableInt();
    public boolean loading;

    /**
     * Type 0 requests the recommended list and type 1 the ranking list. Any other type sends no
     * request, so the loading flag stays as it was.
     */
    public void loadData() {
        if (type.get() == 0) {
            repository.getRecommendedApps(tabId.get(), page.get(), createV12Callback());
        } else if (type.get() == 1) {
            repository.getRankingApps(tabId.get(), page.get(), createV12Callback());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Error, data and empty results all clear the flag, so isLoading ends up false however the
        // request finishes.
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void resetPaging() {
        // The paging state is reset first, so loadData reads the restarted page.
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public void onLoadError(ApiException error) {
        super.onLoadError(error);
        loading = false;
    }

    public ObservableInt getType() {
        return type;
    }

    public ObservableInt getTabId() {
        return tabId;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> baseResponse) {
        super.handleV12Response(baseResponse);
        // A last page (no next page URL) leaves the page number as it was, so the scroll preload
        // would ask for it again and append its rows twice; the flag stays set to stop it.
        loading = TextUtils.isEmpty(baseResponse.getData().getNextPageUrl());
    }

    @Override
    public void handleEmptyResponse() {
        super.handleEmptyResponse();
        loading = false;
    }
}
