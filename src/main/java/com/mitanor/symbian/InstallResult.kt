/*
 * Wraps the outcome of an install: the resulting state or the error.
 */
package com.mitanor.symbian

sealed class InstallResult {
    data class Success(val state: SymbianInstallState) : InstallResult()
    data class Failure(val error: Throwable) : InstallResult()
}
