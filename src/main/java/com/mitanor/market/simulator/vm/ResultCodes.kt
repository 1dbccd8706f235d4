/*
 * Holds three consecutive integer result codes, 100 through 102, as constants.
 */
package com.mitanor.market.simulator.vm

object ResultCodes {
    const val CODE_FIRST = 100
    const val CODE_SECOND = 101
    const val CODE_THIRD = 102
}
