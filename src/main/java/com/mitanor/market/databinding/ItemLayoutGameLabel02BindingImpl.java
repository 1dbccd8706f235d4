/*
 * Styles one game label from a ClassifyInfo: its name becomes the text and its color string picks
 * one of two looks. With a null or empty color the label uses the default background drawable, the
 * black_9 text color and full opacity. With a color it gets a rounded background built from a
 * tinted form of that color, the parsed color as text color, and alpha 0.8. setInfo marks the
 * binding dirty and requests a rebind, and executeBindings applies the chosen look in one pass
 * from the flags it took.
 */
package com.mitanor.market.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.google.android.material.textview.MaterialTextView;

import app.storage2.ShapeDrawables;

@SuppressWarnings("unchecked")
public class ItemLayoutGameLabel02BindingImpl extends ItemLayoutGameLabel02Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x2 means a new info was set and 0x4 means a full rebind. Bits from 0x8 up are set only
     * on the local copy inside executeBindings, to record which look was chosen.
     */
    public long mDirtyFlags = -1L;

    public ItemLayoutGameLabel02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 is the label itself, which is the root and sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemLayoutGameLabel02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[0]
            );
        this.gameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 routes to setPosition and 95 to setInfo; 95 is also the id that setInfo passes to
        // notifyPropertyChanged.
        if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setInfo((ClassifyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setInfo(@Nullable ClassifyInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Setting 0x2 makes the 0x6 mask in executeBindings match, so every label property is
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyInfo info = mInfo;
        float gameLabelBgGoneAlpha = 0f;
        String infoName = null;
        boolean infoColorEmpty = false;
        int textColor = 0;
        String infoColor = null;
        Drawable background = null;
        Drawable tintedBackground = null;

        // 0x6 matches either a new info or a full rebind. A null info leaves both color and name
        // null, which gives the default look with no text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    infoColor = info.getColor();
                    infoName = info.getName();
                }

                infoColorEmpty = TextUtils.isEmpty(infoColor);
            // 0x10/0x40/0x100 select the default look, 0x8/0x20/0x80 the look derived from the label color
            if((dirtyFlags & 0x6L) != 0) {
                if(infoColorEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // For example, the color "#FF5500" gives 0.8, and a null or empty color gives 1.0.
                gameLabelBgGoneAlpha = ((infoColorEmpty) ? (1.0f) : (0.8f));
        }
        // 0xa0 is 0x20 | 0x80, and those bits are set only on the non-empty branch, so this block
        // runs only when the label has a color.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (info != null) {
                    infoColor = info.getColor();
                }

                if ((dirtyFlags & 0x20L) != 0) {
                    // Inserting 1A after the '#' turns #RRGGBB into the #AARRGGBB form, for
                    // example "#FF5500" into "#1AFF5500", so the background keeps the same hue
                    // with alpha 1A.
                    tintedBackground = ShapeDrawables.createRoundedDrawable(4, infoColor != null ? infoColor.replace("#", "#1A") : null);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // infoColor is non-empty here, since 0x80 is set only on that branch.
                    textColor = Color.parseColor(infoColor);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a color, tintedBackground was built above. Without one it stayed null, and
                // the default drawable is loaded from the label's own context instead.
                background = infoColorEmpty
                        ? AppCompatResources.getDrawable(gameLabel.getContext(), R.drawable.shape_bg_game_label_default)
                        : tintedBackground;
                if (infoColorEmpty) {
                    textColor = getColorFromResource(gameLabel, R.color.black_9);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // View.setAlpha exists from API level 11, hence the check.
                if (getBuildSdkInt() >= 11) {
                    this.gameLabel.setAlpha(gameLabelBgGoneAlpha);
                }
            ViewBindingAdapter.setBackground(this.gameLabel, background);
            TextViewBindingAdapter.setText(this.gameLabel, infoName);
            // textColor never stays at its initial 0 here, because one of the two branches above
            // assigns it in each case.
            this.gameLabel.setTextColor(textColor);
        }
    }

}
