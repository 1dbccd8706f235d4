/*
 * Adds a presenter of type P whose start, resume, pause, stop and destroy follow the fragment's
 * own callbacks. Each override calls super first, so the view model and bus handling run before
 * the presenter. The presenter stays null unless a subclass sets it, and while it is null every
 * forwarding call is skipped.
 */
package com.mitanor.base.fragment;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingView;
import viewmodel.BaseVM;

public abstract class BasePartFragment<B extends ViewDataBinding, VM extends BaseVM, P extends BaseBindingView> extends BaseFragment<B, VM> {
    public P presenter;

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }
}
