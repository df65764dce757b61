package com.quaderia.base.lib.base;

/**
 * What a presenter may ask of any screen.
 */
public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void showMsg(String msg);
}
