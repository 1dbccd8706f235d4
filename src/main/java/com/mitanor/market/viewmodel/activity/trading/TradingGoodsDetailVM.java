/*
 * Holds the state of a trading-goods detail screen in bindable fields and lists, and sends the
 * screen's server requests through the repository inherited from BaseVM. Most actions read the
 * goods id from goodsDetail, so setGoodsDetail must have stored a non-null detail before
 * toggleAttention, loadLeaveMessages, replyComment, postLeaveMessage or startPurchase run. Each
 * action except fetchGoodsDetail calls showLoading and then showMessage when the request answers:
 * null where there is no text, or the server message when the request fails. The message and game
 * lists only grow, because this class never clears them.
 */
package com.mitanor.market.viewmodel.activity.trading;

import app.simulator.ResultCallback;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.PurchaseRecordInfo;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.entry.TradingGoodsDetailInfo;
import com.mitanor.market.repository.entry.TradingLeaveMessageInfo;
import com.mitanor.market.repository.entry.TradingMessageInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;
import trading.TradingService;

public class TradingGoodsDetailVM extends BaseVM<TradingService> {
    /**
     * Source of the goods id that every later request sends, and the object serialized for the
     * purchase page.
     */
    public ObservableField<TradingGoodsDetailInfo> goodsDetail = new ObservableField<>();
    /**
     * Starts out null, so it must be set before toggleAttention runs, because the flip there
     * unboxes it.
     */
    public ObservableField<Boolean> attention = new ObservableField<>();
    public ObservableList<TradingMessageInfo> messages = new ObservableArrayList<>();
    public ObservableList<TradingGameInfo> games = new ObservableArrayList<>();

    public ObservableField<TradingGoodsDetailInfo> getGoodsDetail() {
        return goodsDetail;
    }

    public ObservableField<Boolean> getAttention() {
        return attention;
    }

    public ObservableList<TradingMessageInfo> getMessages() {
        return messages;
    }

    public ObservableList<TradingGameInfo> getGames() {
        return games;
    }

    public void setGoodsDetail(TradingGoodsDetailInfo goodsDetailInfo) {
        goodsDetail.set(goodsDetailInfo);
    }

    public void setAttention(Boolean attention) {
        this.attention.set(attention);
    }

    public void addMessages(List<TradingMessageInfo> tradingMessage) {
        messages.addAll(tradingMessage);
    }
    public void addGames(List<TradingGameInfo> tradingGameInfo) {
        games.addAll(tradingGameInfo);
    }


    /**
     * Passes the caller's subscriber through unchanged, so handling the result and calling
     * setGoodsDetail are left to the caller.
     */
    public void fetchGoodsDetail(int id, ApiSubscriber baseHttpFlowable) {
        repository.getGoodsDetail(id, baseHttpFlowable);
    }

    public void toggleAttention() {
        // An id of 0 counts as not loaded: the method returns without a request and without
        // showing loading.
        if (goodsDetail.get().getId() == 0) return;
        showLoading();
        // The same focusSeller call serves both directions, and the new state is worked out
        // locally rather than read from the response.
        repository.focusSeller(goodsDetail.get().getId(), new ApiSubscriber<Object>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                    // Flips the stored value only after the server accepts the request, so a
                    // failed request leaves true as true.
                    setAttention(!attention.get());
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public void startPurchase() {
        showLoading();
        repository.getPurchaseRecords(0, new ApiSubscriber<List<PurchaseRecordInfo>>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
            @Override
            public void onData(BaseResponse<List<PurchaseRecordInfo>> response) {
                super.onData(response);
                // The server text is shown before success is checked, and the pending-order
                // message below can then replace it.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    List<PurchaseRecordInfo> purchaseRecordInfos = response.getData();
                    // Null data ends here with no navigation and no message beyond the one above.
                    if (purchaseRecordInfos!=null) {
                        // an order with status 1 is still unpaid and blocks a new purchase
                        boolean canPurchase = true;
                        for (PurchaseRecordInfo purchaseRecordInfo: purchaseRecordInfos) {
                            // One record with status 1 is enough to block the purchase, so the
                            // loop stops at the first match.
                            if (purchaseRecordInfo.getStatus() ==  1) {
                                canPurchase = false;
                                break;
                            }
                        }
                        if (canPurchase) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewLoadUrl","https://shop.example/apps/sale?from=android");
                            bundle.putString("webViewTitle","购买商品");
                            // The web page receives the current goods detail as JSON, together
                            // with the URL and title above.
                            bundle.putString("webViewTradingGoodsData", GsonUtils.toJson(getGoodsDetail().get()));
                            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                        } else {
                            showMessage("您尚有订单未支付，请先完成支付或取消支付后再重新购买！");
                        }
                    }
                }
            }
        });
    }

    public void loadLeaveMessages(ResultCallback callback) {
        // Same guard as toggleAttention, and the callback is not called on this early return.
        if (goodsDetail.get().getId() == 0) return;
        showLoading();
        repository.getLeaveMessage(goodsDetail.get().getId(), new ApiSubscriber<TradingLeaveMessageInfo>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
                if (callback != null)
                    callback.onResult(null);
            }
            @Override
            public void onData(BaseResponse<TradingLeaveMessageInfo> response) {
                super.onData(response);
                // Read before the success check so that the callback test below covers both
                // success and failure.
                List<TradingMessageInfo> messageInfos = response.getData() != null ? response.getData().getMessage() : null;
                if (response.isSuccess()) {
                    showMessage(null);
                    if (messageInfos!=null && messageInfos.size()>0)
                        addMessages(messageInfos);
                } else {
                    showMessage(response.getMsg());
                }
                // The callback signals that no data came: failure, null or empty. With 3 new
                // messages they are appended and the callback is skipped, while with 0 messages it
                // gets null.
                if (callback!=null && (messageInfos == null || messageInfos.size() == 0)) {
                    callback.onResult(null);
                }
            }
        });
    }

    public void replyComment(int id, int reply_id, String replyMessage) {
        showLoading();
        // The goods id from goodsDetail is sent together with both ids given by the caller, and
        // the response data is ignored, so messages is not updated here.
        repository.replyMessage(goodsDetail.get().getId(),id, reply_id, replyMessage, new ApiSubscriber<TradingLeaveMessageInfo>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
            @Override
            public void onData(BaseResponse<TradingLeaveMessageInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public void postLeaveMessage(String postMessage) {
        showLoading();
        // The posted text is not added to messages locally, so showing it needs another load.
        repository.sendMessage(goodsDetail.get().getId(), postMessage, new ApiSubscriber<Object>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public void searchGames(String keyWord, ResultCallback callback) {
        showLoading();
        // A single request with fixed sort, filter and paging arguments, so one call appends one
        // batch.
        repository.getSellingGames("created_at",null, keyWord,0,1, new ApiSubscriber<BasePageResponse<List<TradingGameInfo>>>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<BasePageResponse<List<TradingGameInfo>>> response) {

                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                    // On success getData() is taken to be non-null and is used directly.
                    List<TradingGameInfo> userInfos = response.getData().getList();
                    // Empty results return without the callback. Unlike loadLeaveMessages, the
                    // callback here fires only when games arrive, and it runs before they are
                    // appended.
                    if (userInfos==null || userInfos.size()==0 ) return;
                    if (callback!=null)
                        callback.onResult(null);
                    addGames(userInfos);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }
}
