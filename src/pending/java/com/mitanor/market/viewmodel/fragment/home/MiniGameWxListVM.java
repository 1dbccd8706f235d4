/*
 * A paging list view model that picks which repository query to run from the numeric list type and
 * passes the current page and a shared list callback to each query. Refresh and load-more both
 * call the base class first and then reload through the same dispatch, and the sort type is read
 * only for the 1004 and 1006 cases.
 */
package com.mitanor.market.viewmodel.fragment.home;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @Description : 微信小程序子fragmentVm
 */
public class MiniGameWxListVM extends SrlCommonVM<MiniRepo> {
    public final ObservableField<String> sortType = new ObservableField<>();
    public final ObservableInt listType = new ObservableInt(1004);

    /**
     * Runs the base refresh before loading, so the query uses whatever page value the base class
     * leaves.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadData();
    }

    public ObservableField<String> getSortType() {
        return sortType;
    }

    // 按列表类型加载对应数据
    public void loadData() {
        switch (listType.get()) {
            case 1001:
                repository.getRecommendList(page.get(), getListCallback());
                break;
            case 1007:
                repository.getCategoryList(page.get(), getListCallback());
                break;
            case 1003:
                repository.getInteractionList(page.get(), getListCallback());
                break;
            // 1004 is the initial list type, so this branch runs unless the type is changed first.
            case 1004:
                repository.getSortedList(page.get(), sortType.get(), getListCallback());
                break;
            case 1006:
                // Only an exact "recentlyUpdate" selects the recently-updated path; any other
                // value, including null, falls back to the new-game path.
                repository.getListByPath(TextUtils.equals(sortType.get(), "recentlyUpdate") ?
                        "/wx_mini_recently_update" :
                        "/wx_mini_new_game", page.get(), getListCallback());
                break;
            default:
                // Unknown list types use the sorted query with an empty sort string instead of the
                // sort type field.
                repository.getSortedList(page.get(), "", getListCallback());
        }
    }

    public ObservableInt getListType() {
        return listType;
    }
}
