/*
 * Names the stages of an install; declaration order sets each ordinal.
 */
package com.mitanor.symbian

enum class SymbianInstallStage {
    PREPARING_RUNTIME,
    INSTALLING_FIRMWARE,
    ACTIVATING_FIRMWARE,
    INSTALLING_PLATFORM_PACKAGES,
    INSTALLING_GAME,
}
