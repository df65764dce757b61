// Stand-in for the GAIA client library (not served here): the progress or outcome of a long-running job.
package com.qualcomm.qti.gaiaclient.core.repository;

public class Result<T, R> {
    private final ResultStatus mStatus;
    private final T mData;
    private final R mReason;

    public Result(ResultStatus status, T data, R reason) {
        mStatus = status;
        mData = data;
        mReason = reason;
    }

    public ResultStatus getStatus() {
        return mStatus;
    }

    public T getData() {
        return mData;
    }

    public R getReason() {
        return mReason;
    }
}
