// Stand-in for the GAIA client library (not served here): the features of the device (the app only starts and resets it).
package com.qualcomm.qti.gaiaclient.core.repository.features;

public interface FeaturesRepository {
    void init();

    void reset();
}
