/*
 * Holds the views of a top-style item with two game cards, one and two. Each card is built from a
 * CardView with a cover, tips text, background view, icon, name and two attribute texts. The
 * fields are final and filled once by the constructor. Static factories inflate
 * item_choiceness_top_style or bind an existing view of it, the plain ones forwarding to
 * deprecated overloads with DataBindingUtil's default component. The two cards differ in one type:
 * card one's icon is a ShapeableImageView while card two's is a plain ImageView.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemChoicenessTopStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView idOneAttribute1;

  @NonNull
  public final TextView idOneAttribute2;

  /**
   * Typed as a plain View, so only View methods are offered on it; the same holds for idTwoGameBg.
   */
  @NonNull
  public final View idOneGameBg;

  @NonNull
  public final ImageView idOneGameCover;

  @NonNull
  public final CardView idOneGameCv;

  /**
   * Declared as ShapeableImageView, unlike idTwoGameIcon, so shape settings are reachable only on
   * card one's icon.
   */
  @NonNull
  public final ShapeableImageView idOneGameIcon;

  @NonNull
  public final TextView idOneGameName;

  @NonNull
  public final TextView idOneGameTips;

  @NonNull
  public final TextView idTwoAttribute1;

  @NonNull
  public final TextView idTwoAttribute2;

  @NonNull
  public final View idTwoGameBg;

  @NonNull
  public final ImageView idTwoGameCover;

  @NonNull
  public final CardView idTwoGameCv;

  @NonNull
  public final ImageView idTwoGameIcon;

  @NonNull
  public final TextView idTwoGameName;

  @NonNull
  public final TextView idTwoGameTips;

  /**
   * Parameters are in alphabetical field order, which is why the subclass passes slots out of
   * sequence; reordering them here means reordering the casts there too.
   */
  public ItemChoicenessTopStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idOneAttribute1, TextView idOneAttribute2, View idOneGameBg,
      ImageView idOneGameCover, CardView idOneGameCv, ShapeableImageView idOneGameIcon,
      TextView idOneGameName, TextView idOneGameTips, TextView idTwoAttribute1,
      TextView idTwoAttribute2, View idTwoGameBg, ImageView idTwoGameCover, CardView idTwoGameCv,
      ImageView idTwoGameIcon, TextView idTwoGameName, TextView idTwoGameTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idOneAttribute1 = idOneAttribute1;
    this.idOneAttribute2 = idOneAttribute2;
    this.idOneGameBg = idOneGameBg;
    this.idOneGameCover = idOneGameCover;
    this.idOneGameCv = idOneGameCv;
    this.idOneGameIcon = idOneGameIcon;
    this.idOneGameName = idOneGameName;
    this.idOneGameTips = idOneGameTips;
    this.idTwoAttribute1 = idTwoAttribute1;
    this.idTwoAttribute2 = idTwoAttribute2;
    this.idTwoGameBg = idTwoGameBg;
    this.idTwoGameCover = idTwoGameCover;
    this.idTwoGameCv = idTwoGameCv;
    this.idTwoGameIcon = idTwoGameIcon;
    this.idTwoGameName = idTwoGameName;
    this.idTwoGameTips = idTwoGameTips;
  }

  @Deprecated
  public static ItemChoicenessTopStyleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind ties the existing view to layout item_choiceness_top_style, and the result is cast to
    // this type.
    return ((ItemChoicenessTopStyleBinding)bind(component, view, R.layout.item_choiceness_top_style));
  }

  public static ItemChoicenessTopStyleBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoicenessTopStyleBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoicenessTopStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessTopStyleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout unattached.
    return ((ItemChoicenessTopStyleBinding)inflateInternal(inflater, R.layout.item_choiceness_top_style, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessTopStyleBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((ItemChoicenessTopStyleBinding)inflateInternal(inflater, R.layout.item_choiceness_top_style, root, attachToRoot, component));
  }
}
