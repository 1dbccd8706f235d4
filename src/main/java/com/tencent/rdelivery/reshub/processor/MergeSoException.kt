/*
 * Global mutable slot for one optional IResHubSo handler, null until set.
 */
package com.tencent.rdelivery.reshub.processor

object MergeSoException {
    var exceptionHandler: IResHubSo? = null
}
