/*
 * Builds the mini-game home feed from one home-info request, turning each section into a list row
 * chosen by its style code. Refresh goes through resetPaging, which updates the base paging state
 * and reloads the whole feed. After a successful load it asks the base class for the next page if
 * any section came back, and otherwise reports the load as complete. Transport errors go to
 * onLoadError, while a response that arrives but is not successful goes to showError.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.minigame.MiniGameWxHomeInfo;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniChoicenessGame;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameDailyUpdate;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameHotClassify;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameRecommendRank;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameRectangleList;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSquareList;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameTitleDef;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MiniGameVM extends SrlCommonVM<MiniRepo> {
    public void loadWxHome() {
        repository.getMiniHomeInfo(new ApiSubscriber<List<MiniGameWxHomeInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<List<MiniGameWxHomeInfo>> data) {
                super.onData(data);
                if(data.isSuccess()) {
                    List<MiniGameWxHomeInfo> listDadta = data.getData();
                    // This is a raw list because it collects row objects of several unrelated item
                    // types.
                    List ret = new ArrayList<>();
                    for (int i = 0; i < listDadta.size(); i++) {
                        MiniGameWxHomeInfo dataInfo = listDadta.get(i);
                        int style = dataInfo.getStyle();
                        // The style code decides the row. For example, a section with style 1003
                        // becomes a recommend-rank row built from its recommend data, while 1004
                        // and 1007 both become square grids. A code with no case, such as 1008,
                        // adds no row, and that section is dropped.
                        switch (style) {
                            case 1000:
                                ret.add(new ItemRvMiniGameTitleDef(dataInfo.getTitleInfo()));
                                break;
                            case 1004:
                            case 1007:
                                ret.add(new ItemRvMiniGameSquareList(dataInfo.getAppList()));
                                break;
                            case 1003:
                                ret.add(new ItemRvMiniGameRecommendRank(dataInfo.getRecommend()));
                                break;
                            case 1006:
                                ret.add(new ItemRvMiniGameRectangleList(dataInfo.getAppList()));
                                break;
                            case 1005:
                                ret.add(new ItemRvMiniGameDailyUpdate(dataInfo.getAppList()));
                                break;
                            case 1002:
                                ret.add(new ItemRvMiniGameHotClassify((dataInfo.getAppList())));
                                break;
                            case 1001:
                                // Style 1001 also uses the square grid but passes true as a second
                                // argument, the only section built that way here.
                                ret.add(new ItemRvMiniGameSquareList(dataInfo.getAppList(), true));
                                break;
                            case 10032:
                                // This row takes no section data, so for 10032 only the style code
                                // matters.
                                ret.add(new ItemRvMiniChoicenessGame());
                                break;
                        }
                    }
                    // 首页页末空白条目
                    ret.add(new ItemRvHomeNewAppEmpty());
                    // Two spacer items are appended after every successful load, even when no
                    // sections came back, so ret is never empty at this point.
                    ret.add(new ItemRvHomeNewAppEmpty());

                    // In mode 100 the old rows are cleared before the new ones are added. In any
                    // other mode the new rows, including the two spacers, are appended after the
                    // existing ones.
                    if(mode == 100 && items.size() > 0) {
                        items.clear();
                    }

                    hideLoading("");
                    items.addAll(ret);
                    // Because ret always holds at least the two spacers, showEmpty ends false and
                    // hasData ends true after any successful response.
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    // A non-empty section list triggers requestNextPage, and an empty one ends
                    // loading with onLoadComplete.
                    if(listDadta.size() > 0) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                } else {
                    showError(data.getMsg());
                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadWxHome();
    }
}
