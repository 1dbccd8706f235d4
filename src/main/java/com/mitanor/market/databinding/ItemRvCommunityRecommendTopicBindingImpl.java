/*
 * Concrete binding for the recommended topic row, turning a TopicInfo into the icon image, the
 * '#'-prefixed title and the follow view's label, background and text color. setTopic stores the
 * topic, sets dirty bit 0x2, notifies property listeners and requests a rebind; invalidateAll sets
 * bit 0x4 instead. executeBindings snapshots and clears the mask under the lock. If either bit is
 * set, it reads the topic once and writes the icon and both text views. setPosition only stores
 * the value and triggers nothing.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class ItemRvCommunityRecommendTopicBindingImpl extends ItemRvCommunityRecommendTopicBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, mapBindings finds views only through their binding tags, filling the four
    // slots the constructor casts.
    sViewsWithIds = null;
  }

  public ItemRvCommunityRecommendTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvCommunityRecommendTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag mapBindings used to locate each view now that every reference is held in a
    // field.
    this.rootLayout.setTag(null);
    this.topicIcon.setTag(null);
    this.followText.setTag(null);
    this.topicNameText.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first executeBindings writes every bound view even before any topic is
    // set.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are checked in this order; an unknown id returns false and changes nothing.
    if (96 == variableId) {
        setPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
        setTopic((com.mitanor.market.repository.entry.TopicInfo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.position = Position;
  }
  @Override
  public void setTopic(@Nullable com.mitanor.market.repository.entry.TopicInfo Topic) {
    this.topic = Topic;
    synchronized(this) {
        // Bit 0x2 marks a new topic; together with bit 0x4 it forms the 0x6 mask that
        // executeBindings tests.
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners under the same id that setVariable routes to setTopic.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and then clearing under the lock means a setTopic arriving during this pass sets a
    // fresh bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int topicFollowTextViewColor = 0;
        java.lang.String topicLogo = null;
        com.mitanor.market.repository.entry.TopicInfo topic = this.topic;
        java.lang.String topicTitle = null;
        java.lang.String topicFollowTextViewandroidTextKotlinStringPlus = null;
        boolean topicIsFav = false;
        java.lang.String topicFollowTextViewandroidTextValueIfFavKotlinString = null;
        android.graphics.drawable.Drawable topicFollowTextViewAndroidBackgroundValueIfFavR0drawableShapeBgRecommendFollowedR0drawableShapeBgRecommendUnfollowed = null;

        // Either a new topic or a full invalidation recomputes every derived value; with neither
        // bit set the method writes nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null topic leaves logo and title null and isFav false, so the row takes the
                // unfollowed label, background and color.
                if (topic != null) {
                    // read topic.logo
                    topicLogo = topic.getLogo();
                    // read topic.title
                    topicTitle = topic.getTitle();
                    // read topic.isFav()
                    topicIsFav = topic.isFav();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(topicIsFav) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(topicIsFav) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read topic.isFav() ? "已关注" : "+关注"
                topicFollowTextViewandroidTextValueIfFavKotlinString = ((topicIsFav) ? ("已关注") : ("+关注"));
                // read "#"+topic.title
                topicFollowTextViewandroidTextKotlinStringPlus = ("#") + (topicTitle);
                // The title text just above is built by string concatenation, so a title of Cats
                // gives #Cats and a null title gives #null. The background here follows isFav:
                // shape_bg_recommend_followed when true, shape_bg_recommend_unfollowed otherwise.
                topicFollowTextViewAndroidBackgroundValueIfFavR0drawableShapeBgRecommendFollowedR0drawableShapeBgRecommendUnfollowed = AppCompatResources.getDrawable(followText.getContext(), (topicIsFav) ? (R.drawable.shape_bg_recommend_followed) : (R.drawable.shape_bg_recommend_unfollowed));
                // Text color is the black_9 resource when isFav is true and green_31BC63
                // otherwise, resolved against followText's context.
                topicFollowTextViewColor = ((topicIsFav) ? (getColorFromResource(followText, R.color.black_9)) : (getColorFromResource(followText, R.color.green_31BC63)));
        }
        // Uses the same mask as the computation, so views are written only in passes that
        // recomputed their values.
        if ((dirtyFlags & 0x6L) != 0) {
            // Hands the logo string, the icon_default placeholder and the dp_8 dimension in pixels
            // to CommonBindingAdapter.loadRoundedImageFit. The placeholder and dimension are
            // looked up again on every pass.
            CommonBindingAdapter.loadRoundedImageFit(this.topicIcon, topicLogo, AppCompatResources.getDrawable(this.topicIcon.getContext(), R.drawable.icon_default), this.topicIcon.getResources().getDimension(R.dimen.dp_8), null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followText, topicFollowTextViewAndroidBackgroundValueIfFavR0drawableShapeBgRecommendFollowedR0drawableShapeBgRecommendUnfollowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, topicFollowTextViewandroidTextValueIfFavKotlinString);
            // setTextColor takes the resolved int color computed above, not a resource id.
            this.followText.setTextColor(topicFollowTextViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNameText, topicFollowTextViewandroidTextKotlinStringPlus);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
