/*
 * Contract for a callback that is handed a Throwable, which may be null.
 */
package com.tencent.rdelivery.reshub.processor

interface IResHubSo {
    fun onException(ex: Throwable?)
}
