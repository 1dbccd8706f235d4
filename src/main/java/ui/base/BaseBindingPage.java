/*
 * Base for a page object that gets a data binding, builds its view model by reflection, and runs
 * setup hooks. The binding comes either from inflating the layout in createView or from
 * setBinding, and both paths end in onCreate. onCreate creates the view model, binds it to the
 * layout when a variable id is given, and calls the init hooks. The other lifecycle callbacks pass
 * straight to that view model. Until createView or setBinding succeeds, binding and viewModel are
 * null.
 */
package ui.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import viewmodel.BaseVM;
import util.reflect.TypeArgumentHelper;
import lifecycle.LifecycleListener;

/**
 * <p>封装ViewModel基类</p>
 */
public abstract class BaseBindingPage<B extends ViewDataBinding, VM extends BaseVM, PVM extends BaseVM, T> implements LifecycleListener {
    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete page.
     */
    public String TAG = getClass().getSimpleName();
    public B binding;
    public Context context;
    public VM viewModel;
    public BaseFragment fragment;
    public BaseActivity activity;
    public PVM parentViewModel;
    public T data;

    public BaseBindingPage(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public BaseBindingPage(Context context, BaseFragment fragment, T data) {
        this.context = context;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * Constructors that take parentViewModel leave data null, and the ones that take data leave
     * parentViewModel null.
     */
    public BaseBindingPage(Context context, BaseActivity activity,
                           PVM parentViewModel) {
        this.context = context;
        this.activity = activity;
        this.parentViewModel = parentViewModel;
    }

    public BaseBindingPage(Context context, BaseActivity activity, T data) {
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    public BaseBindingPage(Context context, BaseActivity activity,
                           BaseFragment fragment, PVM parentViewModel) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.parentViewModel = parentViewModel;
    }

    public BaseBindingPage(Context context, BaseActivity activity, BaseFragment fragment, T data) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * 主要用来做 setContentView操作 并返回 View
     */
    public View createView(ViewGroup container, boolean attachToRoot) {

        return inflateLayout(getLayoutId(), container, attachToRoot);
    }

    public View inflateLayout(int layoutId, ViewGroup container, boolean attachToRoot) {
        // -1 is the default from getLayoutId, so a subclass that doesn't override it gets null
        // here and onCreate never runs.
        if (layoutId == -1) {
            LogUtils.eTag(TAG, "必须需要一个布局layoutId");
            return null;
        }
        // binding is assigned before onCreate because onCreate calls setVariable on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, attachToRoot);
        onCreate();
        return binding.getRoot();
    }

    /**
     * 如果传递进来的binding不为空 则直接进入渲染
     */
    public void setBinding(B binding) {
        // A null binding is only logged and onCreate is skipped, so binding and viewModel keep
        // their previous values.
        if (binding == null) {
            LogUtils.eTag(TAG, "布局binding不能为空！！");
        } else {
            this.binding = binding;
            onCreate();
        }
    }

    /**
     * 返回页面布局id，-1 表示未提供布局
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * 子布局必须重写才能与VM相关联
     */
    public abstract int getVariableId();

    @Override
    public void onCreate() {
        // This is an unchecked cast of whatever the helper returns, and the result may be null, so
        // every later use of viewModel checks for null.
        viewModel = (VM) TypeArgumentHelper.createTypeArgument(getClass(), 2);
        // A variable id of -1 skips binding. executePendingBindings applies the variable at once,
        // so the init hooks see views already bound.
        if (getVariableId() != -1 && viewModel != null) {
            binding.setVariable(getVariableId(), viewModel);
            binding.executePendingBindings();
        }

        // Hooks run as view, data, observer, listener, and the view model's onCreate comes after
        // all of them.
        initView();
        initData();
        initObserver();
        initListener();
        if (viewModel != null) {
            viewModel.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        // Each forwarder skips the call when no view model was created, for example when no layout
        // was inflated.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onStart() {
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    /**
     * 页面布局控件的初始化
     */
    public void initView() {

    }

    /**
     * 实现页面数据的加载
     */
    public void initData() {

    }

    /**
     * 监听数据变化
     */
    public void initObserver() {

    }

    /**
     * 监听事件触发
     */
    public void initListener() {

    }

    /**
     * 页面之间传递数据用
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    /**
     * Returns null until createView or setBinding has supplied a binding.
     */
    public B getBinding() {
        return binding;
    }
}
