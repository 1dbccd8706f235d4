/*
 * List item that shows one advertised app as a large picture. Tapping the cover logs an ad click
 * for adId, then opens that app's detail screen. appJson must be set before a tap, because the
 * click reads its id and type.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.R;
import app.http.callback.ApiSubscriber;
import com.mitanor.market.databinding.ItemAdBigPictureBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AdRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

public class ItemAdBigPicture extends ItemBase {
    public AppJson appJson;
    public int adId;
    public int pageId;

    public ItemAdBigPicture(int adId, int pageId) {
        this.adId = adId;
        this.pageId = pageId;
    }

    /**
     * The report is sent first, then the screen launches without waiting for the server's answer.
     */
    private void onClick(View view) {
        reportAd(String.valueOf(adId));
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_ad_big_picture;
    }

    public AppJson getAppJson() {
        return appJson;
    }

    /**
     * Fire-and-forget: the empty onError drops any failure, and no success handling is added.
     */
    public final void reportAd(String adActionId) {
        new AdRePo().logAdClick(adActionId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

        });
    }

    public void setAppJson(AppJson appJson) {
        this.appJson = appJson;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // 图片
        ItemAdBigPictureBinding viewBinding = (ItemAdBigPictureBinding) holder.getBinding();
        // Global debouncing counts rapid taps across all globally debounced views as one. A double
        // tap therefore does not log two clicks or open two screens.
        ClickUtils.applyGlobalDebouncing(viewBinding.gameCover, view -> onClick(view));
    }
}
