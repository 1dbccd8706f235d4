/*
 * Builds the home feed as an ordered list of section view models from one home-data request.
 * refresh resets state in the base class and then calls loadHomeData. Without a network
 * connection, loadHomeData only ends the refresh and load-more states. A successful response
 * clears the current items and appends the sections in a fixed order: banner, filter options from
 * resource arrays, recommendations, optional localized games, new games, optional daily pick,
 * optional hot games, collections, mod, official, big and Google games. showMessage then reports
 * the outcome.
 */
package com.mitanor.market.viewmodel.fragment;

import android.content.res.TypedArray;

import androidx.databinding.ObservableArrayList;

import app.callback2.ResponseObserver;
import core.app.common.util.NetworkUtils;
import core.app.market.viewmodel.rv.item.BannerItemVM;
import core.app.market.viewmodel.rv.item.BigGameItemVM;
import core.app.market.viewmodel.rv.item.ChinesizationItemVM;
import core.app.market.viewmodel.rv.item.CollectionItemVM;
import core.app.market.viewmodel.rv.item.FilterItemVM;
import core.app.market.viewmodel.rv.item.GoogleGameItemVM;
import core.app.market.viewmodel.rv.item.HostGameItemVM;
import core.app.market.viewmodel.rv.item.ModItemVM;
import core.app.market.viewmodel.rv.item.NewGameItemVM;
import core.app.market.viewmodel.rv.item.OfficialGameModel;
import core.app.market.viewmodel.rv.item.OneDayItemVM;
import core.app.market.viewmodel.rv.item.RecommendItemVM;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.HomeInfo;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.repository.source.HomeRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

public class HomeVM extends SrlCommonVM<HomeRePo> {

    @Override
    public void refresh() {
        super.refresh();
        loadHomeData();
    }

