/*
 * Backs a dialog that adds an app to favorites or to a named collection list. Favorite add and
 * remove go to SimulatorRepo when sourceType is 101 and to AppDetailRePo otherwise.
 * loadCollections fetches the user's collection lists and hands back a list whose first entry is a
 * built-in one with id -1000. It also sets bbsId to -1000, so a later collectAppToBbs targets that
 * entry until bbsId is changed.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppCollectionInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppCollectionVM extends SrlCommonVM<CollectionRepo> {
    /**
     * Both repositories are created with the view model; sourceType decides which one handles
     * favorites.
     */
    public AppDetailRePo appDetailRepo = new AppDetailRePo();
    public SimulatorRepo simulatorRepo = new SimulatorRepo();

    public final ObservableInt bbsId = new ObservableInt();
    public final ObservableInt sourceType = new ObservableInt();
    /**
     * Copied into the selected flag of the built-in entry on each load.
     */
    public final ObservableBoolean allSelected = new ObservableBoolean();

    /**
     * Only delegates to the base class; no request starts here, because collections are fetched by
     * loadCollections.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
    }

    public void addAppToCollection(int appId,ApiSubscriber<String> baseHttpFlowable) {
        if(sourceType.get()== 101) {
            simulatorRepo.addFavorite(appId,baseHttpFlowable);
        }else {
            appDetailRepo.addFavorite(appId, baseHttpFlowable);
        }
    }

    /**
     * Same routing rule as addAppToCollection: 101 uses removeFavorite, and any other value uses
     * cancelFavorite.
     */
    public void removeAppFromCollection(int appId,ApiSubscriber<String> baseHttpFlowable) {
        if(sourceType.get()== 101) {
            simulatorRepo.removeFavorite(appId, baseHttpFlowable);
        }else {
            appDetailRepo.cancelFavorite(appId, baseHttpFlowable);
        }
    }

    /***
     * 收藏 APP ID 指定收藏表
     * @param appId
     * @param baseHttpFlowable
     */
    public void collectAppToBbs(int appId, ApiSubscriber<Object> baseHttpFlowable) {
        // The target list id is read from bbsId at call time, so bbsId must be set before this
        // call.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appId);
        paramsMap.put("bbs_id", bbsId.get());
        repository.saveCollectionForm(paramsMap, baseHttpFlowable);
    }

    /**
     * 加载收藏表
     */
    public void loadCollections(ResultCallback<List<AppCollectionInfo>> resultCallback) {
        // The page number goes to the repository, and the result is reshaped into
        // AppCollectionInfo items instead of going to the base paging callback.
        repository.loadUserCollectionDetails(page.get(), new ApiSubscriber<BasePageResponseV12<List<CollectionInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On error the callback still receives a one-entry list holding only the built-in
                // entry with type 1.
                List<AppCollectionInfo> infoList = new ArrayList<>();
                CollectionInfo collectionInfo = new CollectionInfo();
                collectionInfo.setId(-1000);
                collectionInfo.setTitle("【我的收藏】");
                AppCollectionInfo appCollectionInfo = new AppCollectionInfo();
                appCollectionInfo.setId(collectionInfo.getId());
                appCollectionInfo.setType(1); // 默认创建收藏表
                appCollectionInfo.setSelected(allSelected.get());//默认收藏清单
                bbsId.set(-1000);
                appCollectionInfo.setCollectionInfo(collectionInfo);
                infoList.add(appCollectionInfo);
                if (resultCallback != null) {
                    resultCallback.onResult(infoList);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<CollectionInfo>>> response) {
                super.onData(response);

                List<AppCollectionInfo> infoList = new ArrayList<>();
                // The server message is shown whether or not the response succeeded.
                showToast(response.getMsg());
                // Server lists map to type 0 and start unselected; an unsuccessful response leaves
                // infoList empty until the built-in entry is added.
                if (response.isSuccess()) {
                    BasePageResponseV12<List<CollectionInfo>> data = response.getData();
                    List<CollectionInfo> collections = data.getData();
                    if (collections != null && collections.size() > 0) {
                        for (int i = 0; i < collections.size(); i++) {
                            CollectionInfo collectionInfo = collections.get(i);
                            AppCollectionInfo appCollectionInfo = new AppCollectionInfo();
                            appCollectionInfo.setId(collectionInfo.getId());
                            appCollectionInfo.setType(0); // 已有收藏表
                            appCollectionInfo.setSelected(false);
                            appCollectionInfo.setCollectionInfo(collectionInfo);
                            infoList.add(appCollectionInfo);
                        }
                    }
                }
                CollectionInfo collectionInfo = new CollectionInfo();
                collectionInfo.setId(-1000);
                collectionInfo.setTitle("【我的收藏】");
                AppCollectionInfo appCollectionInfo = new AppCollectionInfo();
                appCollectionInfo.setId(collectionInfo.getId());
                appCollectionInfo.setType(1); // 默认创建收藏表
                appCollectionInfo.setSelected(allSelected.get());//默认收藏清单
                // Each load that reaches here resets bbsId to -1000, overwriting any earlier
                // choice.
                bbsId.set(-1000);
                appCollectionInfo.setCollectionInfo(collectionInfo);
                // Inserted at index 0 after the loop, so server lists 5 and 7 give the order
                // -1000, 5, 7.
                infoList.add(0, appCollectionInfo);
                if (resultCallback != null) {
                    resultCallback.onResult(infoList);
                }
            }
        });
    }

    public ObservableInt getBbsId() {
        return bbsId;
    }

    public ObservableInt getSourceType() {
        return sourceType;
    }

    public ObservableBoolean getAllSelected() {
        return allSelected;
    }
}
