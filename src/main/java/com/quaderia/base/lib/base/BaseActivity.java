package com.quaderia.base.lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.base.lib.aop.PermissionAspect;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * Base activity: sets the layout (with its binding when it has one), creates and attaches the
 * presenter, then runs initViews, initData and initListeners.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    private ViewDataBinding mDataBinding;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnable()) {
            QMUIStatusBarHelper.translucent(this);
        }
        // Null for a layout without a binding; the layout is set either way.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews(savedInstanceState);
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected void initListeners() {
    }

    /**
     * No presenter unless a subclass makes one.
     */
    protected P initPresenter() {
        return null;
    }

    /**
     * With true the status bar is made translucent and the content draws below it.
     */
    protected boolean isImmersionBarEnable() {
        return false;
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    /**
     * The extras this activity was started with (see startAct), or null.
     */
    public Bundle getExtraBundle() {
        return getIntent().getExtras();
    }

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading dialog shows a spinner only; msg is not displayed.
     */
    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading() {
        getLoadingDialog().dismiss();
    }

    /**
     * Made on first use, so it is never null.
     */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        return loadingDialog;
    }

    public Dialog createLoadingDialog() {
        return new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionAspect.aspectOf().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by PermissionAspect when a @NeedPermission method of this activity was refused.
     */
    public void onPermissionsDenied(int requestCode, List<String> denied) {
    }
}
