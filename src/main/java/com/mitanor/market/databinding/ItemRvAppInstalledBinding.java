/*
 * Declares the typed view holder for the installed-app list row. It exposes the row's views as
 * final fields and three bindable variables. The constructor only stores the views that a subclass
 * resolves. The static inflate and bind methods create or attach it through the layout
 * item_rv_app_installed, and the base class picks the concrete binding. The variable setters are
 * abstract, so redraw behaviour depends on the subclass, while the getters just return the stored
 * fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvAppInstalledBinding extends ViewDataBinding {
    /**
     * Each bindable variable is written only by the subclass setters. Reading it through a getter
     * returns the last value set, or null before any set.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJson mAppJson;
    @Bindable
    public Marker mItemPresenter;

  // Concrete view variables
  @NonNull
  public final android.widget.Space idSBottom;
  /**
   * Every view field is assigned once in the constructor from the subclass's bindings array, so
   * reassigning one later is impossible.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView idMtvAdd;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView idMtvGameName;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView idMtvGameSize;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView idMtvGameTitle;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView idMtvGameVersion;
  @NonNull
  public final android.widget.ImageView idIvGameMod;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView idSivGameIcon;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout idClRoot;
  @NonNull
  public final android.widget.Space idSName;
  @NonNull
  public final android.widget.Space idSTop;

  /**
   * The parameters come in a different order from the field declarations. Callers pass views by
   * position, so adding or reordering a view means changing this signature and every subclass call
   * together.
   */
  public ItemRvAppInstalledBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, android.widget.ImageView idIvGameMod, com.google.android.material.textview.MaterialTextView idMtvAdd, com.google.android.material.textview.MaterialTextView idMtvGameName, com.google.android.material.textview.MaterialTextView idMtvGameSize, com.google.android.material.textview.MaterialTextView idMtvGameTitle, com.google.android.material.textview.MaterialTextView idMtvGameVersion, android.widget.Space idSBottom, android.widget.Space idSName, android.widget.Space idSTop, com.google.android.material.imageview.ShapeableImageView idSivGameIcon
    ) {
      super(_bindingComponent, _root, _localFieldCount);
        this.idSBottom = idSBottom;
        this.idMtvAdd = idMtvAdd;
        this.idMtvGameName = idMtvGameName;
        this.idMtvGameSize = idMtvGameSize;
        this.idMtvGameTitle = idMtvGameTitle;
        this.idMtvGameVersion = idMtvGameVersion;
        this.idIvGameMod = idIvGameMod;
        this.idSivGameIcon = idSivGameIcon;
        this.idClRoot = idClRoot;
        this.idSName = idSName;
        this.idSTop = idSTop;
    }

    /**
     * Each abstract setter decides in the subclass whether the new value triggers a redraw.
     */
    public abstract void setAppJson(@Nullable AppJson app);
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @NonNull
    public static ItemRvAppInstalledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Has no parent, so layout parameters come from no container and the view is not attached.
     */
    @NonNull
    public static ItemRvAppInstalledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvAppInstalledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_rv_app_installed and returns the binding created for it.
        // The cast holds only if that layout maps to this type.
        return (ItemRvAppInstalledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_installed, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvAppInstalledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppInstalledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_installed, null, false, component);
    }
    /**
     * Attaches to an already inflated row view instead of inflating a new one, using the default
     * component.
     */
    public static ItemRvAppInstalledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvAppInstalledBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_rv_app_installed, or the cast to this type fails.
        return (ItemRvAppInstalledBinding)bind(component, view, R.layout.item_rv_app_installed);
    }
}
