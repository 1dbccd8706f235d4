/*
 * Accepts a shader name only if it is non-empty and not "Default", ignoring case.
 */
package com.mitanor.market.emulation.setting

private object ShaderNameFilter : (String) -> Boolean {
    override fun invoke(name: String): Boolean {
        return name.isNotEmpty() && !name.equals("Default", ignoreCase = true)
    }
}
