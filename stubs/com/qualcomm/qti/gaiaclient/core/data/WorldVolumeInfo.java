// Stand-in for the GAIA client library (not served here): the world-volume (noise control) modes.
package com.qualcomm.qti.gaiaclient.core.data;

public enum WorldVolumeInfo {
    OFF, ANC, AMBIENT
}
