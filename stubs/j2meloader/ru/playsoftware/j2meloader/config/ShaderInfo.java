// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ShaderInfo (not served; the app's
// copy has scrambled names): only the member ConfigHelper uses.
package ru.playsoftware.j2meloader.config;

public class ShaderInfo {
    /** Folder the shader files are read from. */
    public String L丨lLLL;
}
