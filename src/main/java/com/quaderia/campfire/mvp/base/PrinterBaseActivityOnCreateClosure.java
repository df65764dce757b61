/*
 * Around-advice closure that carries onCreate's activity, bundle and join point. When the aspect
 * proceeds, it runs PrinterBaseActivity.onCreateBody with them and ignores its own argument.
 */
package com.quaderia.campfire.mvp.base;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrinterBaseActivityOnCreateClosure extends AroundClosure {

    public PrinterBaseActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = (Object[]) this.state;
        ((PrinterBaseActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
