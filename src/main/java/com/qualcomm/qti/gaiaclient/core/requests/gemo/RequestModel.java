/*
 * Device models that the model-taking Gemo requests check; they call their plugin only for LV01.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

public enum RequestModel{
    LV01
}
