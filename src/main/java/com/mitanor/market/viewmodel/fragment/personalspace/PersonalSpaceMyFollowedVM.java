/*
 * Holds a userId and forwards a type filter as a message only when the load state's parity differs
 * from it.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import app.repository.CommonParamsRepository;
import viewmodel.BaseVM;

/**
 * @ClassName PersonalSpaceMyFollowedVM
 * @Description 我的关注和收藏
 */
public class PersonalSpaceMyFollowedVM extends BaseVM<CommonParamsRepository<?>> {

    public int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void filterByType(int type) {
        // With loadState 3 and type 1, 3 % 2 equals 1 and the call returns; with loadState 4 the
        // message is sent.
        if (loadState.get() % 2 == type)
            return;
        showMessage(true, "", type, 2);
    }

    public int getUserId() {
        return userId;
    }
}
