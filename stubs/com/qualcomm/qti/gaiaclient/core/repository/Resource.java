// Stand-in for the GAIA client library (not served here): a value held by a repository, or the reason it could not be had.
package com.qualcomm.qti.gaiaclient.core.repository;

public class Resource<T, R> {
    private final ResourceType mType;
    private final T mData;
    private final R mReason;

    public Resource(ResourceType type, T data, R reason) {
        mType = type;
        mData = data;
        mReason = reason;
    }

    public static <T, R> Resource<T, R> data(T data) {
        return new Resource<>(ResourceType.DATA, data, null);
    }

    public ResourceType getType() {
        return mType;
    }

    public T getData() {
        return mData;
    }

    public R getReason() {
        return mReason;
    }
}
