/*
 * Feeds a banner carousel with welfare activities. Each page shows a guide image; tapping it logs
 * an event through UmengManager and then opens the activity's H5 URL in the current screen.
 */
package com.mitanor.market.ui.adapter;

import app.push.UmengManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.utils.ActivityNavigator;
import com.youth.banner.adapter.BannerAdapter;

import binding.CommonBindingAdapter;

import java.util.List;

public class WelfareActivitieAdapter extends BannerAdapter<WelfareActivitie, WelfareActivitieAdapter.WelfareActivitieViewHolder> {
    public User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public WelfareActivitieAdapter(List<WelfareActivitie> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(WelfareActivitieViewHolder holder, WelfareActivitie data, int position, int size) {
        // Loads the guide image with the default third icon as placeholder, resolved from the
        // image view's own context.
        CommonBindingAdapter.loadImage(holder.coverImage, data.getGuideImage(), holder.coverImage.getContext().getResources().getDrawable(R.drawable.icon_default_third));
        // The click is attached to the image itself and debounced, so repeated taps fire once.
        ClickUtils.applyGlobalDebouncing(holder.coverImage, view -> openActivity(data, view));
    }

    private void openActivity(WelfareActivitie data, View view) {
        // Logged before navigating, with the same event name for every activity, so the event
        // alone does not tell activities apart.
        UmengManager.logEvent("event_welfare_tab_activity");
        ActivityNavigator.openUrlInCurrentActivity(data.getH5Url());
    }

    @Override
    public WelfareActivitieViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WelfareActivitieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_welfare_activitie, parent, false));
    }

    /**
     * Caches the cover image view, looked up once when the holder is created.
     */
    public class WelfareActivitieViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;

        public WelfareActivitieViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.game_cover);
        }
    }
}
