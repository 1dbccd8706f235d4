/*
 * Pages through discount accounts filtered by game name and sort type, and opens the rules page in
 * a web view.
 */
package com.mitanor.market.viewmodel.activity.trading;

import android.os.Bundle;

import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class DiscountAccountVM extends SrlCommonVM<AccountRecycleRePo> {

    //游戏名称
    public String gameName;


    public int sortType;


    public void loadRecycleDetail() {
        // Sends the current page together with gameName and sortType. Results go to the callback
        // built by createV12Callback.
        repository.loadSysList(page.get(),gameName,sortType, createV12Callback());
    }

    @Override
    public void setLoadMoreMode() {
        // super runs before the reload, so the request reads page as the base class leaves it.
        // resetPaging follows the same order.
        super.setLoadMoreMode();
        loadRecycleDetail();
    }

    public String getGameName() {
        return gameName;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRecycleDetail();
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * The setters only store values. A new query needs resetPaging or setLoadMoreMode afterwards.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void openDiscountRule(){
        // Opens WebviewActivity, passing the rule page address and title under the keys
        // webViewLoadUrl and webViewTitle.
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/sale/sys-read");
        bundle.putString("webViewTitle", "关于一折抢号");
        startActivity(WebviewActivity.class,bundle);
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
