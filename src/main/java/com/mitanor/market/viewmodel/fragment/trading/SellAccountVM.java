/*
 * Supports adding an account for recycling. It uploads form fields with image parts, and requests
 * an SMS code for a phone number. The code request always sends the SMS_TYPE constant. A
 * disposable that other code assigns is released in onDestroy, so it does not outlive the view
 * model.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import androidx.databinding.ObservableField;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.trading.SellAccountRePo;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

/**
 * <p>
 * 账号回收-添加回收
 */
public class SellAccountVM extends BaseVM<SellAccountRePo>{
    /**
     * Sent as the type argument on every sendSmsCode request.
     */
    public static final String SMS_TYPE = "3";
    /**
     * Bound label for the code button, starting with its default text.
     */
    public ObservableField<String> codeButtonText=new ObservableField<>("获取验证码");
    /**
     * Assigned outside this class. It is disposed in onDestroy when set.
     */
    public Disposable disposable;
    public void uploadFiles(Map<String, RequestBody> fileParameters, List<MultipartBody.Part> img_images, ApiSubscriber callBack){
        repository.submitSellCount(fileParameters, img_images, callBack);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable stays null if nothing assigned it, so it is checked before dispose.
        if(disposable!=null){
            disposable.dispose();
        }
    }
    public void sendSmsCode(String phone){
        repository.sendCode(phone, SMS_TYPE, new ApiSubscriber<Object>(){
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The server message is toasted whether or not the request succeeded. Errors fall
                // to the base subscriber, since onError is not overridden.
                showToast(response.getMsg());
                response.isSuccess();
            }
        });
    }
}
