/*
 * Base fragment that re-applies the locale on each LanguageChangedEvent and then refreshes its own
 * views. Adapters of RecyclerViews are notified, ViewGroups are walked recursively and
 * LanguageChangedTextViews re-read their text.
 */
package com.quaderia.campfire.mvp.base;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.base.lib.base.BaseFragment;
import com.quaderia.campfire.mvp.event.LanguageChangedEvent;
import com.quaderia.campfire.mvp.utils.LocalManageUtil;
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PrinterBaseFragment<P extends PrinterBasePresenter> extends BaseFragment<P> {
    @Override
    public Dialog createLoadingDialog() {
        return super.createLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageChangedEvent languageChangedEvent) {
        // Delivered on the main thread; the locale is set before the walk so refreshed views see
        // the new language.
        LocalManageUtil.setLocale(mContext);
        // The walk starts at this fragment's root view (fragments with plain layouts have no
        // binding), so only its own views are refreshed.
        View content = getView();
        // getView is null before onCreateView and after onDestroyView; refreshView then matches no
        // branch and does nothing.
        refreshView(content);
    }

    private void refreshView(View view) {
        // RecyclerView comes before the ViewGroup test, since it is a ViewGroup; its rows are
        // rebound rather than walked.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;

            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else if (view instanceof ViewGroup) {

            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                refreshView(vp.getChildAt(i));
            }
        } else if (view instanceof LanguageChangedTextView) {
            LanguageChangedTextView languageChangedTextView = (LanguageChangedTextView) view;
            languageChangedTextView.refreshText();
        }
    }

}
