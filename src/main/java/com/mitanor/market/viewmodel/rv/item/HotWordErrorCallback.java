/*
 * Receives the result of the click-log request that HotWordAdapter starts and keeps that adapter.
 * A failure passed to onError takes no action.
 */
package com.mitanor.market.viewmodel.rv.item;

import app.http.callback.ApiSubscriber;

public class HotWordErrorCallback extends ApiSubscriber<Object> {
    private final HotWordAdapter adapter;

    public HotWordErrorCallback(HotWordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Throwable e) {

    }
}
