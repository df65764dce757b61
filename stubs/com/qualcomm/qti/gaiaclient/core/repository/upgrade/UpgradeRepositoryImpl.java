// Stand-in for the GAIA client library (not served here): keeps the progress of an upgrade as LiveData.
package com.qualcomm.qti.gaiaclient.core.repository.upgrade;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.repository.Result;
import com.qualcomm.qti.gaiaclient.core.repository.ResultStatus;
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformationRepository;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeHelper;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState;
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;

public final class UpgradeRepositoryImpl implements UpgradeRepository, UpgradeHelper.Listener {
    private static UpgradeRepositoryImpl sInstance;
    private final MutableLiveData<Result<UpgradeProgress, UpgradeFail>> mUpgrade = new MutableLiveData<>();

    private UpgradeRepositoryImpl() {
    }

    /** The device information is not needed by this upgrade. */
    public static UpgradeRepository getInstance(DeviceInformationRepository deviceInformation) {
        if (sInstance == null) {
            sInstance = new UpgradeRepositoryImpl();
        }
        return sInstance;
    }

    private static UpgradeHelper helper() {
        return GaiaClientService.getQtilManager().getUpgradeHelper();
    }

    @Override
    public void init() {
    }

    @Override
    public void reset() {
        mUpgrade.setValue(null);
    }

    @Override
    public void observeUpgrade(LifecycleOwner owner, Observer<Result<UpgradeProgress, UpgradeFail>> observer) {
        mUpgrade.observe(owner, observer);
    }

    @Override
    public void startUpgrade(Context context, boolean restart, UpdateOptions options) {
        UpgradeHelper helper = helper();
        if (helper == null) {
            onResult(new Result<>(ResultStatus.FAIL, null, new UpgradeFail(UpgradeFail.Error.NOT_CONNECTED)));
        } else {
            helper.start(context, options, this);
        }
    }

    @Override
    public void abortUpgrade(Context context) {
        UpgradeHelper helper = helper();
        if (helper != null) {
            helper.abort();
        }
    }

    @Override
    public void confirmUpgrade(Context context, UpgradeProgress.Confirmation confirmation, ConfirmationOptions option) {
        UpgradeHelper helper = helper();
        if (helper != null) {
            helper.confirm(confirmation, option);
        }
    }

    @Override
    public void onResult(Result<UpgradeProgress, UpgradeFail> result) {
        mUpgrade.setValue(result);
        // A finished upgrade is not given again to the observers of the next one.
        if (result.getStatus() != ResultStatus.IN_PROGRESS || result.getData().getState() == UpgradeState.ABORTED) {
            mUpgrade.setValue(null);
        }
    }
}
