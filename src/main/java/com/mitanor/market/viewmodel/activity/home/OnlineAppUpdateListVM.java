/*
 * Holds three observable counters for the upgrade list screen, each starting at 0 and exposed by a
 * getter for binding; this class itself never writes them.
 */
package com.mitanor.market.viewmodel.activity.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 在线升级列表
 */
public class OnlineAppUpdateListVM extends SrlCommonVM {
    public ObservableInt upgradableCount = new ObservableInt();
    public ObservableInt ignoredCount = new ObservableInt();
    public ObservableInt updatedCount = new ObservableInt();

    public ObservableInt getUpgradableCount() {
        return upgradableCount;
    }

    public ObservableInt getIgnoredCount() {
        return ignoredCount;
    }

    public ObservableInt getUpdatedCount() {
        return updatedCount;
    }
}
