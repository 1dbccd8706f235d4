/*
 * A switch preference whose title color, summary color and content alpha can be overridden at
 * runtime, and which otherwise uses fixed defaults. applyCustomColors stores the values and
 * applies them at once only when the last bound row is still tagged with this preference.
 * onBindViewHolder records the holder, tags its item view, and reapplies either the stored values
 * or the defaults. On API 24 and later the alpha also reaches the switch widget.
 */
package com.mitanor.market.widget.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import com.mitanor.market.R;

public class BySwitchPreference extends SwitchPreference {

    public BySwitchPreference(Context context) {
        super(context);
    }

    public BySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Becomes true on the first applyCustomColors call and nothing here resets it, so later binds
     * keep using the stored values.
     */
    public boolean customColorsSet;
    public PreferenceViewHolder boundHolder;
    public int titleColor;
    public int summaryColor;
    public float contentAlpha;

    /**
     * 应用自定义文本颜色
     *
     * @param titleColor   标题颜色
     * @param summaryColor 副标题颜色
     * @param contentAlpha 内容透明度
     */
    public void applyCustomColors(@ColorRes int titleColor, @ColorRes int summaryColor, float contentAlpha) {
        customColorsSet = true;
        this.titleColor = titleColor;
        this.summaryColor = summaryColor;
        this.contentAlpha = contentAlpha;
        // With no bound row, or a row now tagged by another preference, only the stored values
        // change, and the next bind paints them.
        if (this.boundHolder == null || this.boundHolder.itemView.getTag() != this) {
            return;
        }
        TextView textViewTitle = (TextView) boundHolder.findViewById(android.R.id.title);
        TextView textViewSummary = (TextView) boundHolder.findViewById(android.R.id.summary);
        if (textViewTitle != null) {
            textViewTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
            ViewParent viewParent = textViewTitle.getParent();
            // The alpha is set on the title's parent group, so it dims that whole group rather
            // than only the title text.
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).setAlpha(contentAlpha);
            }
        }
        if (textViewSummary != null) {
            textViewSummary.setTextColor(ContextCompat.getColor(getContext(), summaryColor));
        }

        // android.R.id.switch_widget exists only from API 24, so on older versions the switch
        // keeps its own alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            View viewSwitch = boundHolder.findViewById(android.R.id.switch_widget);
            if (viewSwitch != null) {
                viewSwitch.setAlpha(contentAlpha);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        boundHolder = holder;
        // The tag marks the view as showing this preference, and applyCustomColors checks it
        // before touching the holder.
        holder.itemView.setTag(this);
        TextView textViewTitle = (TextView) holder.findViewById(android.R.id.title);
        TextView textViewSummary = (TextView) holder.findViewById(android.R.id.summary);
        if (customColorsSet) {
            if (textViewTitle != null) {
                textViewTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
                ViewParent viewParent = textViewTitle.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).setAlpha(contentAlpha);
                }
            }
            if (textViewSummary != null) {
                textViewSummary.setTextColor(ContextCompat.getColor(getContext(), summaryColor));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // boundHolder was set to holder just above, so this reaches the same row.
                View viewSwitch = boundHolder.findViewById(android.R.id.switch_widget);
                if (viewSwitch != null) {
                    viewSwitch.setAlpha(contentAlpha);
                }
            }
        } else {
            // The defaults are written on every bind, including alpha 1 on the title group and the
            // switch, because a recycled row view can still hold another preference's custom
            // colors and alpha.
            textViewTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            textViewSummary.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
            ViewParent viewParent = textViewTitle.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).setAlpha(1f);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                View viewSwitch = holder.findViewById(android.R.id.switch_widget);
                if (viewSwitch != null) {
                    viewSwitch.setAlpha(1f);
                }
            }
        }
    }
}
