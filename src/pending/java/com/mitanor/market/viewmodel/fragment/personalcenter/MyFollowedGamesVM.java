package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 我的关注 游戏
 */
public class MyFollowedGamesVM extends SrlCommonVM<GameRepo> {

    private int type;

    /**
     * Only types 104 and 105 load anything. With any other type, including the default 0, refresh
     * and load-more request nothing.
     */
    private void loadByType(){
        switch (type) {
            case 104:
                loadFollowedGames();
                break;
            case 105:
                loadRecommendedGames();
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadByType();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadByType();
    }

    public void loadRecommendedGames(){
        repository.getRecommendedGames(page.get(),listCallback());
    }

    public void loadFollowedGames(){
        repository.getFollowedGames(page.get(),listCallback());
    }

    /**
     * Set this before the first refresh; type is read on each load.
     */
    public void setType(int type) {
        this.type = type;
    }
}
