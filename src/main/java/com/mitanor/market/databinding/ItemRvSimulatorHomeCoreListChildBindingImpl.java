/*
 * Pushes a TopicInfo into the list item's views: the setter stores it, sets a dirty bit and asks
 * for a rebind, and executeBindings later reads the logo, title and favourite flag in one pass.
 * The dirty mask is guarded by synchronized(this), so setters and invalidateAll write bits and
 * executeBindings takes and clears them before it touches any view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvSimulatorHomeCoreListChildBindingImpl extends ItemRvSimulatorHomeCoreListChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty bits: 0x2 topic info changed, 0x4 invalidate all
  public long mDirtyFlags = -1L;

  public ItemRvSimulatorHomeCoreListChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses three slots, one per view; sViewsWithIds is null because every view is reached through
    // its layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorHomeCoreListChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (MediumBoldTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.topicIcon.setTag(null);
    this.topicName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the views even if no TopicInfo is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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

  /**
   * Routes an id to its typed setter: 96 goes to item position and 95 to topic info, while any
   * other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setTopicInfo((TopicInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings never
   * reads it, so the views stay as they are.
   */
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setTopicInfo(@Nullable TopicInfo TopicInfo) {
    this.mTopicInfo = TopicInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so a setter that runs during
    // this pass sets its bit again and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String topicInfoLogo = null;
    java.lang.String topicInfoTitle = null;
    boolean topicInfoIsFav = false;
    com.mitanor.market.repository.entry.TopicInfo topicInfo = mTopicInfo;
    int topicNameTextColor = 0;

    // The mask 0x6 covers the topic-info bit and the invalidate-all bit. With a null topicInfo,
    // the title and logo stay null and the flag stays false.
    if ((dirtyFlags & 0x6L) != 0) {



      if (topicInfo != null) {
        // read topicInfo.isFav
        topicInfoIsFav = topicInfo.isFav();
        // read topicInfo.logo
        topicInfoLogo = topicInfo.getLogo();
        // read topicInfo.title
        topicInfoTitle = topicInfo.getTitle();
      }
    if((dirtyFlags & 0x6L) != 0) {
        if(topicInfoIsFav) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    // For example, isFav true gives green_31BC63, while false or no topic gives black_3; each
    // colour is resolved through topicName's context.
    if((dirtyFlags & 0x6L) != 0) {

            // read (topicInfo.isFav) ? (@color/green_31BC63) : (@color/black_3)
        topicNameTextColor = (topicInfoIsFav) ? getColorFromResource(topicName, R.color.green_31BC63) : getColorFromResource(topicName, R.color.black_3);
    }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Sends the logo, which may be null, together with the default drawable and the dp_8
        // dimension in pixels as the corner radius.
        CommonBindingAdapter.loadRoundedImageFit(this.topicIcon, topicInfoLogo, AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default), (float) this.topicIcon.getResources().getDimension(R.dimen.dp_8), null);
        TextViewBindingAdapter.setText(this.topicName, topicInfoTitle);
        this.topicName.setTextColor(topicNameTextColor);
    }
  }
}
