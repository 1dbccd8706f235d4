/*
 * Base view with one error callback taking a Throwable; four views in this package extend it.
 */
package com.mitanor.market.mvp.iface.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IHttpView extends MvpView {
    void onHttpError(Throwable t);
}
