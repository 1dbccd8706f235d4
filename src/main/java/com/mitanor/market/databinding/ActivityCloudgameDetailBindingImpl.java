/*
 * Binds the cloud game detail screen: it maps the inflated layout's views into the typed fields of
 * ActivityCloudgameDetailBinding, watches the view model's appDetail ObservableField and the
 * included tab/view-pager binding, and rewrites the title, name, summary, logo and the two
 * input-type indicators when they change. Setters and change callbacks only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes a copy of those bits,
 * clears them, and updates only the views whose inputs are marked. Bit 0x1 marks the included
 * binding, 0x2 the appDetail value, 0x4 a new view model and 0x10 a full invalidation. Bits 0x20
 * to 0x100 are set only on a local copy during one pass, to pick which contains checks run. The
 * included binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class ActivityCloudgameDetailBindingImpl extends ActivityCloudgameDetailBinding {

    /**
     * Sized 26 to match the slot count that the constructor passes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 7 hosts the part_tablayout_viewpager layout, and that layout's binding
        // is placed in slot 8.
        sIncludes.setIncludes(7, new String[]{"part_tablayout_viewpager"}, new int[]{8},
                new int[]{R.layout.part_tablayout_viewpager});
        // Views referenced only by id get slots 9 to 25, matching the casts in the second
        // constructor; the lower slots come from the layout's binding tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.ctl, 11);
        sViewsWithIds.put(R.id.idClContent, 12);
        sViewsWithIds.put(R.id.idLlInfo, 13);
        sViewsWithIds.put(R.id.idLlOpType, 14);
        sViewsWithIds.put(R.id.idIvControl, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.idClTlParent, 17);
        sViewsWithIds.put(R.id.app_detail_toolbar_subtitle, 18);
        sViewsWithIds.put(R.id.idIvMore, 19);
        sViewsWithIds.put(R.id.idVMore, 20);
        sViewsWithIds.put(R.id.idNsvContent, 21);
        sViewsWithIds.put(R.id.idAibPublish, 22);
        sViewsWithIds.put(R.id.idVBottom, 23);
        sViewsWithIds.put(R.id.idTvStart, 24);
        sViewsWithIds.put(R.id.idFlContent, 25);
    }

    public ActivityCloudgameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 26 entries, indexed as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityCloudgameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the included binding and id 1 for
        // appDetail, matching onFieldChange. Each slot is cast to the type the base class field
        // declares, so a layout edit that changes a view's type fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (TextView) bindings[18]
            , (MediumBoldTextView) bindings[6]
            , (AppBarLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[11]
            , (AppCompatImageButton) bindings[22]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (FrameLayout) bindings[25]
            , (PartTablayoutViewpagerBinding) bindings[8]
            , (TextView) bindings[15]
            , (ImageView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (InterceptNestedScrollView) bindings[21]
            , (TextView) bindings[24]
            , (View) bindings[23]
            , (View) bindings[20]
            , (ShapeableImageView) bindings[1]
            , (CoordinatorLayout) bindings[9]
            , (Toolbar) bindings[16]
            , (MediumBoldTextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags leaves these views without the binding markers that mapBindings read.
        this.appDetailToolbarTitle.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.tabLayout.setTag(null);
        setContainedBinding(this.tabViewPager);
        this.mouseView.setTag(null);
        this.padView.setTag(null);
        this.logoImage.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSummaryText.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside the 0x16 mask in executeBindings, so every view of this layout is
                // rewritten on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        tabViewPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (tabViewPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; 215 goes to the view model setter and 25 to the drawable setter.
        boolean variableSet = true;
        if (215 == variableId) {
            setCloudGameDetailVM((com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM) variable);
        }
        else if (25 == variableId) {
            setColorDrawable((android.graphics.drawable.ColorDrawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloudGameDetailVM(@Nullable com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM CloudGameDetailVM) {
        // Bit 0x4 makes the next pass re-read appDetail from the new view model and move the
        // observer registration to its field.
        this.cloudGameDetailVM = CloudGameDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setColorDrawable(@Nullable android.graphics.drawable.ColorDrawable ColorDrawable) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested.
        this.colorDrawable = ColorDrawable;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        tabViewPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and 1 is the view model's appDetail field;
        // returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTabViewPager(((PartTablayoutViewpagerBinding) object), fieldId);
            case 1 :
                return onChangeCloudGameDetailVMAppDetail(((ObservableField<AppDetailInfo>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeTabViewPager(PartTablayoutViewpagerBinding TabViewPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCloudGameDetailVMAppDetail(ObservableField<AppDetailInfo> CloudGameDetailVMAppDetail, int fieldId) {
        // A change to the whole appDetail value arrives as field id 0 and sets 0x2; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change that lands
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CloudGameDetailVM cloudGameDetailVM = this.cloudGameDetailVM;
        // 0x16 covers a new view model (0x4), a changed appDetail value (0x2) and full
        // invalidation (0x10); a change only inside the included binding (0x1) skips every view
        // update below.
        long dirtyAppDetailFlags = dirtyFlags & 0x16L;
        List<String> cloudGameDetailVMAppDetailYunOpType = null;
        boolean showKeyboardMouse = false;
        String cloudGameDetailVMAppDetailRemark;
        String cloudGameDetailVMAppDetailLogo;
        String cloudGameDetailVMAppDetailName;
        boolean cloudGameDetailVMAppDetailYunOpTypeNull;

        if (dirtyAppDetailFlags != 0) {
            ObservableField<AppDetailInfo> cloudGameDetailVMAppDetail;
            if (cloudGameDetailVM != null) {
                // read cloudGameDetailVM.appDetail
                cloudGameDetailVMAppDetail = cloudGameDetailVM.getAppDetail();
            }
            else {
                cloudGameDetailVMAppDetail = null;
            }
            // Points local field 1 at the current view model's appDetail field, so later changes
            // to that field come back through onFieldChange case 1.
            updateRegistration(1, cloudGameDetailVMAppDetail);

            AppDetailInfo cloudGameDetailVMAppDetail2;
            if (cloudGameDetailVMAppDetail != null) {
                cloudGameDetailVMAppDetail2 = cloudGameDetailVMAppDetail.get();
            }
            else {
                cloudGameDetailVMAppDetail2 = null;
            }

            // When the field or its value is missing, the texts and the logo are all bound as
            // null.
            if (cloudGameDetailVMAppDetail2 != null) {
                // read cloudGameDetailVM.appDetail.remark
                cloudGameDetailVMAppDetailRemark = cloudGameDetailVMAppDetail2.getRemark();
                // read cloudGameDetailVM.appDetail.yunOpType
                cloudGameDetailVMAppDetailYunOpType = cloudGameDetailVMAppDetail2.getYunOpType();
                // read cloudGameDetailVM.appDetail.logo
                cloudGameDetailVMAppDetailLogo = cloudGameDetailVMAppDetail2.getLogo();
                // read cloudGameDetailVM.appDetail.name
                cloudGameDetailVMAppDetailName = cloudGameDetailVMAppDetail2.getName();
            }
            else {
                // yunOpType keeps its initial null here, so the null check below also fails.
                cloudGameDetailVMAppDetailRemark = null;
                cloudGameDetailVMAppDetailName = null;
                cloudGameDetailVMAppDetailLogo = null;
            }

            // read cloudGameDetailVM.appDetail.yunOpType != null
            cloudGameDetailVMAppDetailYunOpTypeNull = (cloudGameDetailVMAppDetailYunOpType) != (null);
            if (dirtyAppDetailFlags != 0) {
                // 0x40/0x100 request the gamepad and keyboard-mouse checks below
                if (cloudGameDetailVMAppDetailYunOpTypeNull) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        // A missing list sets the 0x20/0x80 alternatives instead, so neither
                        // contains check runs and both indicators end up false.
                        dirtyFlags |= 0x20L | 0x80L;
                }
            }
        }
        else {
            cloudGameDetailVMAppDetailRemark = null;
            cloudGameDetailVMAppDetailLogo = null;
            cloudGameDetailVMAppDetailName = null;
            cloudGameDetailVMAppDetailYunOpTypeNull = false;
        }

        // read cloudGameDetailVM.appDetail.yunOpType.contains("键鼠")
        boolean cloudGameDetailVMAppDetailYunOpTypeContainsKeyboard = (dirtyFlags & 0x100L) != 0 && cloudGameDetailVMAppDetailYunOpType != null ? cloudGameDetailVMAppDetailYunOpType.contains("键鼠") : false;
        // read cloudGameDetailVM.appDetail.yunOpType.contains("手柄")
        boolean cloudGameDetailVMAppDetailYunOpTypeContainsGamePad = (dirtyFlags & 0x40L) != 0 && cloudGameDetailVMAppDetailYunOpType != null ? cloudGameDetailVMAppDetailYunOpType.contains("手柄") : false;
        // This is the same 0x16 mask; the 0x20 to 0x100 bits added above lie outside it. Example:
        // a yunOpType list holding only the literal checked for the pad gives the pad view visible
        // and the mouse view hidden, while a null list hides both.
        long dirtyBindFlags = dirtyFlags & 0x16L;
        if (dirtyBindFlags != 0) {
            // Both indicators are forced false when the list is null, because showKeyboardMouse
            // keeps its false default in that case.
            if (!cloudGameDetailVMAppDetailYunOpTypeNull) {
                cloudGameDetailVMAppDetailYunOpTypeContainsGamePad = false;
            }
            if (cloudGameDetailVMAppDetailYunOpTypeNull) {
                showKeyboardMouse = cloudGameDetailVMAppDetailYunOpTypeContainsKeyboard;
            }
        }
        else {
            // Without any 0x16 bit nothing below is applied, so these values reach no view.
            cloudGameDetailVMAppDetailYunOpTypeContainsGamePad = false;
        }

        if (dirtyBindFlags != 0) {
            TextViewBindingAdapter.setText(this.appDetailToolbarTitle, cloudGameDetailVMAppDetailName);
            CommonBindingAdapter.setVisible(this.mouseView, showKeyboardMouse);
            CommonBindingAdapter.setVisible(this.padView, cloudGameDetailVMAppDetailYunOpTypeContainsGamePad);
            ImageView logoView = this.logoImage;
            // The logo URL is passed to loadImage with icon_default as the third argument,
            // resolved from the logo view's own context.
            CommonBindingAdapter.loadImage(logoView, cloudGameDetailVMAppDetailLogo, AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameNameText, cloudGameDetailVMAppDetailName);
            TextViewBindingAdapter.setText(this.gameSummaryText, cloudGameDetailVMAppDetailRemark);
        }
        // The included binding runs its own pending bindings on every pass, even when none of this
        // layout's bits were set.
        executeBindingsOn(tabViewPager);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
