/*
 * Loads a sell listing for editing and submits the edited listing as multipart form data, closing
 * the screen when the server accepts it. The caller runs fetchGameInfo with its own subscriber,
 * stores the result through setGameInfo, and later builds the form parts passed to submitUpdate.
 * No loading indicator is shown here, and errors are reported only through toasts.
 */
package com.mitanor.market.viewmodel.activity.trading;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.repository.source.trading.UpdateSellGoodsRePo;

import app.storage2.ToastHelper;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class UpdateSellGoodsVM extends BaseVM<UpdateSellGoodsRePo> {
    /**
     * Filled only through setGameInfo, since fetchGameInfo does not store anything itself.
     */
    public ObservableField<TradingGameInfo> gameInfo = new ObservableField<>();

    public ObservableField<TradingGameInfo> getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(TradingGameInfo gameInfo) {
        this.gameInfo.set(gameInfo);
    }

    public void fetchGameInfo(int id, ApiSubscriber baseHttpFlowable) {
        // The caller's subscriber gets the response directly, so this class never sees the loaded
        // data.
        repository.loadSellGoodsForEdit(id, baseHttpFlowable);
    }

    public void submitUpdate(Map<String,RequestBody> requestBodyMap, List<RequestBody> imageIds, List<MultipartBody.Part>images) {
        // The field map, the image id bodies and the new image parts are forwarded unchanged, so
        // they must already be built by the caller.
        repository.updateSellGoods(requestBodyMap, imageIds, images, new ApiSubscriber<TradingGameInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // An exception without a message shows no toast, so that failure stays silent.
                if (!TextUtils.isEmpty(e.getMessage())){
                    ToastHelper.showIfNotEmpty(e.getMessage());
                }
            }

            @Override
            public void onData(BaseResponse<TradingGameInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Only success closes the screen, and a rejected update leaves the user on the
                    // form to try again.
                    finish();
                }
                // The server message is shown whether or not the update succeeded. On success it
                // comes after finish.
                ToastHelper.showIfNotEmpty(response.getMsg());
            }
        });
    }
}
