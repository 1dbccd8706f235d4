/*
 * View model for a paged friend list. Resetting paging and switching to load-more mode both run
 * the parent hook first, then call loadFriends. loadFriends reads the current page value and
 * passes it to the repository with the callback built by createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.attention;

import com.mitanor.market.repository.source.attention.AttentionFriendRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.Collection;
import java.util.List;

/**
 * @Description 好友列表
 */
public class AttentionFriendListVM extends SrlCommonVM<AttentionFriendRePo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadFriends();
    }


    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadFriends();
    }

    /**
     * Adds nothing to the parent's conversion and only passes the list through.
     */
    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        return super.toCollection(pageResponseList);
    }

    public void loadFriends() {
        repository.loadFriends(page.get(), createV12Callback());
    }
}
