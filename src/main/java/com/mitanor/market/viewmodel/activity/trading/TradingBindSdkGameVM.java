/*
 * Loads base accounts for a caller-supplied subscriber, and groups a base account's SDK games by
 * child account for display. subscribe hands the caller's subscriber straight to the repository,
 * so those results are never stored here. loadSdkGames replaces childAccounts with one entry per
 * child account that has at least one qualifying game.
 */
package com.mitanor.market.viewmodel.activity.trading;


import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SdkChildAccountInfo;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.mitanor.market.repository.source.trading.TradingBindSdkRePo;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class TradingBindSdkGameVM extends BaseVM<TradingBindSdkRePo> {

    public ObservableList<SdkChildAccountInfo> childAccounts = new ObservableArrayList<>();


    public void subscribe(ApiSubscriber baseHttpFlowable) {
        repository.loadBaseAccounts(baseHttpFlowable);
    }

    public void loadSdkGames(String baseUserId) {
        showLoading();
        repository.loadChildAccounts(baseUserId, new ApiSubscriber<List<SellGameInfo>>() {
            @Override
            public void onError(ApiException e) {
                showMessage(null);
                hideLoading();
            }

            @Override
            public void onData(BaseResponse<List<SellGameInfo>> response) {
                super.onData(response);
                hideLoading(null);
                if (response.isSuccess()) {


                    List<SellGameInfo> rawList = response.getData();
                    // 过滤金额不足的游戏后按子账号分组，并按子账号id排序
                    List<Map.Entry<String, List<SellGameInfo>>> groups =
                            new ArrayList<>(rawList.stream()
                                    .filter(sdkGameInfo -> sdkGameInfo.getMoeny() >= 10)
                                    .collect(Collectors.groupingBy(SellGameInfo::getUser_id, TreeMap::new, Collectors.toList()))
                                    .entrySet());
                    List<SdkChildAccountInfo> accountInfos = new ArrayList<>();
                    for (int index = 0; index < groups.size(); index++) {
                        SdkChildAccountInfo infos = new SdkChildAccountInfo();
                        infos.setChildId(groups.get(index).getKey());
                        // Each group holds at least one game, because groupingBy only creates a
                        // group for an element it received. So get(0) names the child after the
                        // nickname on its first game.
                        infos.setChildName(groups.get(index).getValue().get(0).getNickname());
                        infos.setSdkGameList(groups.get(index).getValue());
                        accountInfos.add(infos);
                    }
                    // Cleared before filling, so the list is replaced rather than appended to. If
                    // no game passes the filter it stays empty.
                    childAccounts.clear();
                    if (accountInfos.size() != 0) {
                        childAccounts.addAll(accountInfos);
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    public ObservableList<SdkChildAccountInfo> getChildAccounts() {
        return childAccounts;
    }
}
