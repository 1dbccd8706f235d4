/*
 * Generic reply envelope holding a string status code, a message and a payload of type R, all
 * settable. isSuccess compares code to SUCCESS_CODE with TextUtils.equals, so a null code gives
 * false instead of throwing. Any other code, including REPEAT_DEL_CODE, also counts as not
 * successful.
 */
package com.mitanor.common.http.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * <p>描述：返回顶级类 </p>
 */
public class BaseResponse<R> {
    public static final String REPEAT_DEL_CODE = "4";// 重复删除
    public static final String SUCCESS_CODE = "1";// 返回代码：1代表成功

    private String code;// 返回代码：1代表成功
    private String msg;// 返回结果描述
    private R data;

    public String getCode() {
        return code;
    }

    public R getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // 成功
        return TextUtils.equals(SUCCESS_CODE, code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(R data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseResponse{" +
                " code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
