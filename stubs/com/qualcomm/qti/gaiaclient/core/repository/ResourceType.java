// Stand-in for the GAIA client library (not served here): whether a Resource carries data or an error.
package com.qualcomm.qti.gaiaclient.core.repository;

public enum ResourceType {
    DATA, ERROR
}
