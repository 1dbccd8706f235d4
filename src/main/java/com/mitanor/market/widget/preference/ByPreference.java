/*
 * A preference whose title color, summary color and content alpha can be overridden at runtime,
 * and which otherwise falls back to fixed defaults. applyCustomColors stores the values and paints
 * them at once only if the last bound row still belongs to this preference. onBindViewHolder
 * records that row, tags it with this preference, and reapplies either the stored values or the
 * defaults, so the choice survives row recycling.
 */
package com.mitanor.market.widget.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.mitanor.market.R;

public class ByPreference extends Preference {

    public ByPreference(Context context) {
        super(context);
    }

    public ByPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ByPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set by applyCustomColors and not cleared here, so every later bind uses the stored values
     * instead of the defaults.
     */
    public boolean customColorsSet;
    /**
     * The last holder passed to onBindViewHolder; its item view's tag shows whether it still
     * displays this preference.
     */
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
        // If the row was never bound, or its view has since been tagged by another preference,
        // only the stored values change and the next bind applies them.
        if (this.boundHolder == null || this.boundHolder.itemView.getTag() != this) {
            return;
        }
        TextView textViewTitle = (TextView) boundHolder.findViewById(android.R.id.title);
        TextView textViewSummary = (TextView) boundHolder.findViewById(android.R.id.summary);
        if (textViewTitle != null) {
            textViewTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
            ViewParent viewParent = textViewTitle.getParent();
            // The alpha goes on the title's parent group, so it fades everything in that group,
            // not just the title text.
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).setAlpha(contentAlpha);
            }
        }
        if (textViewSummary != null) {
            textViewSummary.setTextColor(ContextCompat.getColor(getContext(), summaryColor));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        boundHolder = holder;
        // Tagging the item view lets applyCustomColors tell when this holder has been handed to a
        // different preference.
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
        } else {
            // The defaults are written out every time, with alpha reset to 1, because a reused row
            // view may still carry colors or alpha set for another preference.
            textViewTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            ViewParent viewParent = textViewTitle.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).setAlpha(1f);
            }
            textViewSummary.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
        }
    }
}
