/*
 * Binds a reservation row for one AppJson. convert only attaches debounced click handling to the
 * game area and the reservation control, and onItemClick routes each tap by view id. A tap on the
 * game area opens the detail screen. A tap on the reservation control posts the app id under the
 * "clickReservation" bus tag for whichever subscriber handles it.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAdGameReservationBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import adapter.item.ItemBase;

public class ItemGameResercation extends ItemBase {
    public ObservableField<AppJson> appJson = new ObservableField<>();

    public int gameType;

    private void onItemClick(View view) {
        // Ids other than these two fall through with no action; both branches read appJson, so it
        // must be set before a click arrives.
        switch (view.getId()) {
            case R.id.game_layout:
                NewAppDetailActivity.launch(getAppJson().get().getId(),getAppJson().get().getType());
                break;
            case R.id.reservation:
                BusUtils.post("clickReservation", getAppJson().get().getId());
                break;
        }
    }

    public int getGameType() {
        return gameType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_ad_game_reservation;
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAdGameReservationBinding bd = (ItemRvAdGameReservationBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(new View[]{bd.gameLayout, bd.reservation}, view -> onItemClick(view));
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
