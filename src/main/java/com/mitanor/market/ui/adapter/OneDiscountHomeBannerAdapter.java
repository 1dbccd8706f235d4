/*
 * Feeds a banner carousel with discount entries. Each page loads the entry's gif URL with rounded
 * corners and opens the app detail screen on tap. Holders are inflated from a fixed layout and
 * look up their views once; binding only loads the image and attaches the click handler.
 */
package com.mitanor.market.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import binding.CommonBindingAdapter;

import java.util.List;

public class OneDiscountHomeBannerAdapter extends BannerAdapter<AppJsonOfficial, OneDiscountHomeBannerAdapter.BannerViewHolder> {
    public OneDiscountHomeBannerAdapter(List<AppJsonOfficial> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppJsonOfficial data, int position, int size) {
        // The 8 dp corner radius is converted to pixels for the current screen. The default third
        // icon serves as placeholder.
        CommonBindingAdapter.loadRoundedImageDefault(holder.gameCover, data.getGif(), ContextCompat.getDrawable(holder.gameCover.getContext(), R.drawable.icon_default_third), SizeUtils.dp2px(8.0F));

        // Global debouncing drops rapid repeat taps, so a double tap does not open the detail
        // screen twice.
        ClickUtils.applyGlobalDebouncing(holder.rootLayout, view -> openAppDetail(data, view));
    }

    private void openAppDetail(AppJsonOfficial data, View view) {
        // Only the entry's id and type are passed on; the view argument is not read.
        NewAppDetailActivity.launch(data.getId(),data.getType());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_one_discount_home_banner_child, viewGroup, false));
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView gameCover;
        public FrameLayout rootLayout;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.idClRoot);
            gameCover = itemView.findViewById(R.id.game_cover);
        }
    }
}
