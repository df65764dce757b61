package com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors;

public final class QTILVendorIDs {
    public static final int QTIL_V1V2_VENDOR_ID = 10;
    public static final int QTIL_V3_VENDOR_ID = 29;
    /**
     * Used by QTILV3GemoVendor, both for mVendorId and getVendorId, and by V3GemoNewProtocolPlugin.getVendor.
     */
    public static final int QTIL_V3_SETTING_VENDOR_ID = 0x99A;

}
