/*
 * Marker view interface for this app's presenters, adding nothing to BaseView.
 */
package com.quaderia.campfire.mvp.base;

import com.quaderia.base.lib.base.BaseView;

public interface PrinterBaseView extends BaseView {
}
