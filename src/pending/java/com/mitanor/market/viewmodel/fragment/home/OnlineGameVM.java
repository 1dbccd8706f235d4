/*
 * Loads the online-game home tab. loadData calls loadOnlineGames, which shows loading and asks the
 * repository for one OnlineGameInfo. A successful response rebuilds the inherited items list as
 * six models in a fixed order: banner, news, first company rank, weekly games, second company rank
 * and hits. An unsuccessful response or an error leaves the list unchanged and reports through
 * showMessage.
 */
package com.mitanor.market.viewmodel.fragment.home;

import app.callback2.ResponseObserver;
import com.mitanor.market.viewmodel.rv.onlinegame.BrandRankModel;
import com.mitanor.market.viewmodel.rv.onlinegame.OnlineGameBannerModel;
import com.mitanor.market.viewmodel.rv.onlinegame.OnlineGameHotModel;
import com.mitanor.market.viewmodel.rv.onlinegame.OnlineGameNewsModel;
import com.mitanor.market.viewmodel.rv.onlinegame.OnlineGameRecommendModel;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.OnlineGameInfo;
import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OnlineGameVM extends SrlCommonVM<OnlinGameRePo> {

    public void loadOnlineGames() {
        showLoading();
        repository.getOnlineGameInfo(new ResponseObserver<OnlineGameInfo>() {
            @Override
            public void onNext(BaseResponse<OnlineGameInfo> response) {
                // The base observer's handling runs before this tab reads the response.
                super.onNext(response);
                hideLoading("");
                if (response.isSuccess()) {
                    // Clearing first makes a refresh replace the previous six models instead of
                    // appending another six.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    OnlineGameInfo onlineGameInfo = response.getData();
                    OnlineGameBannerModel imageModel = new OnlineGameBannerModel();
                    imageModel.setImages(onlineGameInfo.getImages());
                    items.add(imageModel);
                    OnlineGameNewsModel newsModel = new OnlineGameNewsModel();
                    newsModel.setNews(onlineGameInfo.getNews());
                    items.add(newsModel);
                    BrandRankModel companyModel = new BrandRankModel();
                    // The company list must hold at least two entries, because index 0 is used
                    // here and index 1 below. With fewer entries, get throws
                    // IndexOutOfBoundsException and no new models are shown.
                    companyModel.setBrandRankDetail(onlineGameInfo.getCompany().get(0));
                    items.add(companyModel);
                    OnlineGameHotModel weekModel = new OnlineGameHotModel();
                    weekModel.setWeekGames(onlineGameInfo.getWeek());
                    items.add(weekModel);
                    BrandRankModel secondCompanyModel = new BrandRankModel();
                    secondCompanyModel.setBrandRankDetail(onlineGameInfo.getCompany().get(1));
                    items.add(secondCompanyModel);
                    OnlineGameRecommendModel hitModel = new OnlineGameRecommendModel();
                    hitModel.setHits(onlineGameInfo.getHits());
                    items.add(hitModel);
                    // Six models are always added above, so itemCount is 6. That sets emptyState
                    // to false and hasContent to true.
                    int itemCount = items.size();
                    emptyState.set(itemCount == 0);
                    hasContent.set(itemCount > 0);
                    showMessage(true, "", 0, 4);
                } else {
                    showMessage(true, "", 1, 4);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both failure paths pass the same showMessage arguments, so the user sees one
                // failure report whichever way the load fails.
                super.onError(e);
                showMessage(true, "", 1, 4);
                hideLoading("");
            }
        });
    }

    @Override
    public void loadData() {
        // The base class's loading runs first, then this tab's request.
        super.loadData();
        loadOnlineGames();
    }
}
