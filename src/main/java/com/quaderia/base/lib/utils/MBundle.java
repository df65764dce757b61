/*
 * Builds an Android Bundle by chaining put calls on one instance that owns a single Bundle;
 * genBundle hands back that same Bundle, so any later put still changes what the caller holds.
 */
package com.quaderia.base.lib.utils;

import android.os.Bundle;

/**
 * Fluent Bundle builder: MBundle.getInstance().put(k, v)...genBundle().
 */
public class MBundle {
    private final Bundle bundle = new Bundle();

    public static MBundle getInstance() {
        return new MBundle();
    }

    public MBundle put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public MBundle put(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle genBundle() {
        return bundle;
    }
}
