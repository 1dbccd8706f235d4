/*
 * Looks for updates to the simulator games installed locally. resetPaging calls loadLocalUpdates,
 * which reads the current user's install records in a background task and builds a map from game
 * id to installed version code. On success that map goes to the repository's update query, whose
 * results fill the inherited items list. An empty map skips the network call and shows the empty
 * state.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimulatorGameUpdateMangerVM extends SrlCommonVM<SimulatorRepo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadLocalUpdates();
    }

    public void loadLocalUpdates() {
        try {
            // doInBackground runs on a single-thread executor; onSuccess, onFail and onCancel then
            // receive its outcome, and both failure paths only hide loading.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<HashMap<String, Integer>>() {
                @Override
                public void onFail(Throwable ex) {
                    super.onFail(ex);
                    hideLoading(null);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    hideLoading(null);
                }

                @Override
                public void onSuccess(HashMap<String, Integer> result) {
                    // With no installed games the empty state is shown, and requestNextPage is
                    // still called.
                    if (result == null || result.isEmpty()) {
                        hideLoading(null);
                        showEmpty.set(true);
                        hasData.set(false);
                        requestNextPage();
                        return;
                    }
                    // The map is the request payload: one install record with id 42 and version
                    // code 7 sends {"42": 7}.
                    repository.getGameUpdates(result, new ApiSubscriber<List<AppJsonSimulator>>() {
                        @Override
                        public void onError(ApiException exception) {
                            super.onError(exception);
                            // Network and API errors are handed to onLoadError, and items is left
                            // unchanged.
                            onLoadError(exception);
                        }

                        @Override
                        public void onData(BaseResponse<List<AppJsonSimulator>> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                hideLoading(data.getMsg());
                                // Only when mode is 100 are old items cleared first. Any other
                                // value appends the results.
                                if (mode == 100) {
                                    if (!items.isEmpty())
                                        items.clear();
                                }

                                List<AppJsonSimulator> list = data.getData();
                                // A null data list is treated as empty, so addAll never receives
                                // null.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                items.addAll(list);

                                // The flags are based on the whole list, so appended pages still
                                // count earlier results.
                                boolean getItemsEmpty = items.isEmpty();
                                showEmpty.set(getItemsEmpty);
                                hasData.set(!getItemsEmpty);

                                // A non-empty list asks for the next page, while an empty one ends
                                // loading through onLoadComplete.
                                if (!getItemsEmpty) {
                                    requestNextPage();
                                } else {
                                    onLoadComplete();
                                }

                            } else {
                                // A response that reports failure only shows its message; the list
                                // and the flags stay as they were.
                                showError(data.getMsg());
                            }
                        }
                    });
                }

                @Override
                public HashMap<String, Integer> doInBackground() {
                    // 未登录时按 -100 查询
                    long uId = user.get() != null && user.get().getUserId() > 0
                            ? user.get().getUserId() : -100L;
                    // Only records stored under the resolved user id are read, so the -100 case
                    // reads the records saved under that value.
                    List<SimulatorInstallDao> simulatorInstallDaos = SQLite.select().from(SimulatorInstallDao.class).where(SimulatorInstallAdapter.USER_ID
                            .eq(uId)).queryList();

                    HashMap<String, Integer> missedList = new HashMap<>();
                    for (int i = 0; i < simulatorInstallDaos.size(); i++) {
                        // Records whose stored JSON parses to null are skipped, and two records
                        // with the same game id leave the version code of the later one in the
                        // map.
                        AppJsonSimulator simulator = GsonUtils.fromJson(simulatorInstallDaos.get(i).getAppJsonStr(), AppJsonSimulator.class);
                        if (simulator != null) {
                            missedList.put(String.valueOf(simulator.getId()), simulator.getSimulatorGameBean().getVersionCode());
                        }
                    }
                    return missedList;
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while submitting the task land here; failures inside the task
            // go to onFail.
            hideLoading(null);
        }

    }
}
