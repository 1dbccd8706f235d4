// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ProfileModel (not served):
// only the fields and calls ConfigHelper uses.
package ru.playsoftware.j2meloader.config;

import java.io.File;

public class ProfileModel {
    public final transient File dir;
    /** Screen width and height. */
    public int screenWidth;
    public int screenHeight;
    public boolean screenKeepAspectRatio;
    public boolean screenFilter;
    public boolean immediateMode;
    public int graphicsMode;
    public int fpsLimit;
    public boolean forceFullscreen;
    /** Font sizes: small, medium, large. */
    public int fontSizeSmall;
    public int fontSizeMedium;
    public int fontSizeLarge;
    public boolean fontApplyDimensions;
    public boolean fontAntiAlias;
    public int screenScaleRatio;
    public int screenScaleType;
    public int screenGravity;
    public int orientation;
    public boolean screenScaleToFit;
    /** System properties text. */
    public String systemProperties;
    public ShaderInfo shader;
    public ShaderInfo[] shaders;

    /**
     * A new profile has the defaults the game menu's Java settings show: a 240 x 320 screen scaled
     * at 100% to fit the window (keeping its aspect), centred, graphics mode 1, and that screen's
     * font preset (18, 22, 26).
     */
    public ProfileModel(File dir) {
        this.dir = dir;
        screenWidth = 240;
        screenHeight = 320;
        screenScaleRatio = 100;
        screenScaleType = 1;
        screenScaleToFit = true;
        screenKeepAspectRatio = true;
        screenGravity = 1;
        graphicsMode = 1;
        fontSizeSmall = 18;
        fontSizeMedium = 22;
        fontSizeLarge = 26;
    }

    public ShaderInfo[] getShaders() {
        return shaders == null ? new ShaderInfo[0] : shaders;
    }

    public ShaderInfo getShader(int type) {
        return shaders == null || type < 0 || type >= shaders.length ? null : shaders[type];
    }

    public void setShader(int type, ShaderInfo info) {
        if (shaders == null) shaders = new ShaderInfo[3];
        shaders[type] = info;
        shader = info;
    }
}
