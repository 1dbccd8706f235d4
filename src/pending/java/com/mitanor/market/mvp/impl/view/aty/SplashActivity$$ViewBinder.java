/*
 * Binds three views of the splash layout into a SplashActivity's fields and routes clicks on the
 * skip view to its toMainActivity method, while unbind clears those fields again. Every lookup
 * goes through the ButterKnife finder, which fails with the quoted field or method description
 * when a required view is missing or has the wrong type. The layout ids and field types must
 * therefore agree.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitanor.market.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.splash_advert_image, "field 'advertImage'");
        target.advertImage = (ImageView) finder.castView(view, R.id.splash_advert_image, "field 'advertImage'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'mainLayout'");
        target.mainLayout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'mainLayout'");
        view = (View) finder.findRequiredView(source, R.id.rl_logo, "field 'rlLogo'");
        target.rlLogo = (RelativeLayout) finder.castView(view, R.id.rl_logo, "field 'rlLogo'");
        view = (View) finder.findRequiredView(source, R.id.splash_skip, "method 'toMainActivity'");
        // DebouncingOnClickListener ignores further taps until the main thread has moved past the
        // current one, so a quick double tap calls toMainActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMainActivity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.advertImage = null;
        target.mainLayout = null;
        target.rlLogo = null;
    }
}
