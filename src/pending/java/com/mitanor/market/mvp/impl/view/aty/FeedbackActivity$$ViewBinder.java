/*
 * Binds three FeedbackActivity fields, in order: the list, the feedback input and the submit
 * button. Each is found as a required view by id and cast to the field's type, and unbind clears
 * all three. A missing view raises an error naming the quoted field, so the layout must contain
 * every id.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'");
        target.recyclerRefListView = finder.castView(view, R.id.list, "field 'recyclerRefListView'");
        view = (View) finder.findRequiredView(source, R.id.edit_feedback, "field 'editFeedback'");
        target.editFeedback = finder.castView(view, R.id.edit_feedback, "field 'editFeedback'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'submit'");
        target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerRefListView = null;
        target.editFeedback = null;
        target.submit = null;
    }
}
