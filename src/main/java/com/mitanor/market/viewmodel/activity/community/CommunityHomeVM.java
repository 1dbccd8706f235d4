/*
 * Holds two bindable values for a tab screen, an unread count and an unread flag; nothing in this
 * class keeps them in step, so callers must set both.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class CommunityHomeVM extends BaseTabVM {
    public final ObservableInt unreadCount = new ObservableInt();

    public final ObservableBoolean hasUnread = new ObservableBoolean();

    public ObservableInt getUnreadCount() {
        return unreadCount;
    }

    public ObservableBoolean getHasUnread() {
        return hasUnread;
    }
}
