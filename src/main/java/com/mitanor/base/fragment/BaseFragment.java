/*
 * Base fragment that ties together data binding, a view model, an optional LoadSir status layer,
 * lazy loading and BusUtils registration, all driven by the fragment lifecycle. onAttach records
 * the context, the host BaseActivity and the lazy-load flag. onCreateView then gets the view model
 * from GenericTypeResolver, links it with the activity's view model, inflates the binding,
 * optionally wraps the root in a LoadService and subscribes to view-model events. Later callbacks
 * forward to the view model. getCreateEvent and getDestroyEvent choose the lifecycle stage where
 * the fragment registers on and unregisters from the bus. Subclasses customise behaviour by
 * overriding the small hook methods near the end.
 */
package com.mitanor.base.fragment;

import app.constraint.ConstraintSetConsumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.R;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import viewmodel.BaseVM;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.common.loadsir.callback.TimeoutCallback;
import reflect.GenericTypeResolver;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import delay.DelayedStatus;

import presenter2.ActivityCallback;
import presenter2.ViewContract;

import java.util.Map;
import java.util.Objects;

/**
 * @Description: 基本Fragment
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseVM> extends RxFragment implements ViewContract, ActivityCallback {
    /**
     * Inflated in onCreateView and stays null until then, so hooks that run earlier must not touch
     * it.
     */
    public B binding;

    /**
     * Null when GenericTypeResolver yields nothing; every lifecycle forward checks for that, but
     * setupToolbar does not.
     */
    public VM viewModel;

    /**
     * 是否应该刷新
     */
    public boolean needsLoad;

    /**
     * 是否是可见的
     */
    public boolean visible;

    /**
     * 是否已创建
     */
    public boolean created;


    /**
     * Cast in onAttach, so a host that is not a BaseActivity fails there with ClassCastException;
     * onCreateView dereferences it without a null check.
     */
    public BaseActivity activity;

    /**
     * Always this fragment after attach; the start-for-result helpers pass it so results come back
     * to this fragment.
     */
    public BaseFragment hostFragment;

    public Context context;

    /**
     * Re-read from shouldLazyLoad on every attach, so a value set through setLazyLoadEnabled
     * before attaching is overwritten.
     */
    public boolean lazyLoadEnabled;

    /**
     * Null unless isLoadSirEnabled returns true; while null, every status method below only shows
     * its toast, if any.
     */
    public LoadService loadService;
    public String className = getClass().getSimpleName();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints that arrive before onCreate are ignored. After that, a hint of true is
        // reported as a page start and false as a page end, under the canonical class name.
        if (!created) return;
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(getClass().getCanonicalName());
        } else {
            MobclickAgent.onPageEnd(getClass().getCanonicalName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on, setUserVisibleHint reports page starts and ends to analytics.
        created = true;
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting to false lets the next onResume dispatch onVisible for the new view.
        visible = false;
        if ((viewModel = (VM) GenericTypeResolver.resolveTypeArgument(getClass(), 2)) != null) {
            if (activity.getViewModel() != null) {
                // Links both models by simple class name, so two children whose classes share a
                // simple name overwrite each other's entry in the activity model's map.
                activity.getViewModel().getChildViewModels().put(viewModel.getClass().getSimpleName(), viewModel);

                viewModel.getChildViewModels().put(activity.getViewModel().getClass().getSimpleName(), activity.getViewModel());
            }
            // The view model is created before the binding exists, so its onCreate cannot rely on
            // bound views.
            viewModel.onCreate();
        }
        // With the default create event 100 the bus registration happens here; an override
        // returning 101 or 102 moves it to onStart or onResume.
        if (isEventBusEnabled() && getCreateEvent() == 100) {
            showData(this);
        }
        // Throws NullPointerException if the inflater is null, despite the annotation.
        Objects.requireNonNull(inflater);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, shouldAttachToParent());
        // onCreate2 sees the inflated binding but runs before the view model is bound and before
        // the LoadSir wrapping.
        onCreate2(savedInstanceState);
        //把ViewModel作为variable东西放入到layout中的ViewModel中
        if (getTitleId() != -1) {
            // Forces the binding to apply now rather than on the next frame, so the first drawn
            // frame already shows view-model values.
            binding.setVariable(getTitleId(), viewModel);
            binding.executePendingBindings();
        }
        if (isLoadSirEnabled()) {
            // Must run before observeViewModelEvents, because the event handlers drive
            // loadService.
            initLoadService(binding.getRoot());
        }
        observeViewModelEvents();
        // isLoadSirEnabled is read twice in this method, so it must return the same value both
        // times or the return could dereference a null loadService.
        return isLoadSirEnabled() ? loadService.getLoadLayout() : binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isEventBusEnabled() && getCreateEvent() == 101) {
            showData(this);
        }
        if (viewModel != null)
            viewModel.onStart();

    }

    public void initLoadService(View view) {
        // Registers only once; a later call with a new root keeps the first registration and
        // merely shows the success state.
        if (loadService == null) {
            // Taps on a status page (error, timeout, etc.) reach onRetry through retryLoad.
            loadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> retryLoad(v));
        }
        if (loadService != null) {
            // Starts on the content page so the wrapped view is visible until a status is shown.
            loadService.showSuccess();
        }
    }

    private void retryLoad(View view) {
        onRetry();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus registration for create event 102.
        if (isEventBusEnabled() && getCreateEvent() == 102) {
            showData(this);
        }
        // Lazy load runs once per created view: needsLoad is true after attach, cleared here on
        // the first resume, and set again in onDestroyView. A resume while hidden skips the load
        // and leaves the flag set, so the next resume retries.
        if (needsLoad && lazyLoadEnabled && !isHidden()) {
            onLazyLoad();
            needsLoad = false;
        }
        if (!visible && isResumed()) {
            // dispatchVisibility returns early when nothing changed; the assignment below forces
            // the flag to true either way.
            dispatchVisibility(true);
        }
        visible = true;
        if (viewModel != null)
            viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirror of onResume; the assignment below forces the flag to false even when no dispatch
        // happened.
        if (visible && !isResumed()) {
            dispatchVisibility(false);
        }
        visible = false;
        if (viewModel != null) {
            viewModel.onPause();
        }
        // Unregistration for event 103 happens whether or not a view model exists.
        if (isEventBusEnabled() && getDestroyEvent() == 103) {
            bindData(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
        // Unregistration for destroy event 104.
        if (isEventBusEnabled() && getDestroyEvent() == 104) {
            bindData(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            if (activity.getViewModel() != null) {
                // Undoes the registration made in onCreateView before the view model is destroyed.
                activity.getViewModel().getChildViewModels().remove(viewModel.getClass().getSimpleName());
            }
            viewModel.onDestroy();
        }
        // The default destroy event 105 pairs with the default create event 100, so the
        // registration spans onCreateView to onDestroy.
        if (isEventBusEnabled() && getDestroyEvent() == 105) {
            bindData(this);
        }
    }

    public final void dispatchVisibility(boolean visible) {
        // Equal state means no callback, so repeated calls fire onVisible or onInvisible only once
        // per change.
        if (this.visible == visible) return;
        this.visible = visible;
        if (visible)
            onVisible();
        else
            onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the fragment for reload, so a recreated view lazy-loads again on its next resume.
        needsLoad = true;
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message skips the toast, but the error page is still shown.
        if (!TextUtils.isEmpty(msg))
            ToastHelper.showIfNotEmpty(msg);
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostFragment = this;
        this.context = context;
        // The lazy flag and needsLoad are reset on every attach.
        lazyLoadEnabled = shouldLazyLoad();
        needsLoad = true;
        // Reads the activity through hostFragment, which was just set to this fragment.
        activity = (BaseActivity) hostFragment.getActivity();
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // requireView throws IllegalStateException if onCreateView returned no view. initView runs
        // before onViewReady.
        super.onViewCreated(requireView(), savedInstanceState);
        initView();
        onViewReady();
    }

    @Override
    public void showLoading() {
        if (loadService != null) {
            // Shows the EmptyCallback page; the LoadingCallback page is shown only by
            // showLoadingPage.
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showSuccess(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastHelper.showIfNotEmpty(msg);
        if (loadService != null) {
            // Returns to content through DelayedStatus with a value of 10 rather than calling
            // showSuccess directly.
            DelayedStatus.showSuccessDelayed(loadService, 10L);
        }
    }

    @Override
    public void hideLoading() {
        if (loadService != null) {
            // Shows the TimeoutCallback page rather than returning to content.
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {

    }


    @Override
    public void showLoadingPage() {
        if (loadService != null)
            loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {

    }

    /**
     * False by default, so none of the register or unregister branches run unless a subclass
     * overrides this.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Receives only while the fragment is registered on the bus, and runs on the main thread.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User o) {
        // A user counts as logged in only with a positive id; a user with id 0 takes the else
        // branch and clears the view model's user. The else branch leaves the stored JSON in
        // place.
        if (o != null && o.getUserId() > 0 && viewModel != null) {
            viewModel.getUser().set(o);
            viewModel.getUser().notifyChange();
            // The logged-in user is saved as JSON under the key userInfo.
            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(o));
        } else {
            if (viewModel != null) {
                viewModel.getUser().set(null);
                viewModel.getUser().notifyChange();
            }
        }
        // Runs for both login and logout, even when there is no view model.
        RetrofitFactory.getInstance().setNeedsInit(true);
        if (viewModel != null)
            viewModel.onUserChanged();
    }

    @Override
    public void showData(Object o) {
        // Despite its name, this only registers the object on the bus.
        BusUtils.register(o);
    }

    public int getCreateEvent() {
        // Stage that registers the bus: 100 means onCreateView, 101 onStart, 102 onResume; any
        // other value never registers.
        return 100;
    }

    @Override
    public void bindData(Object o) {
        // Despite its name, this only unregisters the object from the bus.
        BusUtils.unregister(o);
    }

    public int getDestroyEvent() {
        // Stage that unregisters the bus: 103 means onPause, 104 onStop, 105 onDestroy; any other
        // value never unregisters.
        return 105;
    }

    /**
     * Called from onResume under the lazy-load conditions.
     */
    public void onLazyLoad() {

    }

    public boolean isToolbarVisible() {
        return false;
    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    public boolean shouldLazyLoad() {
        // Read once per attach into lazyLoadEnabled.
        return true;
    }

    public boolean shouldAttachToParent() {
        // Passed as attachToParent to DataBindingUtil.inflate; the FragmentManager adds the
        // returned view itself.
        return false;
    }

    public boolean isLoadSirEnabled() {
        return false;
    }

    public void onRetry() {

    }

    public void setNeedsLoad(boolean needsLoad) {
        this.needsLoad = needsLoad;
    }

    public void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    public boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    public void connectToRefreshTop(ConstraintLayout cl, @IdRes int id) {
        // Constrains the top of the view with id idSrl. Here it aligns with the top of the given
        // view; in connectToRefreshBottom it sits against that view's bottom, so the refresh view
        // lands below it.
        connectWithSide(cl, R.id.idSrl, id, ConstraintSet.TOP);
    }

    public void connectToRefreshBottom(ConstraintLayout cl, @IdRes int id) {
        connectWithSide(cl, R.id.idSrl, id, ConstraintSet.BOTTOM);
    }

    public void connectWithSide(ConstraintLayout cl, @IdRes int id, @IdRes int idDes, int size) {
        connect(cl, id, idDes, size, null);
    }

    public void connectTop(ConstraintLayout cl, @IdRes int id, @IdRes int idDes) {
        connectWithSide(cl, id, idDes, ConstraintSet.TOP);
    }

    public void connectBottom(ConstraintLayout cl, @IdRes int id, @IdRes int idDes) {
        connectWithSide(cl, id, idDes, ConstraintSet.BOTTOM);
    }

    /**
     * Clones the layout's current constraints so the others are preserved, lets the consumer add
     * changes, then applies them all at once.
     */
    public void connect(ConstraintLayout cl, @IdRes int id, @IdRes int idDes, int size, ConstraintSetConsumer consumer) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cl);
        // The source side is always TOP; size selects only the side of the target view.
        constraintSet.connect(id, ConstraintSet.TOP, idDes, size);
        if (consumer != null)
            consumer.apply(constraintSet);
        constraintSet.applyTo(cl);
    }

    public boolean isNeedsLoad() {
        return needsLoad;
    }

    public <T> void startActivityForResultFromMap(T t) {
        // Expects a map with keys class, bundle (optional) and requestCode. A missing class or
        // requestCode throws NullPointerException, and a requestCode that is not an Integer throws
        // ClassCastException.
        Map<String, Object> mapParams = (Map<String, Object>) t;
        Class clazz = (Class) mapParams.get("class");
        Bundle bundle = (Bundle) mapParams.get("bundle");

        int requestCode;
        if (bundle != null) {
            Objects.requireNonNull(clazz);
            requestCode = (int) Objects.requireNonNull(mapParams.get("requestCode"));
            ActivityUtils.startActivityForResult(bundle, hostFragment, clazz, requestCode);
        } else {
            Objects.requireNonNull(clazz);
            requestCode = (int) Objects.requireNonNull(mapParams.get("requestCode"));
            ActivityUtils.startActivityForResult(hostFragment, clazz, requestCode);
        }
    }

    public <T> void startActivityFromMap(T t) {
        // Same map layout as the for-result variant, without requestCode.
        Map<String, Object> mapParams = (Map<String, Object>) t;
        Class clazz = (Class) mapParams.get("class");
        Bundle bundle = (Bundle) mapParams.get("bundle");
        if (bundle != null) {
            Objects.requireNonNull(clazz);
            ActivityUtils.startActivity(bundle, clazz);
        } else {
            Objects.requireNonNull(clazz);
            ActivityUtils.startActivity(clazz);
        }

    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setupToolbar(Toolbar toolbar, String title, @DrawableRes int icon) {
        // The title goes to the view model's observable field while the activity receives a null
        // title, so the toolbar text comes from binding.
        viewModel.getTitle().set(title);
        activity.setupToolbarWithTitle(toolbar, null, icon);
    }

    public B getBinding13() {
        return binding;
    }

    public void observeViewModelEvents() {
        if (viewModel != null) {
            viewModel.setCallback(new BaseVM.ViewModelCallback() {
                @Override
                public <T> void onEvent(int type, T t) {
                    // Event codes: 100 success with a toast, 101 loading page, 102 empty page, 103
                    // error page with a message, 104 timeout page, 105 toast, 106 start activity,
                    // 107 start for result, 108 and 109 finish the activity; other codes are
                    // ignored.
                    switch (type) {
                        case 102:
                            showLoading();
                            break;
                        case 104:
                            hideLoading();
                            break;
                        case 106:
                            startActivityFromMap(t);
                            break;
                        case 108:
                            activity.finish();
                            break;
                        case 109:
                            if (t != null) {
                                Intent intent = new Intent();
                            }
                            activity.finish();
                            break;
                        case 107:
                            startActivityForResultFromMap(t);
                            break;
                        case 105:
                            // The payload must be a CharSequence or the cast throws
                            // ClassCastException.
                            ToastHelper.showIfNotEmpty(((CharSequence) t));
                            break;
                        case 100:
                            showSuccess(((String) t));
                            break;
                        case 103:
                            showMessage(((String) t));
                            break;
                        case 101:
                            showLoadingPage();
                            break;
                    }
                }
            });
        }
    }

}
