/*
 * Around-advice closure holding the activity and join point from test(). run ignores its argument
 * and calls TestActivity.testBody with that saved state.
 */
package com.quaderia.campfire.mvp.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestActivityTestClosure extends AroundClosure {

    public TestActivityTestClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = (Object[]) this.state;
        TestActivity.testBody((TestActivity)state[0],(JoinPoint)state[1]);
        return null;
    }
}
