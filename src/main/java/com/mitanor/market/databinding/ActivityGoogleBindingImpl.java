/*
 * Implements the activity_google binding, showing five app entries from a GoogleVM and passing a
 * BaseVM to the included toolbar. Setters and observable-field callbacks only set bits in
 * dirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, reads each app's ObservableField from the view model, and re-registers a listener on it.
 * It then writes the name, logo and download value into that row's views, and runs the toolbar's
 * pending bindings last. Each app row has its own dirty bit, so a change to one app redraws only
 * that row.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.GoogleVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

/**
 * Dirty bits: 0x1 toolbar, 0x2 to 0x20 the five app fields in slot order 1 to 5, 0x40 googleVM,
 * 0x80 baseVM, and 0x100 the invalidate-all bit included in every mask.
 */
public class ActivityGoogleBindingImpl extends ActivityGoogleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The layout yields 31 binding slots, and the root view at index 0 holds one include whose
        // binding goes into slot 16.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        includedLayouts.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{16},
                new int[]{R.layout.include_app_toolbar_common});
        // Views with an id but no binding expression are looked up by id and placed in slots 17 to
        // 30; slots 1 to 15 are the tagged views that receive values.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.idClLoadingRoot, 17);
        viewIdMap.put(R.id.idVBgTop, 18);
        viewIdMap.put(R.id.idSivAppIcon, 19);
        viewIdMap.put(R.id.idTvAppName, 20);
        viewIdMap.put(R.id.idTvAppRemark, 21);
        viewIdMap.put(R.id.idClDesc, 22);
        viewIdMap.put(R.id.idTvDesc, 23);
        viewIdMap.put(R.id.idTvDescVal, 24);
        viewIdMap.put(R.id.idTvNote, 25);
        viewIdMap.put(R.id.idSvContent, 26);
        viewIdMap.put(R.id.idClGoogle, 27);
        viewIdMap.put(R.id.idSStart, 28);
        viewIdMap.put(R.id.idTvInstall, 29);
        viewIdMap.put(R.id.idSEnd, 30);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (every bit set) but the constructor's invalidateAll replaces it with 0x100
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    public ActivityGoogleBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 31-element array using the include
        // table and id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
    }

    public ActivityGoogleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5: the toolbar in slot 0 and the five app fields in
        // slots 1 to 5, matching the cases of onFieldChange.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[17], (DownloadProgressButton) bindings[9]
                , (DownloadProgressButton) bindings[12], (DownloadProgressButton) bindings[3]
                , (DownloadProgressButton) bindings[6], (DownloadProgressButton) bindings[15]
                , (IncludeAppToolbarCommonBinding) bindings[16], (ShapeableImageView) bindings[7]
                , (ShapeableImageView) bindings[10], (ShapeableImageView) bindings[13]
                , (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[1]
                , (Space) bindings[30], (Space) bindings[28], (ShapeableImageView) bindings[19]
                , (ScrollView) bindings[26], (TextView) bindings[20], (TextView) bindings[21]
                , (MediumBoldTextView) bindings[23], (TextView) bindings[24], (TextView) bindings[8]
                , (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[14]
                , (TextView) bindings[2], (TextView) bindings[29], (TextView) bindings[25]
                , (View) bindings[18]);
        // Clearing the tags removes the binding markers the layout used to find these views, so
        // the tag is free for this class to reuse; the download buttons later carry a value there.
        this.dpbAccountManager.setTag(null);
        this.dpbGoogleGame.setTag(null);
        this.dpbGoogleServiceFramework.setTag(null);
        this.dpbPlayService.setTag(null);
        this.dpbPlayStore.setTag(null);
        // Registers the include as a child binding so its lifecycle and pending state follow this
        // one.
        setContainedBinding(this.appToolbarCommon);
        this.ivIconGam.setTag(null);
        this.ivIconGame.setTag(null);
        this.ivIconGpStore.setTag(null);
        this.ivIconGps.setTag(null);
        this.ivIconGsf.setTag(null);
        this.tvGoogleAccountManager.setTag(null);
        this.tvGoogleGame.setTag(null);
        this.tvGooglePlayService.setTag(null);
        this.tvGooglePlayStore.setTag(null);
        this.tvGoogleServiceFramework.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // instead of creating a new one.
        setRootTag(root);
        // Schedules the first full bind; without it the views would stay empty until some variable
        // was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x100; because 0x100 is in every mask, the next
            // executeBindings recomputes all five rows and the toolbar variable.
            dirtyFlags = 0x100L;
        }
        appToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so callers wait for both bindings.
        if (appToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same two ids are passed to notifyPropertyChanged by the matching setters; any other
        // id is rejected by returning false, so the caller knows the variable does not belong to
        // this layout.
        if (81 == variableId) {
            setGoogleVM((GoogleVM) variable);
        } else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets that slot's
        // dirty bit and returns true only for fieldId 0, which is the id for the whole observable
        // changing.
        switch (localFieldId) {
            case 0:
                return onToolbarChange((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onPlayServiceChange((ObservableField<AppJson>) object, fieldId);
            case 2:
                return onPlayStoreChange((ObservableField<AppJson>) object, fieldId);
            case 3:
                return onGoogleAccountManagerChange((ObservableField<AppJson>) object, fieldId);
            case 4:
                return onGoogleServiceFrameworkChange((ObservableField<AppJson>) object, fieldId);
            case 5:
                return onGoogleGameChange((ObservableField<AppJson>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, which makes hasPendingBindings true; no mask in executeBindings tests this
     * bit, and the bit is cleared with the rest when bindings run.
     */
    public final boolean onToolbarChange(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the field returned by getPrimaryApp; its bit 0x2 redraws only the dpbPlayService,
     * ivIconGps and tvGooglePlayService row.
     */
    public final boolean onPlayServiceChange(ObservableField<AppJson> PlayService, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the getSecondaryApp field, bit 0x4.
     */
    public final boolean onPlayStoreChange(ObservableField<AppJson> PlayStore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the getTertiaryApp field, bit 0x8.
     */
    public final boolean onGoogleAccountManagerChange(ObservableField<AppJson> GoogleAccountManager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the getQuaternaryApp field, bit 0x10.
     */
    public final boolean onGoogleServiceFrameworkChange(ObservableField<AppJson> GoogleServiceFramework, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the getQuinaryApp field, bit 0x20.
     */
    public final boolean onGoogleGameChange(ObservableField<AppJson> GoogleGame, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGoogleVM(@Nullable GoogleVM GoogleVM) {
        // The field is written before the bit is set, so a rebind triggered by the bit always sees
        // the new view model.
        this.googleVM = GoogleVM;
        synchronized (this) {
            // Bit 0x40 is in all five app masks, so a new GoogleVM re-reads and re-registers every
            // app field.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setBaseVM(@Nullable BaseVM vm) {
        this.baseVM = vm;
        synchronized (this) {
            // Bit 0x80 only appears in mask 0x180, so setting BaseVM touches the toolbar and none
            // of the app rows.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data inside the toolbar is
        // observed on the same lifecycle.
        appToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means any change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoogleVM Vm = googleVM;
        BaseVM baseVm = baseVM;
        ObservableField<AppJson> playServiceApp = null;
        ObservableField<AppJson> playStoreApp = null;
        ObservableField<AppJson> googleAccountManagerApp = null;
        ObservableField<AppJson> googleServiceFrameworkApp = null;
        ObservableField<AppJson> googleGameApp = null;
        AppJson vmPlayServiceAppGet = null;
        AppJson vmPlayStoreAppGet = null;
        AppJson vmGoogleAccountManagerAppGet = null;
        AppJson vmGoogleServiceFrameworkAppGet = null;
        AppJson vmGoogleGameAppGet = null;
        String vmPlayServiceAppName = null;
        String vmPlayServiceAppLogo = null;
        String playServiceUrl = null;
        String vmPlayStoreAppName = null;
        String vmPlayStoreAppLogo = null;
        String playStoreUrl = null;
        String vmGoogleAccountManagerAppName = null;
        String vmGoogleAccountManagerAppLogo = null;
        String googleAccountManagerUrl = null;
        String vmGoogleServiceFrameworkAppName = null;
        String vmGoogleServiceFrameworkAppLogo = null;
        String googleServiceFrameworkUrl = null;
        String vmGoogleGameAppName = null;
        String vmGoogleGameAppLogo = null;
        String googleGameUrl = null;

        // 0x17e is the union of the five app masks; for example, after only setBaseVM the flags
        // are 0x80, 0x80 & 0x17e is 0, and this whole block is skipped.
        if ((dirtyFlags & 0x17eL) != 0) {
            // Mask 0x142 combines invalidate-all, googleVM and slot 1. After only the slot-2 field
            // fires, the flags are 0x4, so 0x4 & 0x142 is 0 and this block is skipped, while 0x4 &
            // 0x144 is non-zero and the slot-2 block runs.
            if ((dirtyFlags & 0x142L) != 0) {
                if (Vm != null) {
                    // read vm.googlePlayService
                    playServiceApp = Vm.getPrimaryApp();
                }
                // Re-registering moves the slot 1 listener to the current field; with a null view
                // model the field stays null and the slot is left with no listener.
                updateRegistration(1, playServiceApp);
                if (playServiceApp != null) {
                    // read vm.googlePlayService.get()
                    vmPlayServiceAppGet = playServiceApp.get();
                }
                if (vmPlayServiceAppGet != null) {
                    // read vm.googlePlayService.get().name
                    vmPlayServiceAppName = vmPlayServiceAppGet.getName();
                    // read vm.googlePlayService.get().logo
                    vmPlayServiceAppLogo = vmPlayServiceAppGet.getLogo();
                }
                // Called even when the app is null, so whatever the helper returns for null
                // becomes the button's tag.
                playServiceUrl = DownloadUrlUtils.getDownloadUrlOrId(vmPlayServiceAppGet);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (Vm != null) {
                    // read vm.googlePlayStore
                    playStoreApp = Vm.getSecondaryApp();
                }
                // Slot 2 now follows the secondary field, so later changes to it set bit 0x4.
                updateRegistration(2, playStoreApp);
                if (playStoreApp != null) {
                    // read vm.googlePlayStore.get()
                    vmPlayStoreAppGet = playStoreApp.get();
                }
                if (vmPlayStoreAppGet != null) {
                    // read vm.googlePlayStore.get().name
                    vmPlayStoreAppName = vmPlayStoreAppGet.getName();
                    // read vm.googlePlayStore.get().logo
                    vmPlayStoreAppLogo = vmPlayStoreAppGet.getLogo();
                }
                // As for the first row, a null app is also passed to the helper.
                playStoreUrl = DownloadUrlUtils.getDownloadUrlOrId(vmPlayStoreAppGet);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (Vm != null) {
                    // read vm.googleAccountManager
                    googleAccountManagerApp = Vm.getTertiaryApp();
                }
                // Slot 3 listener follows the tertiary field.
                updateRegistration(3, googleAccountManagerApp);
                if (googleAccountManagerApp != null) {
                    // read vm.googleAccountManager.get()
                    vmGoogleAccountManagerAppGet = googleAccountManagerApp.get();
                }
                if (vmGoogleAccountManagerAppGet != null) {
                    // read vm.googleAccountManager.get().name
                    vmGoogleAccountManagerAppName = vmGoogleAccountManagerAppGet.getName();
                    // read vm.googleAccountManager.get().logo
                    vmGoogleAccountManagerAppLogo = vmGoogleAccountManagerAppGet.getLogo();
                }
                googleAccountManagerUrl = DownloadUrlUtils.getDownloadUrlOrId(vmGoogleAccountManagerAppGet);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (Vm != null) {
                    // read vm.googleServiceFramework
                    googleServiceFrameworkApp = Vm.getQuaternaryApp();
                }
                // Slot 4 listener follows the quaternary field.
                updateRegistration(4, googleServiceFrameworkApp);
                if (googleServiceFrameworkApp != null) {
                    // read vm.googleServiceFramework.get()
                    vmGoogleServiceFrameworkAppGet = googleServiceFrameworkApp.get();
                }
                if (vmGoogleServiceFrameworkAppGet != null) {
                    // read vm.googleServiceFramework.get().name
                    vmGoogleServiceFrameworkAppName = vmGoogleServiceFrameworkAppGet.getName();
                    // read vm.googleServiceFramework.get().logo
                    vmGoogleServiceFrameworkAppLogo = vmGoogleServiceFrameworkAppGet.getLogo();
                }
                googleServiceFrameworkUrl = DownloadUrlUtils.getDownloadUrlOrId(vmGoogleServiceFrameworkAppGet);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (Vm != null) {
                    // read vm.googleGame
                    googleGameApp = Vm.getQuinaryApp();
                }
                // Slot 5 listener follows the quinary field.
                updateRegistration(5, googleGameApp);
                if (googleGameApp != null) {
                    // read vm.googleGame.get()
                    vmGoogleGameAppGet = googleGameApp.get();
                }
                if (vmGoogleGameAppGet != null) {
                    // read vm.googleGame.get().name
                    vmGoogleGameAppName = vmGoogleGameAppGet.getName();
                    // read vm.googleGame.get().logo
                    vmGoogleGameAppLogo = vmGoogleGameAppGet.getLogo();
                }
                googleGameUrl = DownloadUrlUtils.getDownloadUrlOrId(vmGoogleGameAppGet);
            }
        }
        // The write masks equal the compute masks, so views are touched only for rows whose values
        // were just recomputed; elsewhere the local values stay null and must not be written.
        if ((dirtyFlags & 0x148L) != 0) {
            // The download button's tag holds the download URL or id for this row.
            this.dpbAccountManager.setTag(googleAccountManagerUrl);
            ImageView view = this.ivIconGam;
            // A null logo is passed as is, with icon_default given to the adapter as the
            // placeholder drawable.
            CommonBindingAdapter.loadImage(view, vmGoogleAccountManagerAppLogo,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            // A null name is passed to setText, so a missing app clears the label instead of
            // keeping an old one.
            TextViewBindingAdapter.setText(this.tvGoogleAccountManager, vmGoogleAccountManagerAppName);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.dpbGoogleGame.setTag(googleGameUrl);
            ImageView view = this.ivIconGame;
            CommonBindingAdapter.loadImage(view, vmGoogleGameAppLogo,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvGoogleGame, vmGoogleGameAppName);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.dpbGoogleServiceFramework.setTag(googleServiceFrameworkUrl);
            ImageView view = this.ivIconGsf;
            CommonBindingAdapter.loadImage(view, vmGoogleServiceFrameworkAppLogo,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvGoogleServiceFramework, vmGoogleServiceFrameworkAppName);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.dpbPlayService.setTag(playServiceUrl);
            ImageView view = this.ivIconGps;
            CommonBindingAdapter.loadImage(view, vmPlayServiceAppLogo,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvGooglePlayService, vmPlayServiceAppName);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.dpbPlayStore.setTag(playStoreUrl);
            ImageView view = this.ivIconGpStore;
            CommonBindingAdapter.loadImage(view, vmPlayStoreAppLogo,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvGooglePlayStore, vmPlayStoreAppName);
        }
        // Mask 0x180 is the baseVM bit plus invalidate-all, so the toolbar receives its view model
        // on the first full bind and on every setBaseVM.
        if ((dirtyFlags & 0x180L) != 0) {
            this.appToolbarCommon.setBaseVM(baseVm);
        }
        // Runs the include's own pending bindings after this binding's, so a newly passed BaseVM
        // is applied within the same pass.
        executeBindingsOn(appToolbarCommon);
    }
}
