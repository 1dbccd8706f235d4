/*
 * Fills the game-set detail screen from a GameSetDetailVM, in which the set detail and the follow
 * state are observed fields, and gives the cover image a click listener. setVm and the two
 * observed fields each set one dirty bit. executeBindings then recomputes only the groups those
 * bits touch: images, names, description and app count for the detail, and background, text and
 * color of the follow label for the follow state. Registrations made during executeBindings send
 * later changes of those fields back through onFieldChange.
 */
package com.mitanor.market.databinding;

import com.blankj.utilcode.util.SizeUtils;
import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callback.PositionClickListener;

import java.util.List;

public class ActivityGameSetDetaiilBindingImpl extends ActivityGameSetDetaiilBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes; only views with IDs but no expressions are listed, in slots 9–19,
        // while slots 1–8 hold the views that have expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 9);
        sViewsWithIds.put(R.id.idCtl, 10);
        sViewsWithIds.put(R.id.idClContent, 11);
        sViewsWithIds.put(R.id.idTvEvaluate, 12);
        sViewsWithIds.put(R.id.idVLine, 13);
        sViewsWithIds.put(R.id.idTl, 14);
        sViewsWithIds.put(R.id.idClContentTl, 15);
        sViewsWithIds.put(R.id.idTvEvaluateTl, 16);
        sViewsWithIds.put(R.id.idVLineTl, 17);
        sViewsWithIds.put(R.id.idNsvContent, 18);
        sViewsWithIds.put(R.id.idClDetail, 19);
    }

    /**
     * Created once in the constructor with source id 1 and attached to the cover in
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Bits: 0x1 detail field changed, 0x2 follow field changed, 0x4 vm replaced, 0x8 full rebind;
     * higher bits are only set inside executeBindings on its local copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameSetDetaiilBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twenty slots: the root at 0, bound views at 1–8, and views that only have IDs at 9–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityGameSetDetaiilBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two local observable fields: id 0 for the detail field and id 1 for the follow flag.
        super(
                bindingComponent,
                root,
                2,
                (AppBarLayout) bindings[9],
                (ShapedImageView) bindings[2],
                (ShapedImageView) bindings[7],
                (MaterialTextView) bindings[5],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[19],
                (CollapsingToolbarLayout) bindings[10],
                (ImageView) bindings[1],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[3],
                (TextView) bindings[8],
                (InterceptNestedScrollView) bindings[18],
                (Toolbar) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (View) bindings[13],
                (View) bindings[17]);
        // The tag of each bound view is cleared after mapBindings has used it to fill that view's
        // slot.
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.tvAppsNum.setTag(null);
        this.ivCoverTl.setTag(null);
        this.tvEvaluateTl.setTag(null);
        this.tvEvaluate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvFollow.setTag(null);
        this.mboundView0 =
                (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Assigned before invalidateAll requests the first pass, which is the pass that attaches
        // it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no contained bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit 0x8, which is part of both the 0xd and 0xe masks, so every
            // view is bound again.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the id setVm passes to notifyPropertyChanged; any other id returns false.
        if (44 == variableId) {
            setVm((GameSetDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GameSetDetailVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // 0x4 is part of both 0xd and 0xe, so a new vm rereads the detail and the follow state
            // and re-registers both observed fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These local field ids match the updateRegistration calls in executeBindings: 0
                // for the detail field and 1 for the follow flag.
                return onChangeDetailField((ObservableField<GameSetDetail>) object, fieldId);
            case 1:
                return onChangeFollowed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailField(ObservableField<GameSetDetail> DetailField, int fieldId) {
        // Property id 0 is the whole-value change an ObservableField reports; bit 0x1 then selects
        // only the detail group in the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowed(ObservableBoolean Followed, int fieldId) {
        // Bit 0x2 selects only the follow-label group, so images and texts are left untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final GameSetDetailVM data = vm;
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.openPersonalSpace();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so changes made during the pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameSetDetailVM vm = this.vm;
        boolean isFollowed = false;
        // true when the set's thread has tab 1: show its own cover and title instead of the author's
        boolean isThreadTab = false;
        CollectionInfo thread = null;
        String desc = null;
        String appsNumText = null;
        Drawable followBackground = null;
        String followText = null;
        int followTextColor = 0;
        String cover = null;

        // 0xf covers all four input bits; the nested masks split the work, with 0xd for values
        // derived from the detail and 0xe for values derived from the follow flag.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<GameSetDetail> dataDetail = vm != null ? vm.getDetail() : null;
                // Registering the field at local id 0 keeps its change notifications reaching
                // onChangeDetailField; a null vm or field removes the registration.
                updateRegistration(0, dataDetail);
                GameSetDetail dataDetailGet = dataDetail != null ? dataDetail.get() : null;
                GameSetDetail.AppsBean apps = null;
                if (dataDetailGet != null) {
                    apps = dataDetailGet.getApps();
                    thread = dataDetailGet.getThread();
                }
                List<AppJson> list = apps != null ? apps.getList() : null;
                int tab = 0;
                if (thread != null) {
                    cover = thread.getCover();
                    tab = thread.getTab();
                    desc = thread.getDesc();
                }
                // A missing detail, app bean or list each give a count of 0.
                int appsNum = list != null ? list.size() : 0;
                isThreadTab = tab == 1;
                // These bits exist only in the local copy and gate the lookups below: 0x20 enables
                // the thread title, while 0x10 and 0x100 enable the user's name and avatar. With
                // no thread, tab stays 0 and the user branch is taken.
                if (isThreadTab) {
                    dirtyFlags |= 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
                // Example: a list of three apps formats the string resource with 3.
                appsNumText = this.tvAppsNum.getResources().getString(R.string.game_set_apps_num, appsNum);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean followed = vm != null ? vm.getIsFollowed() : null;
                // Local id 1 sends changes of the ObservableBoolean to onChangeFollowed.
                updateRegistration(1, followed);
                if (followed != null) {
                    isFollowed = followed.get();
                }
                if (isFollowed) {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                }
                // The drawable, the label and the color each pick one of two resources from the
                // same flag, so the three always agree.
                followBackground = AppCompatResources.getDrawable(this.tvFollow.getContext(),
                        isFollowed ? R.drawable.shape_bg_unfollow : R.drawable.shape_bg_mine_level);
                followText = isFollowed ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";
                followTextColor = getColorFromResource(this.tvFollow, isFollowed ? R.color.grey_99 : R.color.green_31BC63);
            }
        }
        // Only set when the tab-1 branch ran; otherwise the title stays null.
        String threadTitle = (dirtyFlags & 0x20L) != 0 && thread != null ? thread.getTitle() : null;
        String userName = null;
        String userAvatar = null;
        // 0x110 belongs to the non-tab branch; a thread without a user leaves the name and avatar
        // null.
        if ((dirtyFlags & 0x110L) != 0) {
            User user = thread != null ? thread.getUser() : null;
            userName = (dirtyFlags & 0x10L) != 0 && user != null ? user.getName() : null;
            userAvatar = (dirtyFlags & 0x100L) != 0 && user != null ? user.getAvatar() : null;
        }
        String image = null;
        String name = null;
        // Example: tab 1 with cover c and title t gives image c and name t; tab 0 gives the user's
        // avatar and name. When only the follow bit 0x2 is set, this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            image = isThreadTab ? cover : userAvatar;
            name = isThreadTab ? threadTitle : userName;
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.ivCover, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The cover and the icon show the same chosen image and fall back to the default
            // drawable, while the toolbar cover below always shows the set's own cover.
            CommonBindingAdapter.loadImage(this.ivCover, image,
                    AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.ivIcon, image,
                    AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppsNum, appsNumText);
            CommonBindingAdapter.loadImage(this.ivCoverTl, cover,
                    AppCompatResources.getDrawable(this.ivCoverTl.getContext(), R.drawable.icon_default_third));
            // The toolbar variant shows the description; the two name views show the chosen name.
            TextViewBindingAdapter.setText(this.tvEvaluateTl, desc);
            TextViewBindingAdapter.setText(this.tvEvaluate, name);
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // All three are applied together from the values computed under the 0xe mask.
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
        }
    }
}
