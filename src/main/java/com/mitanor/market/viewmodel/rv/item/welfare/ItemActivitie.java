/*
 * Shows a banner of welfare activities and keeps its adapter's user in step with login events.
 * convert builds a new WelfareActivitieAdapter on every bind and hands it the current user.
 * userIsLogined stores the incoming user and, once an adapter exists, passes it on. A login that
 * arrives before the first bind is therefore picked up by the next convert.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWelfareActivitieBinding;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.ui.adapter.WelfareActivitieAdapter;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * @ClassName ItemActivitie.java
 * @Description 福利-活动广告位
 */
public class ItemActivitie extends BaseItemMineMultItem {
    public List<WelfareActivitie> activities;
    public WelfareActivitieAdapter adapter;

    public List<WelfareActivitie> getActivities() {
        return activities;
    }

    public void setActivities(List<WelfareActivitie> activities) {
        this.activities = activities;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_activitie;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareActivitieBinding binding = (ItemWelfareActivitieBinding) holder.getBinding();
        // A single activity gets no page indicator; two or more get a circle indicator.
        if (activities.size() > 1) {
            binding.imageBanner.setIndicator(new CircleIndicator(holder.itemView.getContext()));
        }
        adapter = new WelfareActivitieAdapter(activities);
        adapter.setUser(user);

        binding.imageBanner.setAdapter(adapter);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // Null and a non-positive user id both count as logged out, so this handler only passes on
        // null or a user with a positive id.
        if (user == null || user.getUserId() <= 0) {
            user = null;
        }
        this.user = user;
        if(adapter != null) {
            adapter.setUser(user);
        }
    }
}
