/*
 * Returns the shader name with surrounding whitespace removed by trim.
 */
package com.mitanor.market.emulation.setting

private object ShaderNameTrimmer : (String) -> String {
    override fun invoke(name: String): String {
        return name.trim()
    }
}
