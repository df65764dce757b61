// Stand-in for the GAIA client library (not served here): the filter types of an equalizer band.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum Filter {
    BYPASS, LOW_PASS_1, HIGH_PASS_1, ALL_PASS_1, LOW_PASS_2, HIGH_PASS_2, ALL_PASS_2, LOW_SHELF_1, HIGH_SHELF_1, TILT_1,
    LOW_SHELF_2, HIGH_SHELF_2, TILT_2, PARAMETRIC_EQUALIZER
}
