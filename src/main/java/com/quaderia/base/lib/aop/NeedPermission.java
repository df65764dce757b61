package com.quaderia.base.lib.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method of an activity or fragment runs only once all these permissions are granted (see
 * PermissionAspect). requestCode comes back in onPermissionsDenied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {
    String[] value();

    int requestCode();
}
