/*
 * Supplies a paged list of updated apps filtered by order, language, size and game type.
 * resetPaging and setLoadMoreMode update paging in the base class, then requestAppList builds the
 * query from the current filters. toCollection wraps each app as an update row and may add one
 * mini-game ad taken from the shared ad manager.
 */
package com.mitanor.market.viewmodel.fragment.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OnlineAppUpdateListVM extends SrlCommonVM<NewAppRepo> {
    public ObservableInt orderType = new ObservableInt();
    public ObservableInt langType = new ObservableInt();
    public ObservableInt sizeType = new ObservableInt();
    public ObservableInt gameType = new ObservableInt();


    public ObservableInt getLangType() {
        return langType;
    }

    /**
     * Each filter is sent only when positive, so 0 leaves it out. Example: page 3, orderType 2 and
     * other filters 0 sends only page=3 and order_type=2.
     */
    public void requestAppList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page.get()));
        if (orderType.get() > 0)
            params.put("order_type", String.valueOf(orderType.get()));
        if (langType.get() > 0)
            params.put("lang_type", String.valueOf(langType.get()));
        if (sizeType.get() > 0)
            params.put("size_type", String.valueOf(sizeType.get()));
        if (gameType.get() > 0)
            params.put("game_type", String.valueOf(gameType.get()));
        repository.loadUpdatedGames(params, createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        requestAppList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        requestAppList();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        List<Object> newList = new ArrayList<>();
        ItemOnlineAppUpdate itemAppUpdate;
        for (AppJson updateContent : (List<AppJson>) (List) list) {
            itemAppUpdate = new ItemOnlineAppUpdate();
            itemAppUpdate.setAppField(updateContent);
            newList.add(itemAppUpdate);
        }
        // 显示列表广告
        final BfConfig bfConfig = BfUtils.loadBfConfig();
        List<AdGameInfo> adList = AdManager.getInstance().getHomeAdGameList();
        if (bfConfig != null && bfConfig.isShowListAdGame() && adList != null && !adList.isEmpty() && newList.size() >= 4) {
            int ran = new Random().nextInt(adList.size());
            AdGameInfo info = adList.get(ran);
            final AppJsonMultiVer adVersion = AdManager.getInstance().convertToAppVersion(info); //转换成通用格式
            if (adVersion != null) {
                final ItemAdMiniGameDownload adGameItem = new ItemAdMiniGameDownload();
                adGameItem.setAppVersion(adVersion);
                newList.add(4, adGameItem);
            }
        }
        return newList;
    }

    /**
     * Returns orderType, the same observable that the order_type parameter reads.
     */
    public ObservableInt getType() {
        return orderType;
    }

    public ObservableInt getGameType() {
        return gameType;
    }

    public ObservableInt getSizeType() {
        return sizeType;
    }
}
