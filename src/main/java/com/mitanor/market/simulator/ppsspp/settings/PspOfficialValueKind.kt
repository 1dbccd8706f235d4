/*
 * Lists the four kinds of value a setting definition can hold.
 */
package com.mitanor.market.simulator.ppsspp.settings

enum class PspOfficialValueKind {
    BOOLEAN,
    STRING,
    INT,
    FLOAT
}
