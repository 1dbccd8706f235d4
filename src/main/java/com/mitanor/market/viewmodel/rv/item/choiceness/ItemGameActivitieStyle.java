/*
 * Binds a single activity banner row. The item holds the activity info in an observable field and
 * attaches a debounced click to the whole row, which opens the info's schema in the current
 * activity.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GameActivitieInfo;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemGameActivitieStyle extends ItemBase {
    public ObservableField<GameActivitieInfo> activityInfo = new ObservableField<>();

    public ItemGameActivitieStyle() {

    }

    public ItemGameActivitieStyle(GameActivitieInfo infos) {
        this.activityInfo.set(infos);
    }

    private void openSchema(View view) {
        // The field is read when the click happens, not at bind time, so a value set later through
        // setActivityInfo is the one that opens; it must be non-null by then.
        ActivityNavigator.openUrlInCurrentActivity(this.activityInfo.get().getSchema());
    }

    public ObservableField<GameActivitieInfo> getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(GameActivitieInfo activityInfo) {
        this.activityInfo.set(activityInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_activitie_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ClickUtils.applySingleDebouncing(holder.itemView, this::openSchema);
    }
}
