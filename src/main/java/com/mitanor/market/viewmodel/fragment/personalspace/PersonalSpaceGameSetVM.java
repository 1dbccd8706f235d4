/*
 * Pages through a user's game sets. Both paging hooks update the page through super and then call
 * loadGames. loadGames compares the target user with the signed-in user to choose between the
 * own-space list and the other-user list. setTargetUserId must run before paging starts.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PersonalSpaceGameSetVM extends SrlCommonVM<PersonalSpaceRepo> {

    private int targetUserId;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGames();
    }

    public void loadGames() {
        // Needs a signed-in user, because user.get() is dereferenced without a null check. A
        // target id of 0 chooses the own-space call only if the user's id is also 0.
        if (targetUserId == user.get().getUserId()) {//个人空间
            repository.getSpecialList(page.get(), targetUserId, createPageCallback());
        } else {//好友空间
            repository.getOtherSpecialList(page.get(), targetUserId, createPageCallback());
        }
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
}
