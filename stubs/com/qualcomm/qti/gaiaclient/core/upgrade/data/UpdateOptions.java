// Stand-in for the GAIA client library (not served here): what to upgrade the device with: the file and the chunk size.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import android.net.Uri;

public class UpdateOptions {
    private final Uri mFile;
    private final int mChunkSize;

    /** The three flags choose transfer modes this stand-in does not have; they are ignored. */
    public UpdateOptions(Uri file, boolean flag1, boolean flag2, boolean flag3, int chunkSize) {
        mFile = file;
        mChunkSize = chunkSize;
    }

    public Uri getFile() {
        return mFile;
    }

    public int getChunkSize() {
        return mChunkSize;
    }
}
