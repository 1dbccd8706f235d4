/*
 * Fills one simulator topic row from a TopicInfo: setTopic stores the topic, marks it dirty and
 * asks for a rebind, and executeBindings later reads it and writes the name, count text and icon.
 * Dirty bits in mDirtyFlags link the two steps: 0x1 means the topic changed and 0x4 means
 * everything must be redrawn. The other bits are set only inside a single executeBindings pass, to
 * steer which placeholder is used. Reads and writes of the flags happen under the instance lock,
 * so a flag set during a rebind is not lost.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvCommunitySimulatorTopicChildBindingImpl extends ItemRvCommunitySimulatorTopicChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the arrow and divider are looked up by id, landing in slots 4 and 5 of the bindings
    // array; the constructor's casts show slots 0 to 3 hold the root, icon, name and description.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvArrow, 4);
    sViewsWithIds.put(R.id.idLine, 5);
  }

  // state tracking
  public long mDirtyFlags = -1L;

  public ItemRvCommunitySimulatorTopicChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array, one slot for each of the six views, indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemRvCommunitySimulatorTopicChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (View) bindings[5]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tags used to locate the bound views, then ties the binding to the root and
    // schedules a full first bind through invalidateAll.
    this.rootLayout.setTag(null);
    this.topicIcon.setTag(null);
    this.topicDesc.setTag(null);
    this.topicName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than adds to the flags; 0x4 falls inside the 0x5 mask, so the next pass
      // rebuilds every text and the icon.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 96 routes to the position and id 95 to the topic; any other id returns false, so the
    // caller learns this layout has no such variable.
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setTopic((TopicInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no dirty bit is set and no rebind is requested, so nothing on screen
   * changes from a position alone.
   */
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public void setTopic(@Nullable TopicInfo Topic) {
    this.mTopic = Topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the topic property as changed to observers, then schedules executeBindings instead
    // of updating the views right away.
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
    // Takes a snapshot of the flags and zeroes them under the lock; a setTopic arriving after this
    // point sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TopicInfo topic = mTopic;
    String topicNameWithJing = null;
    String topicLogo = null;
    String topicCountText = null;
    boolean topicTypeEquals1 = false;
    Drawable releaseStatusDrawable = null;

    if ((dirtyFlags & 0x5L) != 0) {
        int topicHotNum = 0;
        int topicDiscussNum = 0;
        String topicTitle = null;
        int topicType = 0;
        // With a null topic the numbers stay 0 and the title stays null, so the name becomes the
        // text #null and both counts are formatted from 0.
        if (topic != null) {
          topicHotNum = topic.getHotNum();
          topicLogo = topic.getLogo();
          topicDiscussNum = topic.getDiscussNum();
          topicTitle = topic.getTitle();
          topicType = topic.getType();
        }

        String topicHot = BfUtils.formatCount(topicHotNum);
        String topicDiscuss = BfUtils.formatCount(topicDiscussNum);
        topicNameWithJing = "#" + topicTitle;
        topicTypeEquals1 = topicType == 1;
        // 0x40: type 1 uses the default icon, 0x20: the placeholder depends on the release status
        if((dirtyFlags & 0x5L) != 0) {
          if(topicTypeEquals1) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        // Joins the two formatted counts, each followed by its fixed label, with a vertical bar
        // between them.
        topicCountText = topicHot + "热量 | " + topicDiscuss + "讨论";
    }
    // Bit 0x20 can only come from the branch above, so the release status is read only when the
    // topic type is not 1. For type 1, releaseStatusDrawable stays null and is never used.
    if ((dirtyFlags & 0x20L) != 0) {
        int topicReleaseStatus = 0;
        if (topic != null) {
          topicReleaseStatus = topic.getReleaseStatus();
        }

        // Status 0 picks ic_brand_not_release_default and any other status picks ic_model_default;
        // bits 0x10 and 0x8 record which one and are not read again in this method.
        boolean topicReleaseStatusEquals0 = topicReleaseStatus == 0;
        if((dirtyFlags & 0x20L) != 0) {
          if(topicReleaseStatusEquals0) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        releaseStatusDrawable = AppCompatResources.getDrawable(topicIcon.getContext(),
            topicReleaseStatusEquals0 ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: type 1 always gets icon_default; type 2 with release status 0 gets
      // ic_brand_not_release_default; type 2 with status 3 gets ic_model_default. The chosen
      // placeholder goes to loadImage together with the logo string.
      Drawable placeholder = topicTypeEquals1
          ? AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default)
          : releaseStatusDrawable;
      CommonBindingAdapter.loadImage(this.topicIcon, topicLogo, placeholder);
      TextViewBindingAdapter.setText(this.topicDesc, topicCountText);
      TextViewBindingAdapter.setText(this.topicName, topicNameWithJing);
    }
  }
}
