package com.quaderia.base.lib.aop;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quaderia.base.lib.base.BaseActivity;
import com.quaderia.base.lib.base.BaseFragment;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a @NeedPermission method of an activity or fragment once its permissions are granted,
 * asking for them first when needed. BaseActivity and BaseFragment hand the answer to
 * onRequestPermissionsResult; a refusal reaches the target's onPermissionsDenied.
 */
@Aspect
public class PermissionAspect {
    private static final PermissionAspect INSTANCE = new PermissionAspect();
    // Calls waiting for the answer, by request code.
    private final Map<Integer, ProceedingJoinPoint> pending = new HashMap<>();

    // Written by hand, so hand-woven Java callers can reach the aspect before ajc runs.
    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(@com.quaderia.base.lib.aop.NeedPermission * *(..))")
    public Object aroundRequestPermission(ProceedingJoinPoint joinPoint) {
        NeedPermission need = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(NeedPermission.class);
        Object target = joinPoint.getThis();
        Context context = target instanceof Fragment ? ((Fragment) target).requireContext() : (Context) target;
        for (String permission : need.value()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                pending.put(need.requestCode(), joinPoint);
                if (target instanceof Fragment) {
                    ((Fragment) target).requestPermissions(need.value(), need.requestCode());
                } else {
                    ActivityCompat.requestPermissions((Activity) target, need.value(), need.requestCode());
                }
                return null;
            }
        }
        return proceed(joinPoint);
    }

    /**
     * The answer to a request made here. An empty answer (the request was interrupted) counts as a
     * refusal of every permission asked.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ProceedingJoinPoint joinPoint = pending.remove(requestCode);
        if (joinPoint == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length == 0) {
            denied.addAll(Arrays.asList(((MethodSignature) joinPoint.getSignature()).getMethod()
                    .getAnnotation(NeedPermission.class).value()));
        }
        if (denied.isEmpty()) {
            proceed(joinPoint);
        } else if (joinPoint.getThis() instanceof BaseFragment) {
            ((BaseFragment<?>) joinPoint.getThis()).onPermissionsDenied(requestCode, denied);
        } else if (joinPoint.getThis() instanceof BaseActivity) {
            ((BaseActivity<?>) joinPoint.getThis()).onPermissionsDenied(requestCode, denied);
        }
    }

    private Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }
}
