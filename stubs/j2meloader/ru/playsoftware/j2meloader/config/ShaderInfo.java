// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ShaderInfo (not served):
// only the members ConfigHelper and ShaderUtils use.
package ru.playsoftware.j2meloader.config;

public class ShaderInfo {
    public String name;
    public String author;
    /** Vertex shader file name. */
    public String vertex;
    /** Fragment shader file name. */
    public String fragment;
    /** Folder the shader files are read from. */
    public String dir;

    public ShaderInfo() {
    }

    public ShaderInfo(String name, String author) {
        this.name = name;
        this.author = author;
    }
}
