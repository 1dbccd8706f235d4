/*
 * Adds a presenter to BaseActivity's lifecycle. Each callback first runs the base activity's work,
 * including its view model and bus steps, and then forwards to presenter when one is set. The
 * field starts null and nothing here assigns it, so a subclass must set it to get these calls.
 */
package com.mitanor.base.activity;

import androidx.databinding.ViewDataBinding;

import app.base.BaseBindingView;

import viewmodel.BaseVM;

public abstract class BasePartActivity<B extends ViewDataBinding,
        VM extends BaseVM, P extends BaseBindingView> extends BaseActivity<B, VM> {
    public P presenter;

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
