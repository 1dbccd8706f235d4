/*
 * Declares the typed view fields of the two-reply bottom-dialog layout and static ways to bind or
 * inflate it. All bind and inflate overloads end in a call that uses the layout resource
 * fragment_bottom_dailog_discussion_two_reply, then cast the result to this type. The overloads
 * without a component use DataBindingUtil's default component. A subclass looks up the views and
 * passes them to the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentBottomDailogDiscussionTwoReplyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final EditText etReplyContent;
    @NonNull
    public final MediumBoldTextView tvDesc;
    @NonNull
    public final TextView tvReplySendInput;

    /**
     * Only stores the view references it is given; the subclass supplies them in this order from
     * its mapped slots.
     */
    public FragmentBottomDailogDiscussionTwoReplyBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, ConstraintLayout clRoot, EditText etReplyContent,
                                                         MediumBoldTextView tvDesc, TextView tvReplySendInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.etReplyContent = etReplyContent;
        this.tvDesc = tvDesc;
        this.tvReplySendInput = tvReplySendInput;
    }

    public static FragmentBottomDailogDiscussionTwoReplyBinding bind(@NonNull View view) {
        // Uses the default component, so any component set with DataBindingUtil applies here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomDailogDiscussionTwoReplyBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; a view from another layout
        // gives a binding of another type.
        return (FragmentBottomDailogDiscussionTwoReplyBinding) bind(component, view, R.layout.fragment_bottom_dailog_discussion_two_reply);
    }

    @NonNull
    public static FragmentBottomDailogDiscussionTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomDailogDiscussionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root gives the inflated view its layout params; attachToRoot decides whether
        // it is also added as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBottomDailogDiscussionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBottomDailogDiscussionTwoReplyBinding) inflateInternal(inflater, R.layout.fragment_bottom_dailog_discussion_two_reply, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBottomDailogDiscussionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return (FragmentBottomDailogDiscussionTwoReplyBinding) inflateInternal(inflater, R.layout.fragment_bottom_dailog_discussion_two_reply, null, false, component);
    }
}
