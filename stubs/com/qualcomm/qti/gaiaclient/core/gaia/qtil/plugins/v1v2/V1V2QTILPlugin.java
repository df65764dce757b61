// Stand-in for the GAIA client library (not served here): the V1/V2 QTIL plugin (an older protocol; this link is V3, so there is never one).
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v1v2;

public interface V1V2QTILPlugin {
    void setLEDEnable(boolean enable);
}
