// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize): scales Resources so the design width fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Adapts dp/sp (when enabled) and the chosen subunit to the configured design width. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float designWidth = config.getDesignWidthInDp();
        if (units.isSupportDP()) {
            float density = screen.widthPixels / designWidth;
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            if (units.isSupportSP()) {
                metrics.scaledDensity = density * resources.getConfiguration().fontScale;
            }
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            // One "mm" in layouts becomes one design unit: applyDimension(MM) = value * xdpi / 25.4.
            metrics.xdpi = screen.widthPixels * 25.4f / designWidth;
        }
    }
}
