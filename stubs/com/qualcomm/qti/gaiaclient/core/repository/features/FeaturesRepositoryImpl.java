// Stand-in for the GAIA client library (not served here): the features of the device: the app reads none, so it holds nothing.
package com.qualcomm.qti.gaiaclient.core.repository.features;

public final class FeaturesRepositoryImpl implements FeaturesRepository {
    private static final FeaturesRepositoryImpl INSTANCE = new FeaturesRepositoryImpl();

    public static FeaturesRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public void init() {
    }

    @Override
    public void reset() {
    }
}
