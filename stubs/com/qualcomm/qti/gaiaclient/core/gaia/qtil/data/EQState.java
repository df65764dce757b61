// Stand-in for the GAIA client library (not served here): whether the device has its equalizer on.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum EQState {
    PRESENT, NOT_PRESENT
}
