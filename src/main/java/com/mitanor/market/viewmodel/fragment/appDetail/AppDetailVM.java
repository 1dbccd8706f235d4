/*
 * Holds the app detail for a detail page and derives two category flags from it for the view.
 * updateAppDetail stores the detail, clears hasSpeed and hasGoogle, then walks the categories: id
 * 211 sets hasGoogle and uses the category name as clickerLabel, and id 133 sets hasSpeed and uses
 * it as speedLabel. openSpeedPage opens one of two activities depending on the value passed.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.appDetail.SpeedListActivity;
import com.mitanor.market.ui.activity.personalcenter.GoogleActivity;

import viewmodel.BaseVM;

public class AppDetailVM extends BaseVM<AppDetailRePo> {
    public final int googleCategoryId = 211;
    public final int speedCategoryId = 133; // 133：加速
    public ObservableField<AppDetailInfo> appDetail = new ObservableField<>();
    public ObservableBoolean hasSpeed = new ObservableBoolean(false);
    public ObservableBoolean hasGoogle = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Default labels, shown until a matching category supplies its own name.
     */
    public ObservableField<String> speedLabel = new ObservableField<>("X20加速");
    public ObservableField<String> clickerLabel = new ObservableField<>("点击器");

    public void openSpeedPage(int speed) {
        // Value 2 opens GoogleActivity with no extras; any other value, say 1, opens
        // SpeedListActivity with a bundle whose type is 1.
        if (speed == 2) {
            startActivity(GoogleActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", speed);
            startActivity(SpeedListActivity.class, bundle);
        }
    }

    public ObservableField<String> getSpeedLabel() {
        return speedLabel;
    }

    public void setAppDetailField(ObservableField<AppDetailInfo> appDetail) {
        // Swaps the field object itself, so a binding made to the previous object keeps that
        // instance.
        this.appDetail = appDetail;
    }

    public void updateAppDetail(AppDetailInfo appDetailInfo) {
        this.appDetail.set(appDetailInfo);
        // A missing detail or category list clears both flags but leaves speedLabel and
        // clickerLabel at their last values.
        if (appDetailInfo == null || appDetailInfo.getCategories() == null) {
            hasSpeed.set(false);
            hasGoogle.set(false);
            return;
        }
        // Inside the loop the flags are only ever set true, so both are cleared before it and
        // reflect only the new categories.
        hasSpeed.set(false);
        hasGoogle.set(false);
        // If several categories share an id, the name of the last one wins.
        for (ClassifyInfo classifyInfo : appDetailInfo.getCategories()) {
            if (classifyInfo.getId() == googleCategoryId) {
                clickerLabel.set(classifyInfo.getName());
                hasGoogle.set(true);
            } else if (classifyInfo.getId() == speedCategoryId) {
                speedLabel.set(classifyInfo.getName());
                hasSpeed.set(true);
            }
        }

    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableField<AppDetailInfo> getAppDetail() {
        return appDetail;
    }


    public ObservableBoolean getHasGoogle() {
        return hasGoogle;
    }

    public ObservableField<String> getClickerLabel() {
        return clickerLabel;
    }

    public ObservableBoolean getHasSpeed() {
        return hasSpeed;
    }
}
