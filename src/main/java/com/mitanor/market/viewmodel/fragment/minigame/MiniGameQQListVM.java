/*
 * Loads one paged list of QQ mini games. The numeric type picks which endpoint is queried and the
 * category filters it, and each page reset or load-more step re-runs that request with the current
 * page.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * des:Mini Game QQ
 */
public class MiniGameQQListVM extends SrlCommonVM<MiniRepo> {

    public final ObservableField<String> category = new ObservableField<>();
    public final ObservableInt type = new ObservableInt();

    @Override
    public void resetPaging() {
        super.resetPaging();
        requestList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestList();
    }

    public ObservableField<String> getCategory() {
        return category;
    }

    public void requestList() {
        String apiUrl;
        // Type 1 queries the hot list and 2 the recommended list. Any other value, including the
        // default 0, queries the general list.
        switch (type.get()) {
            case 1:
                apiUrl = "/qq_mini_hot_game";
                break;
            case 2:
                apiUrl = "/qq_mini_recommend_game";
                break;
            default:
                apiUrl = "/qq_mini_game_list";
        }
        // The "全部" category is sent as an empty string, so choosing it requests the unfiltered
        // list.
        repository.getMiniGamesByCategory(apiUrl, page.get(), TextUtils.equals(category.get(), "全部")
                ? "" : category.get(), createV12Callback());
    }

    public ObservableInt getType() {
        return type;
    }
}
