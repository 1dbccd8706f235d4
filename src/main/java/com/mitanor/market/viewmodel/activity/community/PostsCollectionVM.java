/*
 * Loads the current user's paged list from one of two repositories, chosen by type. Refresh and
 * load-more each update the base paging state before reloading. onDestroy also releases the extra
 * personal-space repository after the base cleanup.
 */
package com.mitanor.market.viewmodel.activity.community;

import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PostsCollectionVM extends SrlCommonVM<CollectionRepo> {

    public int type;
    public final PersonalSpaceRepo personalSpaceRepo = new PersonalSpaceRepo();

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCollections();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCollections();
    }

    public int getType() {
        return type;
    }

    public void loadCollections() {
        // The user id falls back to 0 when there is no user holder or it holds no user, so the
        // request still goes out instead of failing here.
        int userId = user == null || user.get() == null ? 0 : user.get().getUserId();
        // type 为 0 时走个人空间仓库，否则走收藏仓库
        if (type == 0) {
            personalSpaceRepo.getOtherSpecialList(page.get(), userId, createPageCallback());
        } else {
            repository.loadUserFavCollections(page.get(), userId, createPageCallback());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (personalSpaceRepo != null) personalSpaceRepo.unDisposable();
    }
}
