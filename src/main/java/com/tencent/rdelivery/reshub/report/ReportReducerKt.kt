/*
 * Declares a log tag and the key used for sampling values.
 */
package com.tencent.rdelivery.reshub.report

private const val TAG = "ReportReducer"

internal const val SAMPLING_KEY = "sampling"
