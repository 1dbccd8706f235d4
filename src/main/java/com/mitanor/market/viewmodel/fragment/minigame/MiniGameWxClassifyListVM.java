/*
 * Loads one classification tab of the mini-game list, picking the repository query from the type
 * value and, for a specific category, from the keyword. Refresh and load-more update the base
 * paging first and then request the current page.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MiniGameWxClassifyListVM extends SrlCommonVM<MiniRepo> {
    public final ObservableField<String> keyword = new ObservableField<>();
    /**
     * Starts at 0, which falls to the default branch, so an unset type queries the category named
     * by the keyword.
     */
    public final ObservableInt type = new ObservableInt();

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
            case 2:
                // 全部微游戏
                repository.getMiniAllGamesPaged(page.get(),21, createV12Callback());
                break;
            case 1:
                // 推荐
                repository.getMiniRecommendGames(page.get(), createV12Callback());
                break;
            default:
                // 具体某个分类
                repository.getMiniGameList(page.get(), TextUtils.equals(keyword.get(), "\u5168\u90e8") ? "" : keyword.get(),21,createV12Callback());
                break;
        }
    }
}
