package com.mitanor.market.utils;

import ru.playsoftware.j2meloader.config.ShaderInfo;

/** Shader presets of the J2ME runtime; the runtime is not in the build, so none are known. */
public final class ShaderPresets {

    private ShaderPresets() {
    }

    public static ShaderInfo findShaderInfo(int type, String shaderName) {
        return null;
    }

    public static int findPresetType(ShaderInfo info) {
        return 0;
    }
}