    /**
     * 加载首页数据
     */
    public void loadHomeData() {
        if (!NetworkUtils.isConnected(MyApp.getInstance().getApplicationContext())) {
            // No request is sent here, so no callback will end the refresh and load-more states;
            // both are ended directly.
            finishRefresh();
            finishLoadMore();
            return;
        }
        repository.getHomeData(new ResponseObserver<HomeInfo>() {

            @Override
            public void onNext(BaseResponse<HomeInfo> baseResponse) {
                super.onNext(baseResponse);
                showToast("");
                if (baseResponse.isSuccess()) {
                    // Clearing first means each successful load replaces the whole feed instead of
                    // appending a second copy; an unsuccessful response keeps the old items.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    HomeInfo res = baseResponse.getData();
                    BannerItemVM bannerItemVM = new BannerItemVM();
                    bannerItemVM.setBanners(res.getBanner());
                    items.add(bannerItemVM);

                    FilterItemVM filterItemVM = new FilterItemVM();
                    ObservableArrayList<LocalOption> filterList = new ObservableArrayList<>();
                    // The two ids name a string array of option names and a typed array of icons,
                    // which loadOptions pairs by index.
                    filterList.addAll(loadOptions(2130903043, 2130903042));
                    filterItemVM.setOptions(filterList);
                    items.add(filterItemVM);

                    RecommendItemVM recommendItemVM = new RecommendItemVM();
                    ObservableArrayList<AppJson> recommendList = new ObservableArrayList<>();
                    recommendList.addAll(res.getRecommend());
                    recommendItemVM.setApps(recommendList);
                    items.add(recommendItemVM);

                    // Only this section, the daily pick and the hot games check their list first;
                    // the other sections are added even when their list is empty.
                    if (res.getChinesization() != null && res.getChinesization().size() > 0) {
                        //汉化游戏
                        ChinesizationItemVM chineseItemVM = new ChinesizationItemVM();
                        chineseItemVM.setApps(res.getChinesization());
                        items.add(chineseItemVM);
                    }

                    //新游推荐
                    NewGameItemVM newGameItemVM = new NewGameItemVM();
                    ObservableArrayList<AppJson> newGameList = new ObservableArrayList<>();
                    newGameList.addAll(res.getNewGame());
                    newGameItemVM.setApps(newGameList);
                    items.add(newGameItemVM);

                    //每日推荐
                    if (res.getOneDay() != null && res.getOneDay().size() > 0) {
                        OneDayItemVM oneDayItemVM = new OneDayItemVM();
                        ObservableArrayList<AppJson> dayGameList = new ObservableArrayList<>();
                        // The first daily game becomes the top app and the rest form the list;
                        // with a single game, subList(1, 1) is empty.
                        oneDayItemVM.setTopApp(res.getOneDay().get(0));
                        dayGameList.addAll(res.getOneDay().subList(1, res.getOneDay().size()));
                        oneDayItemVM.setApps(dayGameList);
                        items.add(oneDayItemVM);
                    }

                    //热门游戏
                    if (res.getHostGame() != null && res.getHostGame().size() > 3) {
                        HostGameItemVM hostGameItemVM = new HostGameItemVM();
                        ObservableArrayList<AppJson> leftList = new ObservableArrayList<>();
                        ObservableArrayList<AppJson> rightList = new ObservableArrayList<>();
                        rightList.addAll(res.getHostGame().subList(0, 3));
                        leftList.addAll(res.getHostGame().subList(3, res.getHostGame().size()));
                        hostGameItemVM.setApps(leftList);
                        hostGameItemVM.setTopApps(rightList);
                        items.add(hostGameItemVM);
                    }

                    //合集
                    CollectionItemVM collectionItemVM = new CollectionItemVM();
                    ObservableArrayList<CollectionInfo> collectionList = new ObservableArrayList<>();
                    collectionList.addAll(res.getCollection());
                    collectionItemVM.setCollections(collectionList);
                    items.add(collectionItemVM);

                    //MOD游戏
                    ModItemVM modItemVM = new ModItemVM();
                    ObservableArrayList<AppJson> modList = new ObservableArrayList<>();
                    modList.addAll(res.getMod());
                    modItemVM.setApps(modList);
                    items.add(modItemVM);

                    //官方游戏
                    OfficialGameModel officialGameModel = new OfficialGameModel();
                    ObservableArrayList<AppJson> officialList = new ObservableArrayList<>();
                    officialList.addAll(res.getOfficial());
                    officialGameModel.setApps(officialList);
                    items.add(officialGameModel);

                    //大型游戏
                    BigGameItemVM bigGameItemVM = new BigGameItemVM();
                    ObservableArrayList<AppJson> bigGameList = new ObservableArrayList<>();
                    bigGameList.addAll(res.getBigGame());
                    bigGameItemVM.setApps(bigGameList);
                    items.add(bigGameItemVM);

                    //google专区
                    GoogleGameItemVM googleGameItemVM = new GoogleGameItemVM();
                    ObservableArrayList<AppJson> googleGames = new ObservableArrayList<>();
                    googleGames.addAll(res.getGoogleGame());
                    googleGameItemVM.setApps(googleGames);
                    items.add(googleGameItemVM);

                    // Counted after every section has been appended; emptyFlag and dataFlag are
                    // always set to opposite values.
                    int itemCount = items.size();
                    emptyFlag.set(itemCount == 0);
                    dataFlag.set(itemCount > 0);

                    showMessage(true, "", 0, 4);
                } else {
                    // Failure leaves the existing items untouched and reports through the same
                    // showMessage call with a different third argument.
                    showMessage(true, "", 1, 4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors report through the same showMessage path as an unsuccessful response.
                showMessage(true, "", 1, 4);
                showToast("");
            }
        });
    }

    /**
     * 从资源数组读取选项的名称和图标
     */
    public List<LocalOption> loadOptions(int container, int containers) {
        List<LocalOption> options = new ArrayList<>();

        String[] names = MyApp.getInstance().getResources().getStringArray(container);
        TypedArray imgs = MyApp.getInstance().getResources().obtainTypedArray(containers);

        for (int i = 0; i < names.length; i++) {
            LocalOption option = new LocalOption();
            option.setName(names[i]);
            option.setResId(imgs.getResourceId(i, -1));
            options.add(option);
        }
        // recycle must come after the last getResourceId, because the TypedArray cannot be read
        // once it is returned.
        imgs.recycle();
        return options;
    }
}
