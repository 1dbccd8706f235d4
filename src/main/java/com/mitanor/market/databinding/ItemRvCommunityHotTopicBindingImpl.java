/*
 * Renders a topic's title, prefixed with "#", into a single text view. setTopic stores the value,
 * raises bit 0 of mDirtyFlags and requests a rebind. executeBindings swaps the flags to zero under
 * the lock and rewrites the text when any bit is set. Construction takes the root itself as the
 * title view and forces one full pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.TopicInfo;

public class ItemRvCommunityHotTopicBindingImpl extends ItemRvCommunityHotTopicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No id lookups are needed: the single slot is filled by the root, which is also the title
    // view.
    sViewsWithIds = null;
  }
  // bit 0: topic changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public ItemRvCommunityHotTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemRvCommunityHotTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets only the rebind-everything bit, so the title is written once even if setTopic is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 95 is accepted. Other ids return false, and a value that is not a TopicInfo fails
    // the cast.
    if (95 == variableId) {
      setTopic((TopicInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable TopicInfo ItemData) {
    this.mTopic = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable field is watched and nothing
    // reports a change here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.TopicInfo topic = mTopic;
    java.lang.String topicTitle = null;
    java.lang.String titleText = null;

    // 0x3 covers both bits, so a new topic or a full rebind recomputes the text. A title "deals"
    // gives "#deals". A null topic, or a topic with a null title, gives "#null".
    if ((dirtyFlags & 0x3L) != 0) {

            if (topic != null) {
                // read topic.getTitle()
                topicTitle = topic.getTitle();
            }

        // read ("#") + (topic.getTitle())
        titleText = ("#") + (topicTitle);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
    }
  }
}
