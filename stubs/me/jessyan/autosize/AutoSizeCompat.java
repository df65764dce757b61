// Stand-in for AndroidAutoSize (not served here): rescales the DisplayMetrics of a Resources to the design size.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    // sizeInDp design units span the screen width (or height): dp through density, pt through xdpi.
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        float density = (isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels) / sizeInDp;
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            if (units.isSupportSP()) {
                metrics.scaledDensity = density * resources.getConfiguration().fontScale;
            }
        }
        if (units.getSupportSubunits() == Subunits.PT) {
            metrics.xdpi = density * 72f;
        }
    }
}
