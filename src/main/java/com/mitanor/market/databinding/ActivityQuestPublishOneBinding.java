/*
 * Typed access to the views of the activity_quest_publish_one layout and to its two bindable view
 * models, SrlCommonVM and QuestPublishOneVM. The constructor only stores views that are already
 * resolved, after passing the binding component, root and observable-slot count to
 * ViewDataBinding. The setters are abstract, so storing a model and refreshing the views are up to
 * the concrete subclass. The static inflate and bind overloads all resolve to inflateInternal or
 * bind with this layout's id, and they fill in DataBindingUtil's default component when none is
 * given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityQuestPublishOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * These variables are public and non-final. Assigning one directly skips the abstract setter, so
   * nothing marks the views for rebinding.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public QuestPublishOneVM questPublishOneVM;

  /**
   * _localFieldCount sets the number of observable-listener slots in ViewDataBinding. The view
   * arguments must come in the same order as the fields they fill, and two of them are plain
   * TextViews, so a swap would still compile.
   */
  public ActivityQuestPublishOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, EditText etSearch,
      IncludeSrlCommonBinding includeSrlCommon, ImageView ivClear, Space sBottom, Toolbar toolbar,
      TextView tvNext, TextView tvNote, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.includeSrlCommon = includeSrlCommon;
    this.ivClear = ivClear;
    this.sBottom = sBottom;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  /**
   * The getters only read the fields and return null until a setter or a direct assignment has
   * run.
   */
  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  public abstract void setQuestPublishOneVM(@Nullable QuestPublishOneVM questPublishOneVM);

  @Nullable
  public QuestPublishOneVM getQuestPublishOneVM() {
    return questPublishOneVM;
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.activity_quest_publish_one. The
   * shorter forms only add DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityQuestPublishOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestPublishOneBinding>inflateInternal(inflater, R.layout.activity_quest_publish_one, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ActivityQuestPublishOneBinding>inflateInternal(inflater, R.layout.activity_quest_publish_one, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast in the
   * two-argument form assumes the view came from activity_quest_publish_one.
   */
  public static ActivityQuestPublishOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestPublishOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestPublishOneBinding)bind(component, view, R.layout.activity_quest_publish_one);
  }
}
