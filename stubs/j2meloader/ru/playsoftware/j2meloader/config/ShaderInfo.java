// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ShaderInfo (not served; the app's
// copy has scrambled names): only the members ConfigHelper and ShaderUtils use.
package ru.playsoftware.j2meloader.config;

public class ShaderInfo {
    public String name;
    public String author;
    /** Vertex shader file name. */
    public String LL1IL;
    /** Fragment shader file name. */
    public String lI丨II;
    /** Folder the shader files are read from. */
    public String L丨lLLL;

    public ShaderInfo() {
    }

    public ShaderInfo(String name, String author) {
        this.name = name;
        this.author = author;
    }
}
