// Stand-in for the GAIA client library (not served here): the steps of an upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeState {
    UPLOAD, VALIDATION, COMPLETE, ABORTING, ABORTED
}
