// Stand-in for AndroidAutoSize (not served here): which units (dp, sp, a subunit) the adaptation rescales.
package me.jessyan.autosize.unit;

/**
 * Unlike AndroidAutoSize's UnitsManager, this stub keeps no design width or height for subunits.
 */
public class UnitsManager {
    private boolean mSupportDP = true;
    private boolean mSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public boolean isSupportDP() {
        return mSupportDP;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public boolean isSupportSP() {
        return mSupportSP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }

    public void setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits;
    }
}
