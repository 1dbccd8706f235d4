/*
 * Binds a fragment layout that has an app bar, a user avatar image and an included refresh section
 * to two view models: baseVm supplies an observable user whose avatar is loaded into the image,
 * and srlVm is handed down to the included binding. Setters and change callbacks OR bits into
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits were set. The included binding is invalidated,
 * given the lifecycle owner and executed along with this one, and its pending work counts as
 * pending here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

public class FragmentSimulatorHomeRecommendBindingImpl extends FragmentSimulatorHomeRecommendBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// The 8 matches the eight binding slots; slot 0 (the root) includes include_srl_common,
		// whose binding is stored in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(
				0, new String[] {"include_srl_common"}, new int[] {2}, new int[] { R.layout.include_srl_common});
		// Views that have ids but no expressions get fixed slots 3 to 7, which the constructor
		// then casts out of the bindings array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.idAbl, 3);
		sViewsWithIds.put(R.id.idTl, 4);
		sViewsWithIds.put(R.id.appBarSearch, 5);
		sViewsWithIds.put(R.id.idTvSearch, 6);
		sViewsWithIds.put(R.id.idIvCoreList, 7);
	}

	public FragmentSimulatorHomeRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree once and fills an eight-entry array: slots 0 to 2 hold
		// the tagged views and the include, and slots 3 to 7 hold the views listed in
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	public FragmentSimulatorHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 reserves two observable local fields, matching the two cases in onFieldChange; the
		// user field is registered as index 1 in executeBindings.
		super(bindingComponent, root, 2
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[1]
			, (com.google.android.material.appbar.AppBarLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
			, (android.widget.ImageView) bindings[7]
			, (androidx.appcompat.widget.Toolbar) bindings[4]
			, (android.widget.TextView) bindings[6]
			);
		// The tags were only needed by mapBindings to find these views, so they are cleared once
		// the views are held in fields.
		this.menuUserAvatar.setTag(null);
		this.rootLayout.setTag(null);
		setContainedBinding(this.srlCommon);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only flag 4 (0x10) is set, yet it forces every expression, because both masks
				// tested in executeBindings (0x16 and 0x18) contain 0x10.
				mDirtyFlags = 0x10L;
		}
		srlCommon.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (srlCommon.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 28 and 185 are the variable ids for baseVm and srlVm; any other id returns false, so a
		// caller can tell that this layout has no such variable.
		if (28 == variableId) {
			setBaseVm((BaseVM) variable);
		}
		else if (185 == variableId) {
			setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setBaseVm(@Nullable BaseVM baseVm) {
		this.baseVm = baseVm;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		// Observers of this binding are notified with the same id before a rebind is scheduled;
		// the new value only reaches the views when executeBindings runs.
		notifyPropertyChanged(28);
		super.requestRebind();
	}
	@Override
	public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlVm) {
		this.srlVm = srlVm;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(185);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same owner, so its lifecycle-aware observation follows
		// this fragment's lifecycle.
		srlCommon.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// The index passed to updateRegistration selects the case, and any other index is
				// ignored.
				return onIncludeChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
			case 1 :
				return onBaseVMUserChange((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
		}
		return false;
	}
	public final boolean onIncludeChange(com.mitanor.market.databinding.IncludeSrlCommonBinding srlCommon, int fieldId) {
		// Only fieldId 0 marks the flag; returning true asks the base class to schedule a rebind,
		// and false leaves the binding as it is.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onBaseVMUserChange(androidx.databinding.ObservableField<com.mitanor.base.repository.User> baseVMUser, int fieldId) {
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
		// Copying and clearing under the lock means a change that arrives during binding sets
		// fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BaseVM baseVm = this.baseVm;
		com.mitanor.market.viewmodel.part.SrlCommonVM srlVm = this.srlVm;
		java.lang.String baseVmUserAvatar = null;
		androidx.databinding.ObservableField<com.mitanor.base.repository.User> baseVmUser = null;
		com.mitanor.base.repository.User baseVmUserGet = null;

		// 0x16 covers flag 1 (user changed), flag 2 (baseVm replaced) and flag 4 (full refresh);
		// for example, after setBaseVm the flags are 0x4, and 0x4 & 0x16 is nonzero.
		if ((dirtyFlags & 0x16L) != 0) {
				if (baseVm != null) {
					// read baseVm.user
					baseVmUser = baseVm.getUser();
				}
				// Registration is redone even when baseVmUser is null, so observation moves to the
				// current field and a replaced view model no longer triggers updates here.
				updateRegistration(1, baseVmUser);

				if (baseVmUser != null) {
					// read baseVm.user.get()
					baseVmUserGet = baseVmUser.get();
				}
				// A null anywhere along baseVm, user or the user value leaves baseVmUserAvatar
				// null, and it is still passed on to loadImage below.
				if (baseVmUserGet != null) {
					// read baseVm.user.avatar
					baseVmUserAvatar = baseVmUserGet.getAvatar();
				}
		}
		if ((dirtyFlags & 0x16L) != 0) {
			CommonBindingAdapter.loadImage(this.menuUserAvatar, baseVmUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuUserAvatar.getContext(), R.drawable.icon_default));
		}
		// 0x18 covers flag 3 (srlVm) and flag 4; flag 0 (an include change) is in neither mask, so
		// that case is handled only by executeBindingsOn below.
		if ((dirtyFlags & 0x18L) != 0) {
			this.srlCommon.setVm(srlVm);
		}
		// The included binding is executed on every pass, even when no flag of this binding is
		// set.
		executeBindingsOn(srlCommon);
	}
	/**
	 * The all-ones start value is replaced by 0x10 as soon as the constructor calls invalidateAll.
	 */
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): srlCommon
		flag 1 (0x2L): baseVm.user
		flag 2 (0x4L): baseVm
		flag 3 (0x8L): srlVm
		flag 4 (0x10L): null
	flag mapping end*/
}
