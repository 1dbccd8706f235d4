/*
 * Holds a badge count and a badge-visibility flag as bindable observables for the mini-game home
 * screen; nothing here sets them, so their values come from outside callers.
 */
package com.mitanor.market.viewmodel.activity.minigame;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * @description：小游戏模块
 */
public class MiniGameHomeVM extends BaseTabVM {
    public final ObservableInt badgeCount = new ObservableInt();
    public final ObservableBoolean showBadge = new ObservableBoolean();

    public ObservableInt getBadgeCount() {
        return badgeCount;
    }

    public ObservableBoolean getShowBadge() {
        return showBadge;
    }
}
