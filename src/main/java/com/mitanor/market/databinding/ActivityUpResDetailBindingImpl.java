/*
 * Binds activity_up_res_detail to an UpResDetailVM and a BaseVM, forwarding values into two
 * included child bindings instead of setting views directly. It watches the model's fav and
 * detailsInfo fields and keeps dirty bits 0x1 and 0x2 for the includes, 0x4 for fav, 0x8 for
 * detailsInfo, 0x10 for the view model, 0x20 for BaseVM and 0x40 for full invalidation. During
 * binding it adds 0x80 or 0x100 to choose how the up count is shown. executeBindings computes only
 * the outputs whose bits are set, hands them to the includes, then runs the includes' own bindings
 * in the same pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.viewmodel.activity.upShare.UpResDetailVM;

import viewmodel.BaseVM;
public class ActivityUpResDetailBindingImpl extends ActivityUpResDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 (the root LinearLayoutCompat) contains the toolbar include at slot 2, and slot 1
    // (constraintRoot) contains the user include at slot 3; 8 is the total slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{2}, new int[]{R.layout.include_app_toolbar_common});
    sIncludes.setIncludes(1, new String[]{"include_common_user_more"}, new int[]{3}, new int[]{R.layout.include_common_user_more});
    sViewsWithIds = new SparseIntArray();
    // Views found only by ID take slots 4 to 7.
    sViewsWithIds.put(R.id.idClContent, 4);
    sViewsWithIds.put(R.id.idClRemark, 5);
    sViewsWithIds.put(R.id.idTvRemarkContent, 6);
    sViewsWithIds.put(R.id.idTvPublishRemark, 7);
  }

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  /**
   * Starts with every bit set until the constructor's invalidateAll reduces it to 0x40.
   */
  public long dirtyFlags = -1L;

  public ActivityUpResDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityUpResDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // Passes 4 local fields: ids 0 and 1 for the includes, 2 for fav and 3 for detailsInfo,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
        , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
    );
    // Makes the includes children of this binding, so their rebinds are driven through this one.
    setContainedBinding(this.includeToolbar);
    setContainedBinding(this.includeUser);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to 0x40 alone. The masks 0x5c, 0x54, 0x58, 0x60 and 0x40 all contain this bit, so a
      // full pass recomputes every output and re-sends the fixed type.
      dirtyFlags = 0x40L;
    }
    // Children are invalidated too, so their views are rebound along with this binding's.
    includeToolbar.invalidateAll();
    includeUser.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in either include counts as pending for this binding.
    if (includeToolbar.hasPendingBindings()) {
      return true;
    }
    if (includeUser.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 201 routes to setViewModel and 28 to setBaseVm; any other id returns false.
    if (201 == variableId) {
      setViewModel((UpResDetailVM) variable);
    } else if (28 == variableId) {
      setBaseVm((BaseVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UpResDetailVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x10 is in both the fav mask (0x54) and the detailsInfo mask (0x58), so a new model
      // re-reads and re-registers both fields.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  public void setBaseVm(@Nullable BaseVM BaseVm) {
    this.mBaseVm = BaseVm;
    synchronized (this) {
      // 0x20 feeds only the toolbar forwarding under mask 0x60.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so both includes observe with the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
    includeUser.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the constructor's count of 4: 0 is the user include, 1 the toolbar include,
    // 2 fav and 3 detailsInfo; anything else is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeIncludeUser((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
      case 1:
        return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
      case 2:
        return onChangeViewModelFav((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3:
        return onChangeViewModelDetailsInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResDetailsInfo>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeIncludeUser(com.mitanor.market.databinding.IncludeCommonUserMoreBinding IncludeUser, int fieldId) {
    // fieldId 0 signals a whole-object change; returning true asks the base class to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelFav(androidx.databinding.ObservableBoolean ViewModelFav, int fieldId) {
    // Sets 0x4 so only the favourite-dependent output, setIsGoodAward, is redone.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelDetailsInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpResDetailsInfo> ViewModelDetailsInfo, int fieldId) {
    // Sets 0x8 so the user, the up count and the description are redone.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock. Bits 0x80 and 0x100 are later added only to this
    // local copy, so they never carry over between passes.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UpResDetailVM viewModel = mViewModel;
    BaseVM baseVm = mBaseVm;
    java.lang.String upNumDesc = null;
    boolean viewModelFavGet = false;
    User viewModelDetailsInfoGetUser = null;
    int viewModelDetailsInfoGetUserGetUpNum = 0;
    boolean upNumOver999 = false;

    // 0x5c is the union of the fav and detailsInfo masks; the nested checks then decide which
    // field to read.
    if ((dirtyFlags & 0x5cL) != 0) {
      if ((dirtyFlags & 0x54L) != 0) {
        ObservableBoolean viewModelFav = null;
        if (viewModel != null) {
          // read viewModel.fav
          viewModelFav = viewModel.getFav();
        }
        // Registering null when no model is set releases the field watched on the previous model.
        updateRegistration(2, viewModelFav);
        if (viewModelFav != null) {
          // read viewModel.fav.get()
          viewModelFavGet = viewModelFav.get();
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {
        ObservableField<UpResDetailsInfo> viewModelDetailsInfo = null;
        UpResDetailsInfo viewModelDetailsInfoGetValue = null;
        if (viewModel != null) {
          // read viewModel.detailsInfo
          viewModelDetailsInfo = viewModel.getDetailsInfo();
        }
        updateRegistration(3, viewModelDetailsInfo);
        if (viewModelDetailsInfo != null) {
          // read viewModel.detailsInfo.get()
          viewModelDetailsInfoGetValue = viewModelDetailsInfo.get();
        }
        // Each link in the chain keeps its default when the one before is null, so missing details
        // leave user null and the count at 0.
        if (viewModelDetailsInfoGetValue != null) {
          // read viewModel.detailsInfo.get().user
          viewModelDetailsInfoGetUser = viewModelDetailsInfoGetValue.getUser();
        }
        if (viewModelDetailsInfoGetUser != null) {
          // read viewModel.detailsInfo.get().user.upNum
          viewModelDetailsInfoGetUserGetUpNum = viewModelDetailsInfoGetUser.getUpNum();
        }
        // Counts above 999 add 0x100 and the rest add 0x80. For example, 1500 sets 0x100 and shows
        // "999+", 42 sets 0x80 and shows "42", and missing data gives 0, shown as "0".
        upNumOver999 = viewModelDetailsInfoGetUserGetUpNum > 999;
        // mark which form of the up count is needed
        if (upNumOver999) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    java.lang.String upNumText = null;
    // The plain number text is built only when the count is 999 or less.
    if ((dirtyFlags & 0x80L) != 0) {
      // read ("") + (viewModel.detailsInfo.get().user.upNum)
      upNumText = "" + viewModelDetailsInfoGetUserGetUpNum;
    }
    // The chosen text is the format argument of R.string.str_up_num; above 999, upNumText stays
    // null and "999+" is used instead.
    if ((dirtyFlags & 0x58L) != 0) {
      // read R.string.str_up_num with the up count, capped at "999+"
      upNumDesc = getRoot().getResources().getString(R.string.str_up_num, upNumOver999 ? "999+" : upNumText);
    }

    // The toolbar receives BaseVM when it changes or on a full pass.
    if ((dirtyFlags & 0x60L) != 0) {
      this.includeToolbar.setBaseVM(baseVm);
    }
    // The user and description are sent together because both come from detailsInfo; the user may
    // be null.
    if ((dirtyFlags & 0x58L) != 0) {
      this.includeUser.setDesc(upNumDesc);
      this.includeUser.setUser(viewModelDetailsInfoGetUser);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      this.includeUser.setIsGoodAward(viewModelFavGet);
    }
    // The type is a constant, so it is sent only on a full invalidation.
    if ((dirtyFlags & 0x40L) != 0) {
      this.includeUser.setType(2);
    }
    // Runs after the setters so the includes apply the values assigned in this same pass.
    executeBindingsOn(includeToolbar);
    executeBindingsOn(includeUser);
  }
}
