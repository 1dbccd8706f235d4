/*
 * Keeps a list of tab titles and a category name, and re-requests data whenever paging is reset or
 * switched to load-more mode. Each request calls searchSameUp with the current category and page,
 * and the result goes to the callback from createV12Callback.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableField;

import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainAssetsUploadVM extends SrlCommonVM<UpResRepo> {
    public List<String> titles = new ArrayList<>();
    public ObservableField<String> categoryName = new ObservableField<>();

    public ObservableField<String> getCategoryName() {
        return categoryName;
    }

    /**
     * Replaces titles with a fixed-size list backed by the resource array, so adding to or
     * removing from it throws UnsupportedOperationException.
     */
    public void loadTitlesFromArray(int arrayId) {
        setTitles(Arrays.asList(MyApp.getInstance2().getResources().getStringArray(arrayId)));
    }

    @Override
    public void resetPaging() {
        // The super call runs first, so requestTitles reads the page after the base class has
        // updated its paging state.
        super.resetPaging();
        requestTitles();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestTitles();
    }

    public void requestTitles() {
        repository.searchSameUp(categoryName.get(), page.get(), createV12Callback());
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getTitles() {
        return titles;
    }

}
