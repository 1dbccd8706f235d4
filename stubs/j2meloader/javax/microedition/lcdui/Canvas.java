// Stand-in for J2ME-Loader's javax.microedition.lcdui.Canvas (the J2ME runtime is not served):
// only the static display switches ConfigHelper sets and the size of the game screen the runtime sets.
package javax.microedition.lcdui;

public abstract class Canvas extends Displayable {
    /** The game screen's size, as the profile gives it. */
    public static int virtualWidth;
    public static int virtualHeight;

    public static void setVirtualSize(int width, int height) {
        virtualWidth = width;
        virtualHeight = height;
    }

    public static void setScale(int gravity, int scaleType, int scaleRatio) {
    }

    public static void setFilterBitmap(boolean filter) {
    }

    public static void setForceFullscreen(boolean force) {
    }

    public static void setLimitFps(int fps) {
    }

    public static void setShaderFilters(ru.playsoftware.j2meloader.config.ShaderInfo[] shaderInfos) {
    }
}
