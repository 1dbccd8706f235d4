/*
 * Holds the error details of a resource load; an errorCode of zero means the load succeeded.
 */
package com.tencent.rdelivery.reshub.report

internal class ErrorInfo {
    var errorCode: Int = 0

    var subErrorCode: Int? = null

    var exception: Throwable? = null

    var extraMessage: String? = null

    fun isResLoadSuccess() = errorCode == 0
}
