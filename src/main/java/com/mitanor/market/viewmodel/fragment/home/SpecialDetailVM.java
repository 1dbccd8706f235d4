/*
 * Keeps the app list and the list of other themes for one theme's detail screen. loadSpecialDetail
 * stores the theme id and passes the request to the repository with the caller's callback.
 * loadWeekGames loads the first page of themes, drops each entry whose id equals the stored id,
 * and appends the rest to weekGames. That makes the call order matter: before loadSpecialDetail
 * the id is 0, and only entries with id 0 would be dropped. The apps list is filled only through
 * addApps.
 */
package com.mitanor.market.viewmodel.fragment.home;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.source.home.SpecialDetailRepo;

import viewmodel.BaseVM;
import com.mitanor.common.http.exception.ApiException;
import callback.ResponseCallback;

import java.util.Iterator;
import java.util.List;

public class SpecialDetailVM extends BaseVM<SpecialDetailRepo> {
    private ObservableList<AppJson> apps = new ObservableArrayList<>();
    private ObservableList<WeekGameInfo> weekGames = new ObservableArrayList<>();
    /**
     * Stays 0 until loadSpecialDetail sets it. loadWeekGames reads it to hide the current theme
     * from the list.
     */
    private int specialId;

    public void addApps(List<AppJson> appJsons) {
        apps.addAll(appJsons);
    }

    public ObservableList<WeekGameInfo> getWeekGames() {
        return weekGames;
    }

    public ObservableList<AppJson> getApps() {
        return apps;
    }

    public void loadSpecialDetail(int id, ResponseCallback callback) {
        this.specialId = id;
        repository.loadThemeIndex(id, callback);
    }

    public void loadWeekGames() {
        // Always asks for page 1, with no paging state, so calling again appends that same page to
        // weekGames a second time.
        repository.loadThemePage(1, new ResponseCallback<BasePageResponse<List<WeekGameInfo>>>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // Both an error and a failed response show the default message by passing null.
                showMessage(null);
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<List<WeekGameInfo>>> response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    List<WeekGameInfo> weekGameInfos = response.getData().getList();
                    // Removal goes through the iterator, which removes elements while looping
                    // without a ConcurrentModificationException. For example, ids [3, 7, 9] with
                    // specialId 7 leave [3, 9].
                    Iterator<WeekGameInfo> iterator = weekGameInfos.iterator();
                    while (iterator.hasNext()) {
                        WeekGameInfo weekGameInfo = iterator.next();
                        int id = weekGameInfo.getId();
                        if (getSpecialId(SpecialDetailVM.this) == id) {
                            iterator.remove();
                        }
                    }
                    addWeekGames(weekGameInfos);
                    // Loading is hidden only on the success path, after the list has been updated.
                    hideLoading("");
                } else {
                    showMessage(null);
                }
            }
        });
    }

    public void addWeekGames(List<WeekGameInfo> weekGameInfos) {
        weekGames.addAll(weekGameInfos);
    }

    /**
     * A static accessor that takes the instance, used by the anonymous callback to read the
     * private id.
     */
    public static int getSpecialId(SpecialDetailVM specialDetailVM) {
        return specialDetailVM.specialId;
    }
}
