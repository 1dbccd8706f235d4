/*
 * Loads three lists for the discount recommend screen, each through its own repository call:
 * recommend categories, welfare activities and ranking categories. Each method hands successful
 * data to an optional callback and, on failure, does nothing beyond hideLoading. Welfare
 * activities are split: any with id 1 is posted as a sticky bus event instead of being returned,
 * and the rest go to the callback.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import app.simulator.ResultCallback;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.onediscount.OneDiscountClassify;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class OneDiscountHomeRecommendVM extends BaseTabVM<OneDiscountRePo> {

    public void loadClassifies(ResultCallback<List<OneDiscountClassify>> callback) {
        this.repository.getRecommendCategories(new ApiSubscriber<List<OneDiscountClassify>>() {
            @Override
            public void onData(BaseResponse<List<OneDiscountClassify>> data) {
                super.onData(data);
                // hideLoading runs before the success check, so loading ends with the server
                // message even when the response failed; the callback runs only on success and
                // only when it is non-null.
                OneDiscountHomeRecommendVM.this.hideLoading(data.getMsg());
                if (data.isSuccess() && null != callback) {
                    callback.onResult(data.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors only end loading with the exception message; the callback is not called.
                OneDiscountHomeRecommendVM.this.hideLoading(e.getMessage());
            }
        });
    }

    public void loadActivities(ResultCallback<List<WelfareActivitie>> callback) {
        this.repository.getWelfareActivities(new ApiSubscriber<List<WelfareActivitie>>() {
            @Override
            public void onData(BaseResponse<List<WelfareActivitie>> data) {
                super.onData(data);
                OneDiscountHomeRecommendVM.this.hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    List<WelfareActivitie> welfareActivities = data.getData();

                    if (null == welfareActivities) {
                        welfareActivities = new ArrayList<>();//放置为空
                    }
                    List<WelfareActivitie> activities = new ArrayList<>();

                    // A null or empty payload still reaches the callback, as an empty list.
                    if (!welfareActivities.isEmpty()) {
                        for (int i = 0; i < welfareActivities.size(); i++) {
                            WelfareActivitie activitie = welfareActivities.get(i);
                            if (activitie != null) {
                                // Each non-null activity with id 1 is posted to
                                // one_discount_home_activities_tag_sticky and kept out of the
                                // returned list; null entries are skipped.
                                if (activitie.getId() == 1) {
                                    BusUtils.postSticky("one_discount_home_activities_tag_sticky", activitie);
                                } else {
                                    activities.add(activitie);
                                }
                            }
                        }
                    }

                    if (null != callback) {
                        callback.onResult(activities);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                OneDiscountHomeRecommendVM.this.hideLoading(e.getMessage());
            }
        });
    }

    public void loadClassifyTabs(ResultCallback<List<OneDiscountClassify>> callback) {
        this.repository.getRankingCategories(new ApiSubscriber<List<OneDiscountClassify>>() {
            @Override
            public void onData(BaseResponse<List<OneDiscountClassify>> data) {
                super.onData(data);
                // Success here does not call hideLoading; only onError ends loading in this
                // method.
                if (data.isSuccess()) {
                    if (null != callback) {
                        callback.onResult(data.getData());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                OneDiscountHomeRecommendVM.this.hideLoading(e.getMessage());
            }
        });
    }
}
