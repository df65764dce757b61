// Stand-in for the GAIA client library (not served here): the auto-off timer options.
package com.qualcomm.qti.gaiaclient.core.data;

public enum AutoOffInfo {
    NEVER, OFF_30_MINS, OFF_1_HOUR, OFF_3_HOURS
}
