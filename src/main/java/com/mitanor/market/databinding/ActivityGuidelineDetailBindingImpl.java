/*
 * Binds a GuidelineDetailVM's detail info to the guideline detail screen: title, source, category,
 * like count and like state. It also passes the user to an included user-more layout and the
 * BaseVM to an included toolbar. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, updates only
 * the views whose inputs changed, and then runs the two included bindings. The detail info is an
 * ObservableField registered in slot 2, so replacing its value starts a new pass without calling
 * setVm again.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineDetailInfo;
import com.mitanor.market.viewmodel.activity.guide.GuidelineDetailVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public class ActivityGuidelineDetailBindingImpl extends ActivityGuidelineDetailBinding {

    /**
     * Describes the two included layouts: slot 7 holds the toolbar include inside view 0, and slot
     * 8 holds the user-more include inside view 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 17 of the bindings array; slots 2 to 6 are bound views reached
     * without an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final MediumBoldTextView titleText;
    @NonNull
    public final MediumBoldTextView sourceText;
    @NonNull
    public final MediumBoldTextView categoryText;
    /**
     * Bit meanings: 0x1 user-more include changed, 0x2 toolbar include changed, 0x4 detail info
     * value changed, 0x8 baseVM set, 0x10 vm set, 0x20 full invalidation. The field starts at -1,
     * but the constructor's invalidateAll replaces that with 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{7}, new int[]{R.layout.include_app_toolbar_common});
        sIncludes.setIncludes(1, new String[]{"include_common_user_more"}, new int[]{8}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idContentCl, 9);
        sViewsWithIds.put(R.id.idWebview, 10);
        sViewsWithIds.put(R.id.idVStartLine, 11);
        sViewsWithIds.put(R.id.idVEndLine, 12);
        sViewsWithIds.put(R.id.idTvAnswerShare, 13);
        sViewsWithIds.put(R.id.idVBottomLine, 14);
        sViewsWithIds.put(R.id.idVLine, 15);
        sViewsWithIds.put(R.id.idOther, 16);
        sViewsWithIds.put(R.id.idRvOther, 17);
    }

    public ActivityGuidelineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 18-slot array, one slot for each view or include
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityGuidelineDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The local field count of 3 matches the three sources handled in onFieldChange. Each
        // array slot is cast to the type expected at its position, so the slot numbers here must
        // agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
                , (NestedScrollView) bindings[9]
                , (TextView) bindings[4]
                , (IncludeAppToolbarCommonBinding) bindings[7]
                , (IncludeCommonUserMoreBinding) bindings[8]
                , (LinearLayout) bindings[16]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (View) bindings[14]
                , (View) bindings[12]
                , (View) bindings[15]
                , (View) bindings[11]
                , (WebView) bindings[10]
        );
        // Clearing the tags removes the markers the layout used to locate the bound views.
        this.dingNumText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.userMoreBinding);
        this.likeNumText.setTag(null);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.titleText = (MediumBoldTextView) bindings[2];
        this.titleText.setTag(null);
        this.sourceText = (MediumBoldTextView) bindings[3];
        this.sourceText.setTag(null);
        this.categoryText = (MediumBoldTextView) bindings[6];
        this.categoryText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable GuidelineDetailVM item) {
        this.guidelineDetailVM = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 83 is the same id that setVariable routes to this method.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs both of them.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (userMoreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. The single bit 0x20 falls inside both masks 0x34
            // and 0x28 and on its own triggers setType, so it forces every branch.
            mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        userMoreBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generic entry point: ids 28 and 83 map to the two typed setters, and any other id
        // returns false to show this binding has no such variable.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (83 == variableId) {
            setVm((GuidelineDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the user-more include, 1 is the toolbar
        // include, 2 is the detail info field registered in executeBindings. Only fieldId 0, a
        // whole-object change, sets a bit; any other property id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeUserMore((IncludeCommonUserMoreBinding) object, fieldId);
            case 1:
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 2:
                return onChangeVmUser((ObservableField<GuidelineDetailInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserMore(IncludeCommonUserMoreBinding userMoreBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmUser(ObservableField<GuidelineDetailInfo> vmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String stringValuevar = null;
        String androidRViewidictstartTwostringVar = null;
        boolean vmUserBooleanIsDing = false;
        User vmUserGetUser = null;
        int vmUserGetDingNum = 0;
        String stringBuilderVar = null;
        String stringValuevar1 = null;
        String vmUserGetCateNameVmUserGetCateName = null;
        Drawable vmUserBooleanIsDingRContextgetContextDrawableRDrawableicLiked = null;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive while views
            // are being updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BaseVM baseVM = this.baseVM;
        final GuidelineDetailVM vm = guidelineDetailVM;
        // 0x34 covers a detail info change, a new vm or full invalidation. For example, setVm
        // alone sets 0x10: 0x34 matches, so every text view refreshes, while 0x28 does not match,
        // so the toolbar keeps its BaseVM.
        if ((dirtyFlags & 0x34L) != 0) {
            final ObservableField<GuidelineDetailInfo> vmUser = vm != null ? vm.getDetailInfo() : null;
            // Re-registering slot 2 on each pass moves the listener to the current vm's field, or
            // drops it when vm or its field is null.
            updateRegistration(2, vmUser);

            final GuidelineDetailInfo vmUserGet = vmUser != null ? vmUser.get() : null;
            // When vm, its field or the field's value is null, the defaults stay: count 0, null
            // strings, null user and isDing false.
            if (vmUserGet != null) {
                vmUserGetUser = vmUserGet.getUser();
                vmUserGetDingNum = vmUserGet.getDingNum();
                stringValuevar = vmUserGet.getSource();
                stringValuevar1 = vmUserGet.getTitle();
                vmUserGetCateNameVmUserGetCateName = vmUserGet.getCateName();
                // read vm.user.isDing
                vmUserBooleanIsDing = vmUserGet.isDing();

            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vmUserBooleanIsDing) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read String.valueOf(vm.user.getDingNum()) + "人已赞"
            stringBuilderVar = String.valueOf(vmUserGetDingNum) + "人已赞";
            // read "来源：" + vm.user.source
            stringValuevar = "来源：" + stringValuevar;
            // read "精选" + vm.user.cateName
            vmUserGetCateNameVmUserGetCateName = "精选" + vmUserGetCateNameVmUserGetCateName;
            // read vm.user.isDing ? "已点赞" : "点赞"
            androidRViewidictstartTwostringVar = vmUserBooleanIsDing ? "已点赞" : "点赞";
            // read vm.user.isDing ? @drawable/ic_liked : @drawable/ic_unlike
            vmUserBooleanIsDingRContextgetContextDrawableRDrawableicLiked = AppCompatResources.getDrawable(likeNumText.getContext(), vmUserBooleanIsDing ? R.drawable.ic_liked : R.drawable.ic_unlike);

        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.dingNumText, stringBuilderVar);
            // This only sets the include's variable; its views update when executeBindingsOn runs
            // it below.
            this.userMoreBinding.setUser(vmUserGetUser);
            TextViewBindingAdapter.setDrawableLeft(this.likeNumText, vmUserBooleanIsDingRContextgetContextDrawableRDrawableicLiked);
            TextViewBindingAdapter.setText(this.likeNumText, androidRViewidictstartTwostringVar);
            TextViewBindingAdapter.setText(this.titleText, stringValuevar1);
            TextViewBindingAdapter.setText(this.sourceText, stringValuevar);
            TextViewBindingAdapter.setText(this.categoryText, vmUserGetCateNameVmUserGetCateName);
        }
        // 0x28 means baseVM was set or the whole binding was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbarBinding.setBaseVM(baseVM);
        }
        // Only full invalidation sets 0x20, so the include's type is reset to 0 on the first pass
        // and after invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {

            this.userMoreBinding.setType(0);
        }
        // Running the includes last lets them use the user and BaseVM set earlier in this same
        // pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(userMoreBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        userMoreBinding.setLifecycleOwner(lifecycleOwner);
    }
}
