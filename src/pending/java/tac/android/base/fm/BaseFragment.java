/*
 * Base for data-bound fragments. A subclass calls setContentView before its view is created,
 * onCreateView inflates that layout once into binding, and onViewCreated registers the fragment
 * with the default EventBus. Subclasses then hand in loading, error, empty and retry views. Each
 * show method makes one of them visible and hides the other three, so all four must be set before
 * any show call. onResume and onPause report page start and end to MobclickAgent, and onDestroy
 * unregisters from EventBus and drops the binding and most view references.
 */
package tac.android.base.fm;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import viewmodel.BaseVM;
import unnamed.BindingInflater;
import unnamed.ViewTracker;

public abstract class BaseFragment<VM extends BaseVM, B extends ViewDataBinding> extends RxFragment {
    private boolean eventBusRegistered = false;
    private View retryView;
    private TextView errorView;
    private View loadingView;
    private View emptyView;
    public B binding;
    public VM viewModel;
    @LayoutRes
    private int layoutId;

    public void setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing layout id only prints a stack trace, and inflation still goes ahead with id 0.
        if (layoutId == 0) try {
            throw new Throwable("setContentView(int layoutId) first");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // An existing binding is reused, so if the view is created again before onDestroy, the
        // same root is returned.
        if (binding == null) {
            binding = BindingInflater.inflate(inflater, layoutId, container, false);
        }

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag keeps registration to once per instance. An EventBusException is swallowed,
        // which leaves the flag false and skips the view tracking call.
        if (!eventBusRegistered) {
            try {
                EventBus.getDefault().register(this);
                eventBusRegistered = true;
                ViewTracker.getInstance().track(view);
            } catch (EventBusException ignore) {
            }
        }
    }

    /**
     * Needs binding to exist already, so call it only after onCreateView; bindingVariable is a
     * data binding variable id.
     */
    public void bindViewModel(@IdRes int bindingVariable, VM viewModel) {
        this.viewModel = viewModel;
        binding.setVariable(bindingVariable, viewModel);
    }

    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    protected void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    protected void setRetryView(View retryView) {
        this.retryView = retryView;
    }

    /**
     * The empty and error views are hidden as soon as they are set, while the loading and retry
     * views keep the visibility the layout gave them.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyView.setVisibility(View.GONE);
    }

    protected void setErrorView(TextView errorView) {
        this.errorView = errorView;
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding = null;
        errorView = null;
        retryView = null;
        loadingView = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
    }

    public void showRetry() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    public void showError(String e) {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime class's simple name, so each subclass reports as its own
        // page, and onPause ends the page under that same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
