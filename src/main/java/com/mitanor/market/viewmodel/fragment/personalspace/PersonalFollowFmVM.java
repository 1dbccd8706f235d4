/*
 * Pages through a user's followed accounts or fans, picking the repository call from type and
 * sending the current page and userId. Both fields must be set before a reload, because
 * resetPaging and setLoadMoreMode start loadData right away.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @ClassName PersonalFollowFmVM
 * @Description 我的粉丝和关注
 */
public class PersonalFollowFmVM extends SrlCommonVM<PersonalSpaceRepo> {
    // 100 我的关注 101 我的粉丝
    public int type;

    public int userId;

    public int getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Super runs first so loadData reads the page value the superclass has just set.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public int getType() {
        return type;
    }

    public void loadData() {
        switch (type) {
            case 100:
                repository.getMyFavorites(page.get(), userId, createPageCallback());
                break;
            case 101:
                repository.getMyFans(page.get(), userId, createPageCallback());
                break;
            // Any other type, such as the default 0 before setType is called, sends no request.
            default:
                break;
        }
    }
}
