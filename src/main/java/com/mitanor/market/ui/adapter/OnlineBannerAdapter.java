/*
 * Feeds a banner carousel with app entries. Each page shows a cover, a logo, an optional watermark
 * icon, the name, a remark and a coloured title label. A tap first reports the click through the
 * shared HomeChoicenessRePo, then opens the app detail screen without waiting for that report. The
 * repository's subscriptions are released whenever a page holder is recycled.
 */
package com.mitanor.market.ui.adapter;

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

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.HomeChoicenessRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.youth.banner.adapter.BannerAdapter;

import annotation.NotNull;
import app.http.callback.ApiSubscriber;
import binding.CommonBindingAdapter;

import java.util.List;

public class OnlineBannerAdapter extends BannerAdapter<AppJson, OnlineBannerAdapter.OnlineBannerViewHolder> {
    /**
     * One repository instance is shared by every page of this adapter. The field is public and may
     * be replaced or set to null, which openDetail tolerates.
     */
    public HomeChoicenessRePo homeRepository = new HomeChoicenessRePo();

    public OnlineBannerAdapter(List<AppJson> datas) {
        super(datas);
    }


    @Override
    public void onBindView(OnlineBannerViewHolder holder, AppJson data, int position, int size) {
        CommonBindingAdapter.loadImage(holder.gameCover,
                data.getCover(),
                ContextCompat.getDrawable(holder.gameCover.getContext(), R.drawable.icon_default_third));

        CommonBindingAdapter.loadImage(holder.gameIcon,
                data.getLogo(),
                ContextCompat.getDrawable(holder.gameCover.getContext(), R.drawable.icon_default));

        String watermark = data.getWatermarkUrl();
        // The watermark view is hidden when there is no URL and shown again after loading
        // otherwise. Both branches are needed because a recycled holder may still carry the
        // previous page's visibility.
        if (TextUtils.isEmpty(watermark)) {
            holder.typeIcon.setVisibility(View.GONE);
        } else {
            CommonBindingAdapter.loadImage(holder.typeIcon,
                    watermark,
                    ContextCompat.getDrawable(holder.typeIcon.getContext(), R.drawable.icon_default));
            holder.typeIcon.setVisibility(View.VISIBLE);
        }

        holder.gameName.setText(data.getName());
        holder.gameRemark.setText(data.getRemark());

        ViewUtils.setLabel(holder.gameTitle, data.getTitle(), data.getTitleColor());
        // Debounced, so rapid repeat taps on the banner do not log the click and open the detail
        // screen twice.
        ClickUtils.applyGlobalDebouncing(holder.bannerLayout, view -> openDetail(data, view));
    }

    @Override
    public OnlineBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_online_banner, parent, false);
        return new OnlineBannerViewHolder(itemView);
    }

    public static class OnlineBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView gameCover;
        public ImageView gameIcon;
        public ImageView typeIcon;
        public TextView gameName;
        public TextView gameTitle;
        public TextView gameRemark;
        public ConstraintLayout bannerLayout;

        /**
         * Views are looked up once per holder and reused for every page later bound to it.
         */
        public OnlineBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            gameCover = itemView.findViewById(R.id.idGameCover);
            gameIcon = itemView.findViewById(R.id.idGameIcon);
            typeIcon = itemView.findViewById(R.id.idIvAppType);
            gameName = itemView.findViewById(R.id.idGameName);
            gameTitle = itemView.findViewById(R.id.idGameTitle);
            gameRemark = itemView.findViewById(R.id.idGameRemark);
            bannerLayout = itemView.findViewById(R.id.idBannerCl);
        }
    }

    private void openDetail(AppJson data, View view) {
        // Recreates the repository if it was cleared, so the click is still logged.
        if (homeRepository == null) {
            homeRepository = new HomeChoicenessRePo();
        }
        // Errors from the click log are ignored. Navigation happens right after this call and does
        // not depend on the log's outcome.
        homeRepository.logTurnAppClick(String.valueOf(data.getId()), new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {
            }
        });
        NewAppDetailActivity.launch(data.getId(),data.getType());
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull OnlineBannerViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs each time any page holder is recycled, and acts on the single shared repository
        // rather than on a per-page one.
        if (homeRepository != null) {
            homeRepository.unDisposable();
        }
    }
}
