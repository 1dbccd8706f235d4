/*
 * Pages through games through ArchiveRePo. With no keyword it lists shared archives; otherwise it
 * searches app pages by keyword. Both paths feed the shared V12 callback, and resetPaging and
 * setLoadMoreMode each run the base step before loading.
 */
package com.mitanor.market.viewmodel.activity.community;

import android.text.TextUtils;

import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PostsArchiveGameVM extends SrlCommonVM<ArchiveRePo> {
    /**
     * Read fresh on every loadGames call, so setting it before resetPaging switches the next
     * request; TextUtils.isEmpty treats null like empty.
     */
    public String keyword;

    public void loadGames() {
        // 无关键字时加载默认列表，否则按关键字搜索
        if (TextUtils.isEmpty(keyword)) {
            repository.getSharedArchives(page.get(), createV12Callback());
        } else {
            repository.searchAppPages(keyword, page.get(), createV12Callback());
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGames();
    }

    public String getKeyword() {
        return keyword;
    }
}
