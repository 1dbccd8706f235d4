/*
 * Loads the user's dynamic activity feed page by page and turns each raw entry into a list item
 * class chosen by its numeric style. Both paging hooks first let SrlCommonVM update page and then
 * call loadDynamics, which requests that page and converts the entries through toCollection. It
 * then updates hasData, showEmpty and items before passing the response to the inherited V12
 * handling. Entries whose style matches no case are dropped.
 */
package com.mitanor.market.viewmodel.activity.message;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.dynamic.AppRemarkInfo;
import com.mitanor.market.repository.entry.dynamic.AppReplyInfo;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.repository.entry.dynamic.MyDynamicInfo;
import com.mitanor.market.repository.source.personal.MyDynamicMessgaeRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppReply;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionFocus;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemark;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionReply;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingFocus;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingLeaveMessage;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingReply;
import com.google.gson.reflect.TypeToken;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyDynamicMessageVM extends SrlCommonVM<MyDynamicMessgaeRePo> {
    /**
     * Starts at -1 and is exposed via getDynamicType; loadDynamics does not read it.
     */
    public ObservableInt type = new ObservableInt(-1);

    /**
     * This subscriber overrides onNext rather than onData as the other view models do, and errors
     * go to the inherited onLoadError.
     */
    public void loadDynamics() {
        repository.getMyDynamicMessages(page.get(), new ApiSubscriber<BasePageResponseV12<List<MyDynamicInfo>>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                onLoadError(apiException);
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseV12<List<MyDynamicInfo>>> response) {
                super.onNext(response);
                hideLoading(null);
                if (response.isSuccess()) {
                    BasePageResponseV12<List<MyDynamicInfo>> myDynamicInfoPage = response.getData();
                    List<MyDynamicInfo> myDynamicInfos = myDynamicInfoPage.getData();
                    // A null or empty page goes to handleEmptyResponse; a non-empty page is
                    // converted and appended.
                    if (myDynamicInfos != null && myDynamicInfos.size() != 0) {
                        //转换响应对象
                        Collection myDynamicItems = toCollection(myDynamicInfos);
                        // Empty-state flags follow the converted count, not the raw count: a page
                        // holding only style 2 gives size 0, so hasData is false and showEmpty is
                        // true, yet it still takes this branch and reaches handleV12Response.
                        int size = myDynamicItems.size();
                        hasData.set(size > 0);
                        showEmpty.set(size == 0);
                        // When mode is 100 and items already exist, the list is cleared first, so
                        // that load replaces the list instead of extending it.
                        if (mode == 100 && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(myDynamicItems);
                        MyDynamicMessageVM.this.handleV12Response(response);
                    } else {
                        MyDynamicMessageVM.this.handleEmptyResponse();
                    }
                } else {
                    hideLoading(response.getMsg());
                    hasData.set(false);
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadDynamics();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadDynamics();
    }

    @Override
    public <T> Collection toCollection(List<T> layoutIds) {
        List<Object> itemMyDynamics = new ArrayList<>();
        for (int i = 0; i < layoutIds.size(); i++) {
            MyDynamicInfo myDynamicInfo = (MyDynamicInfo) layoutIds.get(i);
            // The untyped value is written back to JSON so each branch can read the same payload
            // as the class its style needs.
            String value = GsonUtils.toJson(myDynamicInfo.getValue());
            // Styles 6, 7 and 8 parse CollectionReplyInfo, 3, 4 and 5 parse DynamicTradingInfo, 9
            // parses AppRemarkInfo, and 1, 10, 15, 16 and 17 parse AppReplyInfo. With no default
            // case, any other style adds nothing.
            switch (myDynamicInfo.getStyle()) {
                case 7:
                    CollectionReplyInfo collectionRemarkInfo = GsonUtils.fromJson(value, new TypeToken<CollectionReplyInfo>() {
                    }.getType());
                    ItemCollectionRemark itemCollectionRemark = new ItemCollectionRemark();
                    itemCollectionRemark.setReplyInfo(collectionRemarkInfo);
                    itemMyDynamics.add(itemCollectionRemark);
                    break;
                case 6:
                    CollectionReplyInfo collectionAttentionInfo = GsonUtils.fromJson(value, new TypeToken<CollectionReplyInfo>() {
                    }.getType());
                    ItemCollectionFocus itemCollectionFocus = new ItemCollectionFocus();
                    itemCollectionFocus.setCollectionReplyInfo(collectionAttentionInfo);
                    itemMyDynamics.add(itemCollectionFocus);
                    break;
                case 5:
                    DynamicTradingInfo tradingAttentionInfo = GsonUtils.fromJson(value, new TypeToken<DynamicTradingInfo>() {
                    }.getType());
                    ItemTradingFocus itemTradingFocus = new ItemTradingFocus();
                    itemTradingFocus.setTradingInfo(tradingAttentionInfo);
                    itemMyDynamics.add(itemTradingFocus);
                    break;
                case 4:
                    DynamicTradingInfo tradingMessageRwInfo = GsonUtils.fromJson(value, new TypeToken<DynamicTradingInfo>() {
                    }.getType());
                    ItemTradingReply itemTradingReply = new ItemTradingReply();
                    itemTradingReply.setTradingInfo(tradingMessageRwInfo);
                    itemMyDynamics.add(itemTradingReply);
                    break;
                case 3:
                    DynamicTradingInfo tradingMessageInfo = GsonUtils.fromJson(value, new TypeToken<DynamicTradingInfo>() {
                    }.getType());
                    ItemTradingLeaveMessage itemTradingLeaveMessage = new ItemTradingLeaveMessage();
                    itemTradingLeaveMessage.setTradingInfo(tradingMessageInfo);
                    itemMyDynamics.add(itemTradingLeaveMessage);
                    break;
                case 8:
                    CollectionReplyInfo collectionReplyInfo = GsonUtils.fromJson(value, new TypeToken<CollectionReplyInfo>() {
                    }.getType());
                    ItemCollectionReply itemCollectionReply = new ItemCollectionReply();
                    itemCollectionReply.setReplyInfo(collectionReplyInfo);
                    itemMyDynamics.add(itemCollectionReply);
                    break;
                case 9:
                    AppRemarkInfo appRemarkInfo = GsonUtils.fromJson(value, new TypeToken<AppRemarkInfo>() {
                    }.getType());
                    ItemAppRemark itemAppRemark = new ItemAppRemark();
                    itemAppRemark.setRemarkInfo(appRemarkInfo);
                    itemMyDynamics.add(itemAppRemark);
                    break;
                // These five styles share ItemAppReply, which receives the style so one item class
                // can serve all of them.
                case 10:
                case 15:
                case 16:
                case 17:
                case 1:
                    AppReplyInfo appMessageInfo = GsonUtils.fromJson(value, new TypeToken<AppReplyInfo>() {
                    }.getType());
                    ItemAppReply itemAppReply = new ItemAppReply(myDynamicInfo.getStyle());
                    itemAppReply.setReplyInfo(appMessageInfo);
                    itemMyDynamics.add(itemAppReply);
                    break;
            }
        }
        return itemMyDynamics;
    }

    /**
     * Returns the same type field under a different getter name.
     */
    public ObservableInt getDynamicType() {
        return type;
    }
}
