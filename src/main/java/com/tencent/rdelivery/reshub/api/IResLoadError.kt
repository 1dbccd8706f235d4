/*
 * Describes a failed resource load with its code, message, optional sub-code and optional cause.
 */
package com.tencent.rdelivery.reshub.api

interface IResLoadError {

    fun code(): Int

    fun message(): String

    /**
     * Null when the failure carries no sub-error code.
     */
    fun subErrorCode(): Int?

    fun exception(): Throwable?
}
