/*
 * Base Mosby load-content-error fragment that turns a failure into the text shown in the error
 * view. Host-lookup and connect failures map to one fixed message and socket timeouts map to
 * another. Subclasses get empty setData and loadData to override.
 */
package com.mitanor.market.mvp.impl.view.base;

import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseLceFm<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends MvpLceFragment<CV,M,V,P> {


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        if (e == null) {
            return "";
        } else if (e instanceof UnknownHostException
                || e instanceof ConnectException) {
            return "网络异常，请检测网络连接";
        } else if (e instanceof SocketTimeoutException) {
            return "请求超时，请检查网络";
        }
        // Any other throwable falls back to its own message, or empty text when it has none, as
        // null input also does.
        return e.getMessage() == null ? "" : e.getMessage().toString();
    }


    @Override
    public void setData(M data) {

    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
