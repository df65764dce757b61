// Stand-in for AndroidAutoSize (not served here): the global settings of the density adaptation.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private boolean mLog = true;
    private boolean mCustomFragment;

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public boolean getLog() {
        return mLog;
    }

    public void setLog(boolean log) {
        mLog = log;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    // Fragments implementing their own adaptation are honoured.
    public void setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
    }
}
