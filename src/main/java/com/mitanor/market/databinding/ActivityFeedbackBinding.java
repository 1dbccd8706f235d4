/*
 * Abstract data binding for the feedback screen layout. It holds final references to that layout's
 * views and a bindable FeedbackVM slot, and offers static factories that create it. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one, and those call ViewDataBinding.inflateInternal with R.layout.activity_feedback.
 * bind works the same way for a view that has already been inflated. Subclasses must implement
 * setFeedbackVM, and getFeedbackVM reads the value back from mFeedbackVM.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.FeedbackVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView appToolbarSubmit;

  @NonNull
  public final MediumBoldTextView appToolbarTitle;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MediumBoldTextView gameScoreNum;

  @NonNull
  public final TextView gameSummary;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final RecyclerView picturesChooseRv;

  @NonNull
  public final EditText problemContent;

  @NonNull
  public final RecyclerView problemTypeRv;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass's setFeedbackVM writes this field, and the getter returns it unchanged, so
   * it stays null until a view model is set.
   */
  @Bindable
  public FeedbackVM mFeedbackVM;

  /**
   * The subclass passes in views it took from its binding array, and this constructor stores each
   * one in its final field; the gameSzie argument is stored as gameSize. _localFieldCount tells
   * the base class how many observable slots it tracks.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appToolbarSubmit, MediumBoldTextView appToolbarTitle, ShapeableImageView gameIcon,
      ImageView gameMod, TextView gameName, MediumBoldTextView gameScoreNum, TextView gameSummary,
      TextView gameSzie, RecyclerView picturesChooseRv, EditText problemContent,
      RecyclerView problemTypeRv, LinearLayout scoreLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbarSubmit = appToolbarSubmit;
    this.appToolbarTitle = appToolbarTitle;
    this.gameIcon = gameIcon;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameScoreNum = gameScoreNum;
    this.gameSummary = gameSummary;
    this.gameSize = gameSzie;
    this.picturesChooseRv = picturesChooseRv;
    this.problemContent = problemContent;
    this.problemTypeRv = problemTypeRv;
    this.scoreLayout = scoreLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setFeedbackVM(@Nullable FeedbackVM feedbackVM);

  @Nullable
  public FeedbackVM getFeedbackVM() {
    return mFeedbackVM;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent/attach overload with no parent and no attach, since both reach
    // inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; attachToParent decides whether the root is also
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only because activity_feedback is the layout bound to this class.
    return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no container layout params and is returned
    // detached.
    return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_feedback layout; the binding that comes back is cast to
    // this type.
    return (ActivityFeedbackBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback);
  }
}
