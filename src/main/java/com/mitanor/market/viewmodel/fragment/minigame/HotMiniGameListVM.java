/*
 * Loads a paged mini-game list for one list screen, choosing the repository query from the numeric
 * type and, for some types, from the keyword. Each paging override first lets the base class
 * update its paging state and then calls loadData. A refresh and a load-more therefore each send
 * one request for the current page, and createV12Callback hands the page result back to the base
 * class.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class HotMiniGameListVM extends SrlCommonVM<MiniRepo> {
    public final ObservableField<String> keyword = new ObservableField<>();
    /**
     * Defaults to 1004, so unless the caller sets another type, loadData queries by the keyword as
     * a tag.
     */
    public final ObservableInt type = new ObservableInt(1004);

    public ObservableInt getType() {
        return type;
    }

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

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void loadData() {
        switch (type.get()) {
            case 1006:
                // For 1006 the keyword picks the endpoint: "recentlyUpdate" selects the
                // recently-updated path, and any other value, including null, selects the new-game
                // path.
                repository.getMiniGamesByUrl(TextUtils.equals(keyword.get(), "recentlyUpdate") ? "/wx_mini_recently_update" : "/wx_mini_new_game", page.get(), createV12Callback());
                break;
            case 1007:
                // 玩法创意榜
                repository.getMiniAllGames(page.get(), createV12Callback());
                break;
            case 1001:
                // 最近在玩
                repository.getRecentlyPlayedMiniGames(page.get(), createV12Callback());
                break;
            case 1004:
                // 根据标签获取游戏列表
                repository.getMiniGameListByTag(page.get(), keyword.get(), createV12Callback());
                break;
            case 1003:
                // 推荐
                repository.getMiniRecommendGames(page.get(), createV12Callback());
                break;
            // Any type without a case, such as 1002, falls back to a tag query with an empty tag
            // and ignores the keyword.
            default:
                repository.getMiniGameListByTag(page.get(), "", createV12Callback());
                break;
        }
    }
}
