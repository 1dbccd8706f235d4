/*
 * Fills the four view fields of a UserTabFm from its inflated layout and clears them on unbind.
 * For each field it looks the view up by resource id, casts it to the field's type and assigns it;
 * a missing id or wrong type fails, naming the field. unbind nulls all four fields after the view
 * is destroyed.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class UserTabFm$$ViewBinder<T extends UserTabFm> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
        target.userLayout = finder.castView(view, R.id.user_layout, "field 'userLayout'");
        view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
        target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
        // The field name differs from the id here: tab_user_icon is looked up and stored in
        // userIcon.
        view = finder.findRequiredView(source, R.id.tab_user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.tab_user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.txt_login_warn, "field 'txtLoginWarn'");
        target.txtLoginWarn = finder.castView(view, R.id.txt_login_warn, "field 'txtLoginWarn'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these makes the fragment drop its references to the destroyed view.
        target.userLayout = null;
        target.llLogin = null;
        target.userIcon = null;
        target.txtLoginWarn = null;
    }

}
