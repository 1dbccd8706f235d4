/*
 * Contract for the parent that hosts netplay drawer pages: the friend detail page calls its onBack
 * and onFriendDeleted; the other methods take fragments to show, clicked ranks and game
 * selections.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import androidx.fragment.app.Fragment;

/**
 * 联机抽屉宿主接口。
 */
public interface NetplayDrawerHost {
    String DRAWER_FRIEND_DETAIL = "drawer_friend_detail";
    String DRAWER_SEARCH = "drawer_search";
    String DRAWER_USER_LIST = "drawer_user_list";

    void showFragment(Fragment fragment, String rootContentTitle);

    boolean onBack();

    void onUserClick(int rankFromZero);

    void onFriendDeleted();

    void onGameSelected(int roomId, String gameName);
}
