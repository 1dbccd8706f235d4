/*
 * Subscribes to an API result and discards any error it receives.
 */
package com.mitanor.market.ui.adapter

import app.http.callback.ApiSubscriber

class ErrorObserver : ApiSubscriber<Any>() {
    override fun onError(throwable: Throwable) {
        // ignore;
    }
}
