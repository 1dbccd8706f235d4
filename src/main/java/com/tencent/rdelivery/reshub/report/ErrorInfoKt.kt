/*
 * Adapts ErrorInfo to IResLoadError and keeps one shared success error whose code is zero.
 * toLoadError returns an object that reads the ErrorInfo fields on every call rather than copying
 * them, so later changes to that ErrorInfo show through. message builds its text from the same
 * fields.
 */
package com.tencent.rdelivery.reshub.report

import com.tencent.rdelivery.reshub.api.IResLoadError

internal val emptyErrorInfo: ErrorInfo = ErrorInfo().apply {
    errorCode = 0
}

/**
 * Built once from emptyErrorInfo, so every getEmptyError caller gets this same instance.
 */
private val emptyError = emptyErrorInfo.toLoadError()

internal fun getEmptyError(): IResLoadError =
    emptyError

internal fun ErrorInfo.toLoadError(): IResLoadError {
    val info = this
    return object : IResLoadError {
        override fun code(): Int {
            return info.errorCode
        }

        override fun exception(): Throwable? {
            return info.exception
        }

        override fun message(): String {
            return errorMessage(info)
        }

        override fun subErrorCode(): Int? {
            return info.subErrorCode
        }
    }
}

/**
 * "code=<errorCode>", then the sub code, the extra message and the exception when set.
 */
private fun errorMessage(info: ErrorInfo): String = buildString {
    append("code=").append(info.errorCode)
    info.subErrorCode?.let { append(", subCode=").append(it) }
    info.extraMessage?.let { append(", ").append(it) }
    info.exception?.let { append(", exception=").append(it) }
}
