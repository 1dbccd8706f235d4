/*
 * Binds a two-button row whose labels come from the first two entries of an observable coupon
 * list. The first button opens an in-app web page with a fixed URL and title. The second opens the
 * official game list with a fixed type and filter, titled by the second coupon's name. Both
 * buttons share one debounced click handler that switches on the view id.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvCouponsBinding;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.repository.entry.choiceness.CouponsInfo;
import com.mitanor.market.ui.activity.onlinegame.NewOfficialGameActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

public class ItemCouponsStyle extends ItemBase {
    /**
     * Filled by the list constructor or by addCoupons, and entries only accumulate. convert reads
     * just indices 0 and 1, so at least two entries are required before binding.
     */
    public ObservableList<CouponsInfo> coupons = new ObservableArrayList<>();

    public ItemCouponsStyle() {

    }

    public ItemCouponsStyle(List<CouponsInfo> couponsInfoList) {
        coupons.addAll(couponsInfoList);
    }

    private void onItemClick(ItemRvCouponsBinding binding, View view) {
        int id = view.getId();

        switch (id) {
            case R.id.coupon: {
                // The activity is started through MyApp.getInstance2() rather than the button's
                // context, with FLAG_ACTIVITY_NEW_TASK set on the intent.
                Intent intent = new Intent(binding.coupon.getContext(), WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", "https://h5.appstore.example/apps/welfare/coupon?index=1");
                intent.putExtra("webViewTitle", "代金券");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getInstance2().startActivity(intent);
            }
            break;
            case R.id.speed: {
                Bundle bundle = new Bundle();
                bundle.putInt("type_official_game", 105);
                // The screen title is the second coupon's name, the same text shown on the speed
                // button, so both follow whatever sits at index 1.
                bundle.putString("label_title", coupons.get(1).getName());
                bundle.putParcelable("official_game_filter", new TypeJson(5, "加速版", true));
                ActivityNavigator.startActivity(bundle, NewOfficialGameActivity.class);
            }
            break;
            default:
                break;
        }
    }

    public ObservableList<CouponsInfo> getCoupons() {
        return coupons;
    }

    /**
     * Appends without clearing, and existing entries keep their positions, so the two labels
     * change only if the list held fewer than two entries before.
     */
    public void addCoupons(List<CouponsInfo> counpons) {
        coupons.addAll(counpons);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_coupons;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvCouponsBinding binding = (ItemRvCouponsBinding) holder.getBinding();
        binding.coupon.setText(coupons.get(0).getName());
        binding.speed.setText(coupons.get(1).getName());
        ClickUtils.applySingleDebouncing(
                new View[]{binding.coupon, binding.speed},
                view -> onItemClick(binding, view)
        );
    }
}
