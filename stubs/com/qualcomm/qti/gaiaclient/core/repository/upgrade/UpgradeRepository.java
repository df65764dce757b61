// Stand-in for the GAIA client library (not served here): upgrades the device's firmware.
package com.qualcomm.qti.gaiaclient.core.repository.upgrade;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.repository.Result;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress;
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;

public interface UpgradeRepository {
    void init();

    void reset();

    void observeUpgrade(LifecycleOwner owner, Observer<Result<UpgradeProgress, UpgradeFail>> observer);

    void startUpgrade(Context context, boolean restart, UpdateOptions options);

    void abortUpgrade(Context context);

    void confirmUpgrade(Context context, UpgradeProgress.Confirmation confirmation, ConfirmationOptions option);
}
