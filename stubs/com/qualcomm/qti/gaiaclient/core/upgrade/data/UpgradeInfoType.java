// Stand-in for the GAIA client library (not served here): what an upgrade progress report tells.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeInfoType {
    STATE, UPLOAD_PROGRESS, CONFIRMATION, END
}
