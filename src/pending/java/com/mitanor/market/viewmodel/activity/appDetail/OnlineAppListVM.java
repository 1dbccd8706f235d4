/*
 * Loads one aggregated online-game payload and flattens it into a single ordered list of item view
 * models. The response yields a banner, a soaring section, a speed section, a company list and a
 * hits section, then one item per tag, with a single company item inserted part-way through the
 * tags. The built list replaces itemList in one step, and the empty and content flags and the load
 * state are then updated from its size.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.OnlineAppBean;
import com.mitanor.market.repository.entry.OnlineAppType;
import com.mitanor.market.repository.entry.OnlineCompany;
import com.mitanor.market.repository.entry.OnlineGameInfo;
import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineAppRecent;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineAppRecommend;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineAppWithType;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineCompany;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineCompanyList;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineGameBanner;

import app.callback2.ResponseSubscriber;
import app.shared.common.http.error.HttpError;

import java.util.ArrayList;
import java.util.List;

public class OnlineAppListVM extends SrlCommonVM<OnlinGameRePo> {

    public void loadGameInfo() {
        // Failures go to handleGameInfo after the base subscriber runs; successful responses are
        // built in onResult.
        repository.getOnlineGameInfo(new ResponseSubscriber<OnlineGameInfo>() {
            @Override
            public void onFailure(HttpError e) {
                super.onFailure(e);
                handleGameInfo(e);
            }

            @Override
            public void onResult(BaseResponse<OnlineGameInfo> response) {
                super.onResult(response);
                if (response.isSuccess()) {
                    // The load is marked succeeded before the list is assembled, and itemList is
                    // replaced only at the end.
                    loadSucceed(null);
                    List<Object> sources = new ArrayList<>();
                    //轮播图
                    OnlineGameInfo info = response.getData();

                    ItemOnlineGameBanner bannerViewModel = new ItemOnlineGameBanner();
                    bannerViewModel.setImages(info.getImages());
                    sources.add(bannerViewModel);

                    //正受欢迎游戏
                    OnlineAppBean apphot = info.getSoaring();
                    // The trailing argument is 1 here and 2 for the hits section, which is the
                    // only difference between the two ItemOnlineAppRecent constructions.
                    ItemOnlineAppRecent itemOnlineAppHot = new ItemOnlineAppRecent(
                            apphot.getData(),
                            apphot.getTitle(),
                            apphot.getRemark(),
                            1
                    );
                    sources.add(itemOnlineAppHot);
                    //快速上新游戏
                    OnlineAppBean info1 = info.getSpeed();
                    sources.add(new ItemOnlineAppRecommend(
                            info1.getData(),
                            info1.getTitle(),
                            info1.getRemark()
                    ));
                    //热销厂商
                    OnlineCompany info2 = info.getCompany();
                    sources.add(new ItemOnlineCompanyList(
                            info2.getData(),
                            info2.getTitle(),
                            info2.getRemark()
                    ));

                    //最新年作
                    OnlineAppBean apphit = info.getHits();
                    ItemOnlineAppRecent itemOnlineAppHit = new ItemOnlineAppRecent(
                            apphit.getData(),
                            apphit.getTitle(),
                            apphit.getRemark(),
                            2
                    );
                    sources.add(itemOnlineAppHit);

                    int value1 = info.getTags().size();
                    for (int i = 0; i < value1; i++) {
                        OnlineAppType info3 = info.getTags().get(i);
                        sources.add(new ItemOnlineAppWithType(info3));
                        // The first cg entry goes right after the tag at index value1 / 2. With 5
                        // tags that is after the third (i == 2), and with 4 tags also after the
                        // third. With 1 tag it follows the only tag, and with no tags it is never
                        // added.
                        if (i == value1 / 2) {
                            sources.add(new ItemOnlineCompany(info.getCg().get(0)));
                        }
                    }

                    // Clearing before addAll makes each successful load a full replacement rather
                    // than an append.
                    if (itemList.size() > 0) itemList.clear();
                    itemList.addAll(sources);
                    final int size = itemList.size();
                    emptyFlag.set(size == 0);
                    contentFlag.set(size > 0);
                    finishLoad();
                } else {
                    // On an unsuccessful response itemList and the flags are left as they were,
                    // and the message is shown.
                    showError(response.getMsg());
                }
            }
        });
    }

}
