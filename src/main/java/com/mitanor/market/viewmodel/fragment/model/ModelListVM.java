/*
 * Loads a paged list of topics for a model screen in one of two modes chosen by orderType: a
 * search filtered by the selections held in paramList, or the user's favourite topics. Refresh and
 * load-more run the base paging step and then rebuild the request from the current orderType and
 * filters, so a change to either takes effect on the next load. Like and unlike report success
 * through a Boolean callback.
 */
package com.mitanor.market.viewmodel.fragment.model;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelListVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Each bean adds one query key, its param name, but only when it has selected ids.
     */
    public ObservableArrayList<BrandParamsBean> paramList = new ObservableArrayList<>();

    /**
     * Starts at 0; values 0 to 2 pick the filtered search, 3 and 4 the favourites list, and any
     * other value loads nothing.
     */
    public final ObservableInt orderType = new ObservableInt();

    /**
     * 帖子点赞
     */
    public void voteTopic(int topicId, ResultCallback<Boolean> callback) {
        // The callback gets true only for a successful response; an error shows its message and
        // yields false.
        repository.setTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    public void loadModels() {
        // Read once, so the whole request is built from a single value even if the field changes
        // meanwhile.
        int orderType = this.orderType.get();
        Map<String, Object> map = new HashMap<>();
        switch (orderType) {
            case 0:
            case 1:
            case 2:
                if (paramList.size() > 0) {
                    for (BrandParamsBean paramsBean : paramList) {
                        List<Integer> paramIds = paramsBean.getSelectedParamsId();
                        // Beans with null or empty selections add no key; if two beans share a
                        // param name, the later one overwrites the earlier.
                        if (paramIds != null && paramIds.size() > 0) {
                            // Ids are joined with commas, for example selected ids 3 and 7 are
                            // sent as "3,7".
                            map.put(paramsBean.getParam(), TextUtils.join(",", paramIds));
                        }
                    }
                }
                // 0 is sent as order_type 2, so 0 and 2 yield the same request, while 1 is sent as
                // 1.
                map.put("order_type", orderType == 0 ? 2 : orderType);
                repository.searchTopicsMobile(map, page.get(), createV12Callback());
                break;
            case 3:
            case 4:
                // Maps 3 to type 1 and 4 to type 2; paramList filters are not sent in this mode.
                map.put("type", orderType - 2);
                repository.getUserFavTopicsV1(map, page.get(), createV12Callback());
                break;
            // Any other value issues no request at all, so nothing reaches the list callback.
            default:
                break;
        }
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadModels();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadModels();
    }

    /**
     * 取消帖子点赞
     */
    public void cancelTopicVote(int topicId, ResultCallback<Boolean> callback) {
        // Same contract as voteTopic against the unlike endpoint.
        repository.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException apiException) {
                showMessage(apiException.getMessage());
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) callback.onResult(response.isSuccess());
            }
        });
    }

    public ObservableArrayList<BrandParamsBean> getParamList() {
        return paramList;
    }

    public ObservableInt getOrderType() {
        return orderType;
    }
}
