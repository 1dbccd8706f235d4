package com.mitanor.market.viewmodel.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.source.SpecialDetailRepo;

import viewmodel.BaseVM;
import app.callback2.ResponseSubscriber;
import app.shared.common.http.error.HttpError;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the apps of one special and a list of the other week themes.
 */
public class SpecialDetailVM extends BaseVM<SpecialDetailRepo> {
    private ObservableList<AppJson> appList = new ObservableArrayList<>();
    private ObservableList<WeekGameInfo> weekGameList = new ObservableArrayList<>();

    private int specialId;

    public ObservableList<WeekGameInfo> getWeekGameList() {
        return weekGameList;
    }

    /**
     * Appends to appList; nothing here ever clears it.
     */
    public void addAppJsons(List<AppJson> specialDatail) {
        appList.addAll(specialDatail);
    }

    public ObservableList<AppJson> getAppList() {
        return appList;
    }

    public void loadSpecialDetail(int specialId, ResponseSubscriber httpFlowable) {
        // Stored so loadWeekGames can drop the special being shown. Call this before
        // loadWeekGames, or specialId stays 0.
        this.specialId = specialId;
        repository.loadSpecialApps(specialId, httpFlowable);
    }

    public void loadWeekGames() {
        // Only the first page of themes is requested.
        repository.loadThemePage(1, new ResponseSubscriber<BasePageResponse<List<WeekGameInfo>>>() {
            @Override
            public void onFailure(HttpError e) {
                super.onFailure(e);
                loadFailed();
            }

            @Override
            public void onResult(BaseResponse<BasePageResponse<List<WeekGameInfo>>> response) {
                super.onResult(response);
                if (response.isSuccess()) {
                    BasePageResponse<List<WeekGameInfo>> weekGame = response.getData();
                    List<WeekGameInfo> weekGameList = weekGame.getList();
                    // Removes every entry whose id equals specialId, in place. Going through the
                    // iterator avoids a concurrent modification error during the loop.
                    for (Iterator<WeekGameInfo> iterator = weekGameList.iterator();
                         iterator.hasNext();
                    ) {
                        WeekGameInfo weekGameInfo = iterator.next();
                        int id = weekGameInfo.getId();
                        if (specialId == id) {
                            iterator.remove();
                        }
                    }

                    addWeekGames(weekGameList);
                    loadSucceed("");
                } else {
                    loadFailed();
                }
            }
        });
    }

    /**
     * Appends; entries from earlier calls are kept.
     */
    public void addWeekGames(List<WeekGameInfo> weekGameList) {
        this.weekGameList.addAll(weekGameList);
    }
}
