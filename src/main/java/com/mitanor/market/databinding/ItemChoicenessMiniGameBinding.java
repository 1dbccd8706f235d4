/*
 * Holds the views of the mini-game row layout as final fields. Static factories either inflate
 * item_choiceness_mini_game or bind a view already inflated from it. Each plain factory forwards
 * to its deprecated counterpart with DataBindingUtil's default component, and that counterpart
 * casts the library's result to this type. The constructor only stores the view references handed
 * to it by the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemChoicenessMiniGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idLlMiniGame;

  @NonNull
  public final RecyclerView idRvMiniGameList;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * The subclass picks each argument out of its bindings array by slot, so this parameter order
   * must stay in step with the casts in its constructor.
   */
  public ItemChoicenessMiniGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlMiniGame, RecyclerView idRvMiniGameList, TextView more,
      TextView subTitle, MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLlMiniGame = idLlMiniGame;
    this.idRvMiniGameList = idRvMiniGameList;
    this.more = more;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Deprecated
  public static ItemChoicenessMiniGameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ((ItemChoicenessMiniGameBinding)bind(component, view, R.layout.item_choiceness_mini_game));
  }

  public static ItemChoicenessMiniGameBinding bind(@NonNull View view) {
    // getDefaultComponent returns null unless a default component has been set, and that value is
    // passed on as is.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoicenessMiniGameBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoicenessMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessMiniGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new row is returned detached and its XML
    // layout_ attributes are not resolved against any parent.
    return ((ItemChoicenessMiniGameBinding)inflateInternal(inflater, R.layout.item_choiceness_mini_game, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessMiniGameBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((ItemChoicenessMiniGameBinding)inflateInternal(inflater, R.layout.item_choiceness_mini_game, root, attachToRoot, component));
  }
}
