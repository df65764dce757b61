// Stand-in for the GAIA client library (not served here): the status of a long-running job such as an upgrade.
package com.qualcomm.qti.gaiaclient.core.repository;

public enum ResultStatus {
    IN_PROGRESS, SUCCESS, FAIL
}
