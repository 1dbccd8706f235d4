/*
 * Turns a TopicInfo into the visible state of one topic row: icon, follow button, title, follower
 * and discussion counts, and the not-released notice. setTopicInfo stores the topic, sets dirty
 * bit 0x1 and queues a rebind, and invalidateAll does the same with bit 0x2. executeBindings then
 * snapshots and clears the bits under the object lock, derives every display value from the topic
 * and writes all views in one block. Higher bits are marks set during a pass to record which
 * branch was taken, and 0x10 and 0x40 gate whether the logo and the release placeholder are
 * fetched.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvBrandModelTopicListBindingImpl extends ItemRvBrandModelTopicListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider has an id but no binding expression; it is mapped to slot 6 of the seven-entry
    // bindings array.
    sViewsWithIds.put(R.id.idLine, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first binding pass
   * clears it.
   */
  public long mDirtyFlags = -1L;

  public ItemRvBrandModelTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemRvBrandModelTopicListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 to 5 hold the views with binding expressions and slot 6 holds the divider; the casts
    // must follow the super constructor's parameter order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[6]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to locate each view.
    this.clRoot.setTag(null);
    this.topicIcon.setTag(null);
    this.follow.setTag(null);
    this.topicDesc.setTag(null);
    this.topicName.setTag(null);
    this.topicNoRelease.setTag(null);
    setRootTag(root);
    // Queues the first bind with bit 0x2, so every view is written even if setTopicInfo is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind and lies inside the 0x3 mask that executeBindings tests.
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
    // Id 95 is the only variable this row accepts; any other id returns false.
    if (95 == variableId) {
      setTopicInfo((TopicInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopicInfo(@Nullable TopicInfo ItemData) {
    this.mTopicInfo = ItemData;
    synchronized(this) {
      // Bit 0x1 marks the topic as changed; listeners of id 95 are notified before the rebind is
      // queued.
      mDirtyFlags |= 0x1L;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The topic is read after the flags are cleared, so a topic set during this pass sets its bit
    // again and triggers another pass.
    TopicInfo topicInfo = mTopicInfo;
    long topicInfoDirty = dirtyFlags & 0x3L;
    String releaseInfo;
    int colorColor;
    Drawable followBackground;
    String topicFav;
    String topicNameText;
    String countDesc;
    boolean notReleased;
    boolean defaultIconType;
    int topicDescVisibility;

    if (topicInfoDirty != 0L) {
        boolean topicInfoIsFav;
        int topicInfoFavNum;
        int topicInfoDiscussNum;
        int topicInfoReleaseStatus;
        String topicInfoTitle;
        int topicInfoType;
        // A null topic yields status 0, type 0 and not-followed, so the row gets the unfollowed
        // button, the not-released notice and, because type is not 1, the not-released placeholder
        // icon.
        if (topicInfo != null) {
          releaseInfo = topicInfo.getReleaseInfo();
          topicInfoIsFav = topicInfo.isFav();
          topicInfoFavNum = topicInfo.getFavNum();
          topicInfoReleaseStatus = topicInfo.getReleaseStatus();
          topicInfoDiscussNum = topicInfo.getDiscussNum();
          topicInfoTitle = topicInfo.getTitle();
          topicInfoType = topicInfo.getType();
        } else {
          topicInfoType = 0;
          topicInfoReleaseStatus = 0;
          topicInfoTitle = null;
          releaseInfo = null;
          topicInfoIsFav = false;
          topicInfoFavNum = 0;
          topicInfoDiscussNum = 0;
        }
        if(topicInfoDirty != 0L) {
            if(topicInfoIsFav) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }

        // Follow state picks colour, background and label together: followed gives black_9 text on
        // the followed shape with the followed label; otherwise green text on the unfollowed shape
        // with the +follow label.
        colorColor = getColorFromResource(follow, topicInfoIsFav ? R.color.black_9 : R.color.green_31BC63);
        followBackground = topicInfoIsFav ? AppCompatResources.getDrawable(follow.getContext(), R.drawable.shape_bg_recommend_followed) : AppCompatResources.getDrawable(follow.getContext(), R.drawable.shape_bg_recommend_unfollowed);
        topicFav = topicInfoIsFav ? "已关注" : "+关注";
        String countFans = BfUtils.formatCount(topicInfoFavNum);
        // Status 0 means not released and 1 means released; any other status makes both false, so
        // the description is invisible and the notice's setVisible call gets false.
        notReleased = topicInfoReleaseStatus == 0;
        boolean released = topicInfoReleaseStatus == 1;
        String countDiscuss = BfUtils.formatCount(topicInfoDiscussNum);
        topicNameText = "#" + topicInfoTitle;
        defaultIconType = topicInfoType == 1;
        if((dirtyFlags & 0x3L) != 0) {
            // Bit 0x10 is set only when status is not 0, and it gates the logo read further down.
            if(notReleased) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x40L) != 0) {
            dirtyFlags |= notReleased ? 0x800L : 0x400L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= released ? 0x8L : 0x4L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Type 1 sets 0x80 and later uses icon_default; any other type sets 0x40, which makes
            // the pass fetch the status-based placeholder.
            if(defaultIconType) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // description stays in the layout but is hidden unless the topic is released
        topicDescVisibility = released ? View.VISIBLE : View.INVISIBLE;
        // Both counts go through BfUtils.formatCount and are joined as follows, a bar, then
        // discussions, e.g. formatted values A and B give "A关注 | B讨论".
        countDesc = countFans + "关注 | " + countDiscuss + "讨论";
    } else {
        topicNameText = null;
        topicDescVisibility = 0;
        countDesc = null;
        colorColor = 0;
        followBackground = null;
        topicFav = null;
        notReleased = false;
        releaseInfo = null;
        defaultIconType = false;
    }

    // placeholder used when the topic is not of type 1
    Drawable releasePlaceholder = (dirtyFlags & 0x40L) != 0L
        ? AppCompatResources.getDrawable(topicIcon.getContext(), notReleased ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default)
        : null;
    String topicInfoLogo = (dirtyFlags & 0x10L) != 0L && topicInfo != null ? topicInfo.getLogo() : null;
    long iconDirty = dirtyFlags & 0x3L;
    String iconUrl;
    Drawable iconPlaceholder;
    if (iconDirty != 0L) {
        // Not-released topics pass an empty URL instead of the logo; other topics pass the logo
        // that was read under bit 0x10.
        iconUrl = notReleased ? "" : topicInfoLogo;
        iconPlaceholder = defaultIconType ? AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default) : releasePlaceholder;
    } else {
        iconPlaceholder = null;
        iconUrl = null;
    }
    // Views are written only when bit 0x1 or 0x2 was set; otherwise the pass leaves them
    // untouched.
    if (iconDirty != 0L) {
        CommonBindingAdapter.loadImage(this.topicIcon, iconUrl, iconPlaceholder);
        ViewBindingAdapter.setBackground(this.follow, followBackground);
        TextViewBindingAdapter.setText(this.follow, topicFav);
        this.follow.setTextColor(colorColor);
        TextViewBindingAdapter.setText(this.topicDesc, countDesc);
        this.topicDesc.setVisibility(topicDescVisibility);
        TextViewBindingAdapter.setText(this.topicName, topicNameText);
        // The notice's visibility and text are set separately, so releaseInfo is written even
        // while the notice is hidden.
        CommonBindingAdapter.setVisible(this.topicNoRelease, notReleased);
        TextViewBindingAdapter.setText(this.topicNoRelease, releaseInfo);
    }
  }
}
