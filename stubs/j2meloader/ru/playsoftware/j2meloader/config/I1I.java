// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ProfileModel (not served; the app's
// copy has scrambled names): only the fields and calls ConfigHelper uses.
package ru.playsoftware.j2meloader.config;

import java.io.File;

public class I1I {
    public final transient File dir;
    /** Screen width and height. */
    public int I丨L;
    public int Ilil;
    public boolean 丨il;
    public boolean lIi丨I;
    public boolean IL丨丨l;
    public int LlLI1;
    public int I11li1;
    public boolean 丨lL;
    /** Font sizes: small, medium, large. */
    public int I11L;
    public int llliI;
    public int 丨l丨;
    public boolean 丨丨丨1丨;
    public boolean L丨lLLL;
    public int iI丨LLL1;
    public int ILL;
    public int Ll丨1;
    public int I丨iL;
    public boolean L丨1丨1丨I;
    /** System properties text. */
    public String LlIl丨;
    public ShaderInfo ll丨L1ii;
    public ShaderInfo[] lI丨lii;

    /**
     * A new profile has the defaults the game menu's Java settings show: a 240 x 320 screen scaled
     * at 100% to fit the window (keeping its aspect), centred, graphics mode 1, and that screen's
     * font preset (18, 22, 26).
     */
    public I1I(File dir) {
        this.dir = dir;
        I丨L = 240;
        Ilil = 320;
        iI丨LLL1 = 100;
        ILL = 1;
        L丨1丨1丨I = true;
        丨il = true;
        Ll丨1 = 1;
        LlLI1 = 1;
        I11L = 18;
        llliI = 22;
        丨l丨 = 26;
    }

    public ShaderInfo[] IL1Iii() {
        return lI丨lii == null ? new ShaderInfo[0] : lI丨lii;
    }

    public ShaderInfo I1I(int type) {
        return lI丨lii == null || type < 0 || type >= lI丨lii.length ? null : lI丨lii[type];
    }

    public void I丨L(int type, ShaderInfo info) {
        if (lI丨lii == null) lI丨lii = new ShaderInfo[3];
        lI丨lii[type] = info;
        ll丨L1ii = info;
    }
}
