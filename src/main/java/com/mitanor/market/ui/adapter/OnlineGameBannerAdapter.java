/*
 * Supplies pages for a banner of online game entries. A holder is inflated from the item layout,
 * and it caches its child views once. Each bind loads the cover and logo images, sets the name and
 * remark text, and attaches a debounced click that opens the app detail screen for that entry's
 * id.
 */
package com.mitanor.market.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import binding.CommonBindingAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;

import java.util.List;

public class OnlineGameBannerAdapter extends BannerAdapter<AppJson, OnlineGameBannerAdapter.BannerViewHolder> {

    /**
     * The list goes straight to the BannerAdapter base, which holds the entries each bind draws
     * from.
     */
    public OnlineGameBannerAdapter(List<AppJson> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_online_game_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppJson data, int position, int size) {
        // The cover and the logo each pass their own fallback drawable to loadImage, so the two
        // image kinds can differ.
        CommonBindingAdapter.loadImage(holder.coverView, data.getCover(), holder.coverView.getContext().getResources().getDrawable(R.drawable.icon_default_third));
        CommonBindingAdapter.loadImage(holder.iconView, data.getLogo(), holder.iconView.getContext().getResources().getDrawable(R.drawable.icon_default));
        holder.nameView.setText(data.getName());
        holder.descriptionView.setText(data.getRemark());

        // The click is registered again on every bind, so the lambda captures the entry now shown
        // on this reused holder. Global debouncing keeps rapid taps from starting the detail
        // screen twice.
        ClickUtils.applyGlobalDebouncing(holder.contentLayout, view -> {
            Bundle bundle = new Bundle();
            // The detail screen is told which app to show only through this "appId" key.
            bundle.putInt("appId", data.getId());
            ActivityUtils.startActivity(bundle, AppDetailActivity.class);
        });
    }

    /**
     * Child views are looked up once per holder, so a bind only sets data.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public ImageView iconView;
        public TextView nameView;
        public TextView descriptionView;
        public RelativeLayout contentLayout;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.game_cover);
            iconView = itemView.findViewById(R.id.game_icon);
            nameView = itemView.findViewById(R.id.game_name);
            descriptionView = itemView.findViewById(R.id.game_des);
            contentLayout = itemView.findViewById(R.id.content_rl);
        }
    }
}
