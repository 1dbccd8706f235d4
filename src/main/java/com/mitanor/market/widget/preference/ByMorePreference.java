/*
 * Adds a grey end arrow to a preference row and sets the title and summary colors each time the
 * row is bound. The arrow is created once per row view and found again by its tag on later binds,
 * so a recycled row keeps a single arrow.
 */
package com.mitanor.market.widget.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.mitanor.market.R;

public class ByMorePreference extends Preference {
    private static final String ARROW_TAG = "ByMorePreferenceArrow";

    public ByMorePreference(Context context) {
        super(context);
    }

    public ByMorePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByMorePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ByMorePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView textViewTitle = (TextView) holder.findViewById(android.R.id.title);
        // The title's parent must be a RelativeLayout, because the arrow is placed with
        // RelativeLayout rules.
        RelativeLayout relativeLayout = (RelativeLayout) textViewTitle.getParent();
        // Row views are reused across binds, so checking the tag first stops a second arrow from
        // being stacked on a view that already has one.
        if (relativeLayout.findViewWithTag(ARROW_TAG) == null) {
            ImageView imageView = new ImageView(getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.ic_arrow_end_grey);
            imageView.setTag(ARROW_TAG);
            // These rules pin the arrow to the right edge of the title's container and center it
            // vertically.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            relativeLayout.addView(imageView, layoutParams);
        }

        TextView textViewSummary = (TextView) holder.findViewById(android.R.id.summary);
        // Colors are set on every bind, not only when the arrow is added: fixed black for the
        // title and black_9 for the summary.
        textViewTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        textViewSummary.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
    }
}
