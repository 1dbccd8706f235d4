/*
 * Binds app records into banner pages, each showing a cover, a logo, an optional tip badge, the
 * name, and either property labels or a remark. onCreateHolder inflates one page layout, and the
 * view holder looks up its child views once; onBindView fills them for each item. Tapping a page's
 * content area goes through debouncing to openAppDetail, which logs an analytics event and opens
 * the detail screen by the record's id and type.
 */
package com.mitanor.market.ui.adapter;

import app.push.UmengManager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class WelfareBannerAdapter extends BannerAdapter<AppJson, WelfareBannerAdapter.WelfareBannerViewHolder> {
    public WelfareBannerAdapter(List<AppJson> datas) {
        super(datas);
    }

    @Override
    public WelfareBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_welfare_banner, parent, false);
        return new WelfareBannerViewHolder(view);
    }

    /**
     * Every branch below sets visibility explicitly, because a recycled holder can still carry the
     * state left by the previous item.
     */
    @Override
    public void onBindView(WelfareBannerViewHolder holder, AppJson data, int position, int size) {
        //背景
        CommonBindingAdapter.loadImage(holder.coverImage,
                data.getCover(),
                ContextCompat.getDrawable(holder.coverImage.getContext(), R.drawable.icon_default_third));
        //game icon
        CommonBindingAdapter.loadImage(holder.iconImage,
                data.getLogo(),
                ContextCompat.getDrawable(holder.coverImage.getContext(), R.drawable.icon_default));
        //tag
        List<?> tips = data.getTips();
        // A null or empty tip list, or an empty first tip, hides both the badge text and its
        // background.
        if (tips != null && tips.size() > 0) {
            // The list is untyped, so this cast expects its first element to be a string; a
            // non-string element throws ClassCastException.
            String tipName = (String) tips.get(0);//仅获取第一个tip
            if (!TextUtils.isEmpty(tipName)) {
                holder.tipText.setText(tipName);
                // The background is shown and hidden together with the tip text, so the badge
                // never appears without its label.
                holder.topBackground.setVisibility(View.VISIBLE);
                holder.tipText.setVisibility(View.VISIBLE);
            } else {
                holder.tipText.setVisibility(View.GONE);
                holder.topBackground.setVisibility(View.GONE);
            }
        } else {
            holder.tipText.setVisibility(View.GONE);
            holder.topBackground.setVisibility(View.GONE);
        }
        //game name
        holder.nameText.setText(data.getName());
        // There are three layouts. No properties shows the remark alone. Two or more fill both
        // labels from the first two entries, so [A, B, C] shows A and B and drops C. Exactly one
        // fills the first label and hides the second.
        List<String> properties = data.getProperties();
        //属性
        if (properties == null || properties.size() == 0) {
            holder.descText.setText(data.getRemark());
            holder.attributeText1.setVisibility(View.GONE);
            holder.attributeText2.setVisibility(View.GONE);
            holder.descText.setVisibility(View.VISIBLE);
        } else if (properties.size() > 1) {
            holder.descText.setVisibility(View.GONE);
            holder.attributeText1.setText(properties.get(0));
            holder.attributeText2.setText(properties.get(1));
            holder.attributeText1.setVisibility(View.VISIBLE);
            holder.attributeText2.setVisibility(View.VISIBLE);
        } else {
            // This is the single-property case, so the remark and the second label are both
            // hidden.
            holder.descText.setVisibility(View.GONE);
            holder.attributeText2.setVisibility(View.GONE);
            holder.attributeText1.setText(properties.get(0));
            holder.attributeText1.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind so that it captures this item. Global debouncing
        // shares one window across views, which blocks a rapid second tap on any page.
        ClickUtils.applyGlobalDebouncing(holder.contentLayout, view -> {
            //launch to detailAct
            openAppDetail(data, view);
        });
    }

    public static class WelfareBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public View topBackground;
        public ImageView iconImage;
        public TextView tipText;
        public TextView nameText;
        public TextView descText;
        public TextView attributeText1;
        public TextView attributeText2;
        public ConstraintLayout contentLayout;

        /**
         * The child views are found once per holder, and onBindView then reuses the cached
         * references for every item this holder shows.
         */
        public WelfareBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.game_cover);
            topBackground = itemView.findViewById(R.id.idVTopBg);
            iconImage = itemView.findViewById(R.id.game_icon);
            tipText = itemView.findViewById(R.id.idTvTip);
            nameText = itemView.findViewById(R.id.game_name);
            descText = itemView.findViewById(R.id.game_des);
            attributeText1 = itemView.findViewById(R.id.idTvAttribute1);
            attributeText2 = itemView.findViewById(R.id.idTvAttribute2);
            contentLayout = itemView.findViewById(R.id.content_rl);
        }
    }

    /**
     * This is static, so callers can reuse it outside the adapter. It logs the banner tap event
     * before opening the detail screen.
     */
    public static void openAppDetail(AppJson appJson, View view) {
        UmengManager.onEvent("event_home_choiceness_banner");
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }
}
