// Stand-in for the GAIA client library (not served here): the answers the host can give to an upgrade confirmation.
package com.qualcomm.qti.libraries.upgrade.data;

public enum ConfirmationOptions {
    CONFIRM, INTERACTIVE_COMMIT
}
