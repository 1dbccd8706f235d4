/*
 * Shows one large recommended-game card backed by an observable field. Tapping the content area
 * opens that game's detail screen. The game is read when the tap happens, so an app set later
 * through setAppInfo becomes the target.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemBtGameRecommendBigStyleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

public class ItemBtGameRecommendBigStyle extends ItemBase {

    /**
     * setAppInfo and the constructor change the value inside this field rather than replacing the
     * field itself.
     */
    public ObservableField<AppJson> appInfo=new ObservableField<>();

    public ItemBtGameRecommendBigStyle() {
    }

    public ItemBtGameRecommendBigStyle(AppJson appJson) {
        this.appInfo.set(appJson);
    }

    public ObservableField<AppJson> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJson appJson) {
        this.appInfo.set(appJson);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_bt_game_recommend_big_style;
    }


    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemBtGameRecommendBigStyleBinding binding = (ItemBtGameRecommendBigStyleBinding) holder.getBinding();
        // Single debouncing drops quick repeat taps on this view.
        ClickUtils.applySingleDebouncing(binding.contentLayout, this::onDetailClick);
    }
    /**
     * Throws if no app has been set.
     */
    private void onDetailClick(View view){
        NewAppDetailActivity.launch(appInfo.get().getId(),appInfo.get().getType());
    }
}
