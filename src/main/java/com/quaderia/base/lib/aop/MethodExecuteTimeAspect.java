/*
 * Wraps each method annotated with MethodExecuteTime, times the run with the wall clock and logs
 * the short signature and elapsed milliseconds at verbose level. One shared instance serves every
 * woven call.
 */
package com.quaderia.base.lib.aop;

import com.quaderia.base.lib.utils.Logger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MethodExecuteTimeAspect {
    private static final MethodExecuteTimeAspect INSTANCE = new MethodExecuteTimeAspect();

    // Written by hand, so hand-woven Java callers can reach the aspect before ajc runs.
    public static MethodExecuteTimeAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(@com.quaderia.base.lib.aop.MethodExecuteTime * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        long start = System.currentTimeMillis();
        // If the method throws, proceed rethrows before the log line, so failed runs are not
        // timed.
        Object result = joinPoint.proceed();
        Logger.v(joinPoint.getSignature().toShortString() + " took " + (System.currentTimeMillis() - start) + " ms");
        return result;
    }
}
