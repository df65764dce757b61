// Stand-in for the GAIA client library (not served here): moves a firmware file to the device in chunks and steps through the upgrade with it.
package com.qualcomm.qti.gaiaclient.core.upgrade;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.repository.Result;
import com.qualcomm.qti.gaiaclient.core.repository.ResultStatus;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState;
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import standin.Headphones;

/**
 * Steps: the device is told the size; the chunks go one by one, each answered with the count the device holds
 * (UPLOAD_PROGRESS); once it holds the whole file the host is asked to confirm the commit (CONFIRMATION); a confirmed
 * commit ends it (SUCCESS, END). An abort reports ABORTING, then ABORTED once the device has dropped what it got.
 */
public class UpgradeHelper {
    public interface Listener {
        void onResult(Result<UpgradeProgress, UpgradeFail> result);
    }

    private final GaiaSender mSender;
    private Listener mListener;
    /** The file being sent; null while no upgrade runs. */
    private byte[] mData;
    private int mChunkSize;

    public UpgradeHelper(GaiaSender sender) {
        mSender = sender;
    }

    public void start(Context context, UpdateOptions options, Listener listener) {
        mListener = listener;
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(options.getFile())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            fail(UpgradeFail.Error.FILE_ERROR);
            return;
        }
        mData = data;
        mChunkSize = options.getChunkSize();
        mSender.ask(device -> device.upgradeStart(data.length), ready -> {
            if (data != mData) {
                return;
            }
            if (ready) {
                send(data, 0);
            } else {
                mData = null;
                fail(UpgradeFail.Error.DEVICE_ERROR);
            }
        });
    }

    private void send(byte[] data, int offset) {
        byte[] chunk = Arrays.copyOfRange(data, offset, Math.min(offset + mChunkSize, data.length));
        mSender.ask(device -> device.upgradeData(chunk), received -> {
            if (data != mData) {
                return;
            }
            progress(UpgradeProgress.upload(received * 100.0 / data.length));
            if (received < data.length) {
                send(data, received);
            } else {
                progress(UpgradeProgress.confirmation(UpgradeProgress.Confirmation.COMMIT,
                        ConfirmationOptions.CONFIRM, ConfirmationOptions.INTERACTIVE_COMMIT));
            }
        });
    }

    /** Either option commits. */
    public void confirm(UpgradeProgress.Confirmation confirmation, ConfirmationOptions option) {
        byte[] data = mData;
        if (data == null) {
            return;
        }
        mSender.ask(Headphones::upgradeCommit, committed -> {
            if (data != mData) {
                return;
            }
            mData = null;
            if (committed) {
                mListener.onResult(new Result<>(ResultStatus.SUCCESS, UpgradeProgress.end(), null));
            } else {
                fail(UpgradeFail.Error.DEVICE_ERROR);
            }
        });
    }

    public void abort() {
        if (mData == null) {
            return;
        }
        mData = null;
        progress(UpgradeProgress.state(UpgradeState.ABORTING));
        mSender.ask(Headphones::upgradeAbort, aborted -> progress(UpgradeProgress.state(UpgradeState.ABORTED)));
    }

    /** The link is gone: a running upgrade fails. */
    public void stop() {
        if (mData != null) {
            mData = null;
            fail(UpgradeFail.Error.NOT_CONNECTED);
        }
    }

    private void progress(UpgradeProgress progress) {
        mListener.onResult(new Result<>(ResultStatus.IN_PROGRESS, progress, null));
    }

    private void fail(UpgradeFail.Error error) {
        mListener.onResult(new Result<>(ResultStatus.FAIL, null, new UpgradeFail(error)));
    }
}
