/*
 * Subscriber for untyped responses whose error callback discards every throwable; other callbacks
 * come from ResponseSubscriber.
 */
package com.mitanor.market.ui.adapter;

import app.callback2.ResponseSubscriber;

public class ChoicenessCallback extends ResponseSubscriber<Object> {
    public ChoicenessCallback(HomeBannerAdapter outer) {
    }

    @Override
    public void onError(Throwable t) {
        // 忽略错误
    }
}
