/*
 * Lists apps to choose from for archives. With an empty searchKeyword both paging hooks load the
 * default list; otherwise they run a keyword search on the current page. selectedApp holds the
 * chosen app for the view.
 */
package com.mitanor.market.viewmodel.activity.archive;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ArchiveSelectedVM extends SrlCommonVM<ArchiveRePo> {
    public ObservableField<AppJson> selectedApp = new ObservableField<>();
    public ObservableField<String> searchKeyword = new ObservableField<>();
    public ObservableInt emptySearchCount = new ObservableInt();

    public ObservableField<String> getSearchKeyword() {
        return searchKeyword;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // The keyword is checked on every reset and load-more, so clearing it sends the next page
        // back to the default list.
        if (TextUtils.isEmpty(searchKeyword.get())) {
            loadDefaultApps();
        } else {
            searchApps();
        }
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        if (TextUtils.isEmpty(searchKeyword.get())) {
            loadDefaultApps();
        } else {
            searchApps();
        }
    }

    public void setSearchKeyword(String searchContent) {
        this.searchKeyword.set(searchContent);
    }

    /**
     * 加载默认app列表
     */
    public void loadDefaultApps() {
        repository.getSearchList(page.get(), createV12Callback());
    }

    public void searchApps() {
        String content = searchKeyword.get();
        // This branch is reached only by direct calls, since the paging hooks check the keyword
        // before calling searchApps.
        if (TextUtils.isEmpty(content)) {
            showToast("搜索内容不能为空！！");
            // Incrementing gives observers a change on every empty attempt, going 0, 1, 2, even
            // though the toast text stays the same.
            emptySearchCount.set(emptySearchCount.get() + 1);
            return;
        }
        repository.searchArchiveResults(page.get(), content, createV12Callback());
    }

    public ObservableField<AppJson> getSelectedApp() {
        return selectedApp;
    }

    public ObservableInt getEmptySearchCount() {
        return emptySearchCount;
    }
}
