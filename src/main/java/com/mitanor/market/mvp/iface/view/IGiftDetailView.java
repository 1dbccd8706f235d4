/*
 * Extends IHttpView with two boolean callbacks, isShowLoading and getFsmBack.
 */
package com.mitanor.market.mvp.iface.view;

public interface IGiftDetailView extends IHttpView {
    void isShowLoading(boolean isShowLoading);

    void getFsmBack(boolean isShow);
}
