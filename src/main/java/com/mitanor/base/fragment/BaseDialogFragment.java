/*
 * Dialog-fragment base on RxDialogFragment that shows its content in a MaterialDialog, binds a
 * data-bound layout and a view model linked both ways with the host activity's view model, and
 * forwards each lifecycle step to it. The view comes from the superclass when it supplies one, and
 * otherwise from inflating getLayoutId(). After initView, every EditText in the view tree gets
 * extra IME flags, and on start the dialog window resizes for the soft keyboard. View-model event
 * codes become navigation, toasts and LoadSir states, and the create and destroy event codes
 * choose when the fragment registers with BusUtils.
 */
package com.mitanor.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.common.loadsir.callback.TimeoutCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import app.storage2.ToastHelper;

import java.util.Map;
import java.util.Objects;

import presenter2.ActivityCallback;

import viewmodel.BaseVM;

import presenter2.ViewContract;

import reflect.GenericTypeResolver;

public abstract class BaseDialogFragment<B extends ViewDataBinding, VM extends BaseVM> extends RxDialogFragment implements ViewContract, ActivityCallback {

    /**
     * Set in onAttach by casting the host; the host must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public BaseActivity activity;

    /**
     * Simple name of the runtime subclass, so each subclass gets its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Either taken from the superclass view or inflated in onCreateView; onCreate2 and the later
     * steps may use it.
     */
    public B binding;

    /**
     * Stays null when the resolver yields nothing; the lifecycle and event code checks for that,
     * but setupToolbar does not.
     */
    public VM viewModel;

    public Context context;

    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Created by bindLoadSir only when isLoadSirEnabled() is true; otherwise every show* state
     * method does nothing.
     */
    public LoadService loadService;

    /**
     * Set to this fragment on attach and passed to ActivityUtils as the fragment that starts an
     * activity for a result.
     */
    public BaseDialogFragment hostFragment;

    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostFragment = this;
        this.context = context;

