/*
 * Concrete binding for the discussion row in which only the avatar is bound. setUser sets bit 1
 * and requests a rebind. executeBindings then takes the bits and, if the user changed or a full
 * refresh is pending, loads the avatar as a bordered circle with a placeholder. The name text and
 * more icon are mapped but never written here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class IncludeCommonUserDiscussionMoreBindingImpl extends IncludeCommonUserDiscussionMoreBinding {
   /**
    * Bits used: 1 user and 2 full refresh, so 3 means either one.
    */
   public long mDirtyFlags;
   public IncludeCommonUserDiscussionMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Makes four slots: 2 and 3 come from sViewsWithIds, while 0 and 1 are tagged views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
   }

   public IncludeCommonUserDiscussionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayout)bindings[0], (ImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
      // The -1 holds only until invalidateAll replaces it with 2.
      this.mDirtyFlags = -1L;
      this.clRoot.setTag((Object)null);
      this.sivUserImg.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only variable id 211 is accepted. Any other id returns false and leaves user unchanged.
      boolean variableSet = true;
      if (211 == variableId) {
         this.setUser((User)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setUser(@Nullable User User) {
      this.user = User;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(211);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, because the local field count is 0.
      return false;
   }

	@Override
	public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // The flags are copied and cleared under the lock, so a setUser call during binding sets
         // bit 1 for the next pass.
         this.mDirtyFlags = 0L;
      }

      String userAvatar = null;
      User user = this.user;
      // A null user leaves userAvatar null, and that null URL is still passed to the loader below.
      if ((dirtyFlags & 3L) != 0L && user != null) {
         userAvatar = user.getAvatar();
      }

      if ((dirtyFlags & 3L) != 0L) {
         // avatar with the default icon as placeholder and a grey border of zero width
         ImageView userImgView = this.sivUserImg;
         CommonBindingAdapter.loadCircleUrlWithBorder(userImgView, userAvatar, AppCompatResources.getDrawable(userImgView.getContext(), R.drawable.icon_default), ViewDataBinding.getColorFromResource(this.sivUserImg, R.color.grey_F2), 0.0F);
      }

   }

   @Nullable
	public static final IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray sViewsWithIds;

   static {
      // No included layouts. The two mapped ids cover the name text and the more icon, which this
      // class never updates.
      includedLayouts = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.idTvUserName, 2);
      sViewsWithIds.put(R.id.idIvMore, 3);
   }
}
