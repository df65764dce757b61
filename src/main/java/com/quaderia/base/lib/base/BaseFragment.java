/*
 * Runs a fixed lifecycle: onAttach keeps the context, onCreate attaches the presenter and tries to
 * register on the default EventBus, and onCreateView inflates and binds the layout. onViewCreated
 * then runs the subclass hooks, and onDestroy unregisters and releases the presenter. Between
 * those steps the fragment serves its presenter with toasts and a lazily made loading dialog. It
 * also forwards permission results to PermissionAspect so @NeedPermission methods can resume.
 */
package com.quaderia.base.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.quaderia.base.lib.aop.PermissionAspect;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.List;

/**
 * Base fragment: creates and attaches the presenter, inflates the layout (with its binding when it
 * has one), then runs initData and initListener. It is an EventBus subscriber when it has
 * @Subscribe methods.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    /**
     * Set in onAttach and null before it, so startAct, showMsg and the loading dialog need the
     * fragment attached.
     */
    protected Context mContext;
    private ViewDataBinding mDataBinding;
    private Dialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made in onCreate and released in onDestroy, not onDestroyView. It
        // therefore outlives a recreated view, while initData and initListener run again for each
        // new view.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // No @Subscribe methods: nothing to receive.
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Null for a layout without a binding.
        mDataBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run once the view and its binding exist, so they may use getDataBinding.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unSubscribe();
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * No presenter unless a subclass makes one.
     */
    protected P initPresenter() {
        return null;
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading dialog shows a spinner only; msg is not displayed.
     */
    @Override
    public void showLoading(String msg) {
        // Created on first show and reused afterwards; hideLoading before any show does nothing.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public Dialog createLoadingDialog() {
        return new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on; the aspect ignores request codes for which it has no waiting
        // call.
        PermissionAspect.aspectOf().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by PermissionAspect when a @NeedPermission method of this fragment was refused.
     */
    public void onPermissionsDenied(int requestCode, List<String> denied) {
    }
}
