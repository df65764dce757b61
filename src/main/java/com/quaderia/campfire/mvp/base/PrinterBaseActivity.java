/*
 * Base activity that scales layouts with AutoSize, keeps the UI language in step through
 * LocalManageUtil and EventBus, and runs delayed and repeating tasks on one Handler created on the
 * main thread. onCreate runs through MethodExecuteTimeAspect's around advice, which reaches
 * onCreateBody via PrinterBaseActivityOnCreateClosure. That body applies the locale, creates the
 * activity and registers for LanguageChangedEvent. onDestroy unregisters and cancels every tracked
 * delay and timer before the base teardown.
 */
package com.quaderia.campfire.mvp.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.base.lib.aop.MethodExecuteTime;
import com.quaderia.base.lib.aop.MethodExecuteTimeAspect;
import com.quaderia.base.lib.base.BaseActivity;
import com.quaderia.campfire.mvp.event.LanguageChangedEvent;
import com.quaderia.campfire.mvp.utils.LocalManageUtil;
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PrinterBaseActivity<P extends PrinterBasePresenter> extends BaseActivity<P> implements CustomAdapt {

    @Override
    public Resources getResources() {
        // Density is reapplied on every lookup. With isBaseOnWidth true, 667 is the design width,
        // so a 1080 px wide screen gets a density of 1080 / 667 ≈ 1.62.
        AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
        return super.getResources();
    }

    @Override
    public float getSizeInDp() {
        return 667;

    }

    @Override
    public boolean isBaseOnWidth() {
        return true;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocalManageUtil.onConfigurationChanged(this);
    }


    @Override
    protected void onResume() {
        // Locale handling runs before super.onResume, so it is in place before the rest of the
        // resume work.
        LocalManageUtil.onConfigurationChanged(this);
        super.onResume();
    }

    @Override
    public Dialog createLoadingDialog() {
        return super.createLoadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key; any other key, or a false hook, goes to the
            // base class.
            if (interruptBackKeyPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @MethodExecuteTime
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The args order (activity, bundle, join point) is what
            // PrinterBaseActivityOnCreateClosure reads back. onCreateBody runs only if the aspect
            // proceeds through the closure.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            MethodExecuteTimeAspect aspect = MethodExecuteTimeAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.aroundJoinPoint(new PrinterBaseActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register at the end of onCreateBody.
        EventBus.getDefault().unregister(this);
        for (Integer what : WHATS) {
            handler.removeMessages(what);
        }
        for (Runnable runnable : RUNNABLES) {
            handler.removeCallbacks(runnable);
        }
        WHATS.clear();
        RUNNABLES.clear();

        super.onDestroy();
    }

    /**
     * Ids and runnables stay here until onDestroy. cancelTimerTask does not remove its id, so
     * onDestroy just removes it again, which has no further effect.
     */
    private List<Integer> WHATS = new ArrayList<>();
    private List<Runnable> RUNNABLES = new ArrayList<>();
    /**
     * Static, so ids keep counting across all instances; the first timer gets 0x201, the next
     * 0x202.
     */
    private static int WHAT_FROM = 0x200;

    /**
     * This drives the repeating timers: it reposts a copy of the message after arg1 milliseconds,
     * then runs the task, so a task that cancels its own timer removes that copy. The copy is
     * needed because the delivered message is recycled once handleMessage returns. Repetition only
     * stops when its what is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long time = msg.arg1;
            DoSthInterface doSthInterface = (DoSthInterface) msg.obj;
            sendMessageDelayed(Message.obtain(msg), time);
            doSthInterface.doSth();
        }
    };

    protected void doSthDelay(DoSthInterface doSthInterface, long time) {
        // The wrapper gives onDestroy a handle to remove; the task runs once after time
        // milliseconds.
        Runnable runnable = doSthInterface::doSth;
        RUNNABLES.add(runnable);
        handler.postDelayed(runnable, time);
    }

    protected int doSthTimer(DoSthInterface doSthInterface, long time) {
        Message message = Message.obtain();
        // The returned id equals message.what and is what cancelTimerTask expects.
        WHATS.add(++WHAT_FROM);
        message.what = WHAT_FROM;
        message.obj = doSthInterface;
        // The interval travels as an int, so time must fit in int range.
        message.arg1 = (int) time;
        // The first run comes on the next pass of the message loop; later runs follow every time
        // milliseconds.
        handler.sendMessage(message);
        return WHAT_FROM;
    }

    protected void cancelTimerTask(int what) {
        handler.removeMessages(what);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageChangedEvent languageChangedEvent) {
        // Delivered on the main thread; the locale is set before the view walk and the
        // onLangChanged hook.
        LocalManageUtil.setLocale(this);
        View content = findViewById(android.R.id.content);
        refreshView(content);
        onLangChanged();
    }

    private void refreshView(View view) {
        // RecyclerView is tested before ViewGroup because it is one: its rows are rebound through
        // the adapter, not walked. A null view matches no branch.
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

    /**
     * Subclass hook for anything the view walk does not reach.
     */
    public void onLangChanged() {

    }

    protected boolean interruptBackKeyPress() {
        return false;
    }

    /**
     * 关于AOP的内容
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        preClinit();
    }

    /**
     * Runs once at class load, so the static part used by onCreate is set before any instance
     * exists.
     */
    private static void preClinit() {
        Factory factory = new Factory("PrinterBaseActivity.java", PrinterBaseActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.quaderia.campfire.mvp.base.PrinterBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        // The saved language is applied before the layout is inflated.
        LocalManageUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // EventBus registration comes last, so language events only reach an activity whose
        // creation has finished.
        EventBus.getDefault().register(this);
    }

    // Rethrows the aspect's throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    protected boolean isImmersionBarEnable() {
        return true;
    }

    /**
     * Task for doSthDelay and doSthTimer; it runs on the main thread through the handler.
     */
    protected interface DoSthInterface {
        void doSth();
    }

}
