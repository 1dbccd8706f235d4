/*
 * Wraps a data-binding layout as a reusable view component whose lifecycle callbacks reach a
 * ViewModel. A caller either inflates the layout through createView or inflateView, or passes in
 * an already inflated binding with attachBinding, and both paths end in onCreate. onCreate builds
 * the ViewModel reflectively from the subclass's type arguments and binds it into the layout under
 * getVariableId. It then runs the init hooks and finally the ViewModel's own onCreate. The
 * remaining callbacks reach the ViewModel only once one exists, and each constructor fills a
 * different subset of context, activity, fragment, data and parentViewModel, leaving the rest
 * null.
 */
package app.base;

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

import lifecycle.LifecycleListener;
import reflect.GenericTypeResolver;
import viewmodel.BaseVM;

/**
 * 基于 DataBinding 的视图组件，生命周期回调转发给其 ViewModel
 */
public abstract class BaseBindingView<B extends ViewDataBinding, VM extends BaseVM, PVM extends BaseVM, T> implements LifecycleListener {
    public Context context;
    public BaseActivity activity;
    public BaseFragment fragment;
    public VM viewModel;
    public B binding;
    /**
     * Evaluated per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    public String tag = getClass().getSimpleName();
    public T data;
    public PVM parentViewModel;

    public BaseBindingView(Context context, BaseActivity activity, PVM parentViewModel) {
        this.context = context;
        this.activity = activity;
        this.parentViewModel = parentViewModel;
    }

    /**
     * Entry point for a binding inflated elsewhere; a null binding is only logged, so onCreate
     * does not run and viewModel stays null.
     */
    public void attachBinding(B binding) {
        if (binding == null) {
            LogUtils.eTag(tag, "布局binding不能为空！！");
            return;
        }
        this.binding = binding;
        onCreate();
    }

    public B getBinding() {
        return binding;
    }

    public View inflateView(int layoutId, ViewGroup parent, boolean attachToParent) {
        // -1 is what getLayoutId returns unless overridden, so createView on a subclass without a
        // layout logs and returns null without running onCreate.
        if (layoutId == -1) {
            LogUtils.eTag(tag, "必须需要一个布局layoutId");
            return null;
        }
        // The binding must be assigned before onCreate, which dereferences it to set the ViewModel
        // variable; with attachToParent true the root is also added to parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, attachToParent);
        onCreate();
        return binding.getRoot();
    }

    @Override
    public void onCreate() {
        // 由子类第三个泛型参数（下标 2）创建 ViewModel; an anonymous part (new XxxPart<>(...) {...}) takes its named superclass's
        viewModel = (VM) GenericTypeResolver.resolveTypeArgument(getClass().isAnonymousClass() ? getClass().getSuperclass() : getClass(), 2);
        // Binding happens only when the subclass names a layout variable and a ViewModel was
        // produced; executePendingBindings applies it at once so the init hooks below see bound
        // values.
        if (getVariableId() != -1 && viewModel != null) {
            binding.setVariable(getVariableId(), viewModel);
            binding.executePendingBindings();
        }

        // Hooks run in this fixed order after binding, and the ViewModel's onCreate comes last,
        // after listeners and observers are set up.
        initView();
        initListener();
        initObserver();
        initData();
        if (viewModel != null) viewModel.onCreate();
    }

    @Override
    public void onDestroy() {
        // The null guards in these forwarders cover a component whose onCreate never ran or whose
        // ViewModel could not be resolved.
        if (viewModel != null) viewModel.onDestroy();
    }

    @Override
    public void onPause() {
        if (viewModel != null) viewModel.onPause();
    }

    @Override
    public void onResume() {
        if (viewModel != null) viewModel.onResume();
    }

    @Override
    public void onStart() {
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    public void onStop() {
        if (viewModel != null) viewModel.onStop();
    }

    /**
     * 布局view
     */
    public View createView(ViewGroup parent, boolean attachToParent) {
        return inflateView(getLayoutId(), parent, attachToParent);
    }

    public BaseBindingView(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.parentViewModel = parentViewModel;
    }

    public BaseBindingView(Context context, BaseActivity activity, T data) {
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    public BaseBindingView(Context context, BaseActivity activity, BaseFragment fragment, T data) {
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.data = data;
    }

    public BaseBindingView(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public BaseBindingView(Context context, BaseFragment fragment, T data) {
        this.context = context;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * 请求布局layoutId
     */
    public int getLayoutId() {
        // -1 means no layout; a subclass created through createView must override this.
        return -1;
    }

    /**
     * 请求数据variableId
     */
    public abstract int getVariableId();

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 初始化监听
     */
    public void initListener() {
    }

    /**
     * 初始化观察者
     */
    public void initObserver() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * activity 回调 fragment
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
