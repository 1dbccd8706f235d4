/*
 * The type field picks which repository call loads each page. Type 104 loads favourite apps, and
 * type 105 loads the user's favourite collections. Both resetPaging and setLoadMoreMode update
 * paging through super before loading, so setType must be called before either one. Any other
 * type, including the default 0, loads nothing.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 我的关注 游戏
 */
public class MyFollowedGamesVM extends SrlCommonVM<CollectionRepo> {

    private int type;

    private void loadByType(){
        switch (type) {
            case 104:
                loadRecommendedGames();
                break;
            case 105:
                loadFollowedGames();
                break;
        }
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadByType();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadByType();
    }

    public void loadRecommendedGames(){
        repository.loadFavoriteApps(page.get(),createPageCallback());
    }

    public void loadFollowedGames(){
        // With no user signed in, id 0 is sent instead of failing.
        repository.loadUserFavCollections(page.get(),getUser().get() == null ? 0 : getUser().get().getUserId(),createPageCallback());
    }

    public void setType(int type) {
        this.type = type;
    }
}
