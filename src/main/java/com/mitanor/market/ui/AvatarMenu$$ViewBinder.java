/*
 * Fills AvatarMenu's two button fields with views found by id in the given source, failing if
 * either is missing, and sets both back to null on unbind. AvatarMenu runs this through
 * ButterKnife.bind before touching the buttons.
 */
package com.mitanor.market.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class AvatarMenu$$ViewBinder<T extends AvatarMenu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.btnChange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_change, "field 'btnChange'"), R.id.btn_change, "field 'btnChange'");
        target.btnLogout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'"), R.id.btn_logout, "field 'btnLogout'");
    }

    @Override
    public void unbind(final T target) {
        target.btnChange = null;
        target.btnLogout = null;
    }
}