        activity = (BaseActivity) getActivity();

    }

    /**
     * 是否根标签
     *
     * @return
     */
    public boolean isAttachToRoot() {
        return false;
    }

    /**
     * 设置标题栏
     */
    public void setupToolbar(Toolbar toolbar, String title, int titleColor) {
        // Needs a non-null view model: the title goes into its observable title, while the
        // activity receives a null title with the toolbar and colour.
        this.viewModel.getTitle().set(title);
        this.activity.setupToolbarWithTitle(toolbar, null, titleColor);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the superclass dialog is used; otherwise a MaterialDialog is built on
        // the context stored in onAttach, with its default behavior.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model comes from GenericTypeResolver applied to the concrete subclass with
        // argument 2; a null result skips the view-model wiring.
        viewModel = (VM) GenericTypeResolver.resolveTypeArgument(getClass(), 2);

        if (viewModel != null) {
            // Both maps are keyed by simple class name; onDestroy removes only the activity-side
            // entry.
            if (activity.getViewModel() != null) {
                activity.getViewModel().getChildViewModels().put(viewModel.getClass().getSimpleName(), viewModel);
                this.viewModel.getChildViewModels().put(activity.getViewModel().getClass().getSimpleName(), activity.getViewModel());
            }

            viewModel.onCreate();
        }
        // With the default create code 100, the fragment registers with the bus here, before any
        // view exists.
        if (isBusEnabled() && 100 == getCreateEventCode()) {
            showData(this);
        }

        // A view from the superclass is reused and its existing binding fetched; otherwise the
        // layout is inflated. In both cases binding is set before onCreate2 runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, isAttachToRoot());
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        onCreate2(savedInstanceState);

        int titleId = getTitleId();
        // -1 means no binding variable; any other id binds the view model and flushes pending
        // bindings at once.
        if (titleId != -1) {
            binding.setVariable(titleId, viewModel);
            binding.executePendingBindings();
        }

        if (isLoadSirEnabled()) {
            // Runs before observeViewModel so state events from the view model find loadService
            // already set.
            this.bindLoadSir(binding.getRoot());
        }

        observeViewModel();

        if (isLoadSirEnabled()) {
            // If the load layout already has a parent, the plain view is returned; otherwise the
            // load layout becomes the fragment's view.
            if (loadService.getLoadLayout().getParent() != null) {
                return view;
            } else {
                return loadService.getLoadLayout();

            }

        } else {
            return view;
        }
    }


    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // requireView() is whatever onCreateView returned, either the plain view or the load
        // layout.
        super.onViewCreated(requireView(), savedInstanceState);

        // initView runs first, so EditTexts it adds or configures are covered by the IME pass that
        // follows.
        initView();
        // 給根view所有edittext都設置ime
        applyImeOptions(requireView());

        // onViewReady comes last, after the view setup and the IME flags.
        onViewReady();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Create codes: 100 registers in onCreateView, 101 in onStart, 102 in onResume; any other
     * value never registers.
     */
    public int getCreateEventCode() {
        return 100;
    }

    /**
     * Destroy codes: 103 unregisters in onPause, 104 in onStop, 105 in onDestroy; the defaults
     * keep the fragment registered from view creation until it is destroyed.
     */
    public int getDestroyEventCode() {
        return 105;
    }

    public boolean isBusEnabled() {
        return false;
    }

    public boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    public void showData(Object data) {
        // Used as bus register and unregister, with this fragment passed as the subscriber.
        BusUtils.register(data);
    }

    @Override
    public void bindData(Object data) {
        BusUtils.unregister(data);
    }


    public VM getViewModel() {
        return viewModel;
    }

    public void observeViewModel() {
        if (this.viewModel != null) {
            // Replaces any earlier callback. Each case casts its payload: 106 and 107 need a map,
            // 105 a CharSequence, 103 and 100 a String.
            this.viewModel.setCallback(new BaseVM.ViewModelCallback() {
                @Override
                public <T> void onEvent(int code, T data) {
                    // Event codes sent by the view model
                    switch (code) {
                        case 106:
                            startActivityByMap(data);
                            break;
                        case 107:
                            startActivityForResultByMap(data);
                            break;
                        case 108:
                            // Codes 108 and 109 finish the host activity, which closes this dialog
                            // along with it.
                            activity.finish();
                            break;
                        case 109:
                            if (data != null) {
                                Intent data1 = new Intent();
                            }
                            activity.finish();
                            break;
                        case 105:
                            // A payload that is not a CharSequence throws ClassCastException here.
                            ToastHelper.showIfNotEmpty((CharSequence) data);
                            break;
                        case 104:
                            hideLoading();
                            break;
                        case 102:
                            showLoading();
                            break;
                        case 101:
                            showLoadingPage();
                            break;
                        case 103:
                            showMessage((String) data);
                            break;
                        case 100:
                            showSuccess((String) data);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Create code 102 paired with destroy code 103 keeps the fragment registered only while it
        // is resumed.
        if (isBusEnabled() && 102 == getCreateEventCode()) {
            showData(this);
        }
        if (null != viewModel) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != viewModel) {
            viewModel.onPause();
        }
        if (isBusEnabled() && 103 == getDestroyEventCode()) {
            bindData(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resize the dialog window when the soft keyboard is shown
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // absent, so both are checked.
        if (null != dialog && null != dialog.getWindow()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (isBusEnabled() && 101 == getCreateEventCode()) {
            showData(this);
        }
        if (null != viewModel) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != viewModel) {
            viewModel.onStop();
        }
        if (isBusEnabled() && 104 == getDestroyEventCode()) {
            bindData(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            if (activity.getViewModel() != null) {
                // Only the activity-side entry is removed; the entry this view model holds for the
                // activity's view model stays.
                activity.getViewModel().getChildViewModels().remove(viewModel.getClass().getSimpleName());
            }
            viewModel.onDestroy();
        }
        if (isBusEnabled() && 105 == getDestroyEventCode()) {
            bindData(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass dismiss handling; a later setOnDismissListener call replaces
        // this single listener.
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    public <T> void startActivityByMap(T o) {
        // Payload keys: "class" is required, and requireNonNull throws NullPointerException if it
        // is missing, while "bundle" holds optional extras.
        Map<String, Object> stringObjectMap = (Map<String, Object>) o;
        Class clx = (Class) stringObjectMap.get("class");
        Bundle bundle = (Bundle) stringObjectMap.get("bundle");

        if (bundle != null) {
            ActivityUtils.startActivity(bundle, Objects.requireNonNull(clx));
        } else {
            ActivityUtils.startActivity(Objects.requireNonNull(clx));
        }
    }

    public <T> void startActivityForResultByMap(T o) {
        Map<String, Object> stringObjectMap = (Map<String, Object>) o;
        Class clx = (Class) stringObjectMap.get("class");
        Bundle bundle = (Bundle) stringObjectMap.get("bundle");
        if (bundle != null) {
            // "requestCode" must be a non-null Integer; the (int) cast unboxes it, so any other
            // type throws ClassCastException.
            ActivityUtils.startActivityForResult(bundle, hostFragment, Objects.requireNonNull(clx),
                    (int) (Objects.requireNonNull(stringObjectMap.get("requestCode"))));
        } else {
            ActivityUtils.startActivityForResult(hostFragment, Objects.requireNonNull(clx),
                    (int) (Objects.requireNonNull(stringObjectMap.get("requestCode"))));
        }
    }

    @Override
    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void hideLoading() {
        if (loadService != null) {
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message skips the toast but still switches the page to ErrorCallback.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showIfNotEmpty(msg);
        }
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showIfNotEmpty(msg);
        }
        if (loadService != null) {
            loadService.showCallback(SuccessCallback.class);
        }
    }

    @Override
    public void showLoadingPage() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void dismissDialog() {
        // Nothing is dismissed once the activity is gone or finishing; dismissAllowingStateLoss
        // does not throw after state has been saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();

    }

    public void bindLoadSir(View view) {
        // Define your loadSir and register targets
        if (loadService == null) {
            // An existing service is reused, so calling this again does not register the view a
            // second time.
            loadService = LoadSir.getDefault().register((view), v -> onRetryClick(v));
        }

        // Switch requesting state to be successful state
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    // Reload listener registered with LoadSir
    private void onRetryClick(View v) {
        // Retry operation
        onRetry();
    }

    public void onRetry() {
        /**
         * 重试逻辑
         */
    }

    /**
     * 显示弹窗，状态已保存时忽略 IllegalStateException
     *
     * @param manager FragmentManager
     * @param tag     String
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * 对弹窗dialog 设置监听
     *
     * @param listener DialogInterface.OnDismissListener
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Walks the view tree depth-first: each EditText gets the flags, each ViewGroup recurses into
     * its children, and other views are ignored; a null view or a group with zero children returns
     * at once.
     */
    public final void applyImeOptions(View view) {
        if (null == view) {
            return;
        }
        if (view instanceof EditText) {
            EditText et = (EditText) view;
            int ime = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;
            // OR-ing keeps options already set, such as an IME action from the layout; the two
            // flags stop the keyboard from switching to a full-screen extract editor, for example
            // in landscape.
            et.setImeOptions(et.getImeOptions() | ime);
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                applyImeOptions(vg.getChildAt(i));
            }
        }
    }
}
