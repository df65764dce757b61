package com.quaderia.campfire.mvp.base;

import com.quaderia.base.lib.base.BaseModel;
import com.quaderia.base.lib.base.BasePresenter;

/**
 * Presenter base. mView is the attached screen, null before attach and after detach.
 */
public class PrinterBasePresenter<V extends PrinterBaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Called when the screen is destroyed: stop what still reports to it.
     */
    @Override
    public void unSubscribe() {
    }

    public <M extends BaseModel> M getModel(Class<M> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
