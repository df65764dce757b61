// Stand-in for the GAIA client library (not served here): one progress report of an upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;

public class UpgradeProgress {
    /** What the device asks the host to confirm. */
    public enum Confirmation {
        COMMIT
    }

    private final UpgradeInfoType mType;
    private final UpgradeState mState;
    private final double mUploadProgress;
    private final Confirmation mConfirmation;
    private final ConfirmationOptions[] mOptions;

    private UpgradeProgress(UpgradeInfoType type, UpgradeState state, double uploadProgress,
                            Confirmation confirmation, ConfirmationOptions... options) {
        mType = type;
        mState = state;
        mUploadProgress = uploadProgress;
        mConfirmation = confirmation;
        mOptions = options;
    }

    public static UpgradeProgress state(UpgradeState state) {
        return new UpgradeProgress(UpgradeInfoType.STATE, state, 0, null);
    }

    /** @param percent the share of the file the device has received, 0 to 100. */
    public static UpgradeProgress upload(double percent) {
        return new UpgradeProgress(UpgradeInfoType.UPLOAD_PROGRESS, UpgradeState.UPLOAD, percent, null);
    }

    public static UpgradeProgress confirmation(Confirmation confirmation, ConfirmationOptions... options) {
        return new UpgradeProgress(UpgradeInfoType.CONFIRMATION, UpgradeState.VALIDATION, 100, confirmation, options);
    }

    public static UpgradeProgress end() {
        return new UpgradeProgress(UpgradeInfoType.END, UpgradeState.COMPLETE, 100, null);
    }

    public UpgradeInfoType getType() {
        return mType;
    }

    public UpgradeState getState() {
        return mState;
    }

    public double getUploadProgress() {
        return mUploadProgress;
    }

    public Confirmation getConfirmation() {
        return mConfirmation;
    }

    public ConfirmationOptions[] getOptions() {
        return mOptions;
    }
}
