/*
 * Response subscriber for any type that keeps the banner adapter given at construction; its
 * onError does nothing.
 */
package com.mitanor.market.ui.adapter;

import app.callback2.ResponseSubscriber;

public class BannerRepoCallback extends ResponseSubscriber<Object> {
    public final OnlineBannerAdapter adapter;

    public BannerRepoCallback(OnlineBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Throwable e) {

    }
}
