package com.quaderia.base.lib.base;

/**
 * What BaseActivity and BaseFragment need of their presenter.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();

    void unSubscribe();
}
