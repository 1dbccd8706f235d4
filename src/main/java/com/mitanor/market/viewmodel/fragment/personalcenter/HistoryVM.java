/*
 * Pages through one of two history lists for the personal center and feeds each page into the
 * shared paging callback from SrlCommonVM. historyType picks the list: 1 reads the app show log,
 * and any other value reads the download log. Both paging hooks let the superclass adjust page
 * first and then fetch, so a refresh or load-more always requests the page number just set.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.personal.HistoryRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

public class HistoryVM extends SrlCommonVM<HistoryRepo> {
    public ObservableInt historyType = new ObservableInt();
    public ObservableList<AppJson> appList = new ObservableArrayList<>();

    public void requestHistory() {
        repository.getDownloadLog(page.get(), createPageCallback());
    }

    /**
     * Every value except 1, including the default 0 before setHistoryType is called, takes the
     * download log.
     */
    public void loadByType() {
        if (historyType.get() != 1) { //安装
            requestHistory();
        } else { //浏览
            requestTypedHistory();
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

    public void addApps(List<AppJson> appJson) {
        appList.addAll(appJson);
    }

    public void requestTypedHistory() {
        //historyType: 1浏览
        repository.getAppShowLog(page.get(), createPageCallback());
    }

    public ObservableInt getHistoryType() {
        return historyType;
    }

    public void setHistoryType(Integer historyType) {
        this.historyType.set(historyType);
    }

    public ObservableList<AppJson> getAppList() {
        return appList;
    }
}
