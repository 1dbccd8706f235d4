/*
 * Binds a user header row: the avatar, a level icon with "Lv.N · name" text, an optional medal
 * icon and name, a description line whose text and colour come from two separate variables, and a
 * good-award line with its own visibility. Each of the five setters stores its value, ORs one bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * writes only the views whose inputs changed. Bit 32 marks a full refresh and is part of every
 * check, so after invalidateAll every view is written. Level names and icons are looked up in the
 * application-wide level table by the user's level number.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.google.android.material.imageview.ShapeableImageView;

public class IncludeCommonAppUserMoreBindingImpl extends IncludeCommonAppUserMoreBinding {
   /**
    * Bits used: 1 showGoodAward, 2 userName, 4 userDesc, 8 user, 16 userLevel and 32 full refresh.
    * Bits 64 and 128 are set only on the local copy inside executeBindings. Reads and writes
    * happen under synchronized(this).
    */
   public long mDirtyFlags;
   public IncludeCommonAppUserMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills a 13-slot array. Slots 8 to 12 come from sViewsWithIds and the rest from
      // the layout's tagged views, so the slot numbers must match the casts in the next
      // constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   public IncludeCommonAppUserMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The cast indexes decide which layout view lands in each superclass field. The barrier
      // (10), the spaces (8, 11), the more icon (12) and the user name text (9) are reached by id
      // and are never updated by this class.
      super(bindingComponent, root, 0, (Barrier)bindings[10], (ConstraintLayout)bindings[0], (ImageView)bindings[12], (ImageView)bindings[4], (TextView)bindings[5], (ImageView)bindings[2], (TextView)bindings[3], (Space)bindings[11], (Space)bindings[8], (ShapeableImageView)bindings[1], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[9]);
      this.mDirtyFlags = -1L;
      this.clRoot.setTag((Object)null);
      this.ivUserLevel.setTag((Object)null);
      this.tvUserLevelName.setTag((Object)null);
      this.ivUserMedal.setTag((Object)null);
      this.tvUserMedalName.setTag((Object)null);
      this.sivUserImg.setTag((Object)null);
      this.tvDesc.setTag((Object)null);
      this.tvGoodAward.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 set above with the full-refresh bit and schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Plain assignment, not OR: pending single bits are dropped, which loses nothing because
         // bit 32 already makes every view update.
         this.mDirtyFlags = 32L;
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
      // An unknown id changes no variable and returns false. A value of the wrong type for a known
      // id throws ClassCastException at the cast.
      boolean variableSet = true;
      if (92 == variableId) {
         this.setShowGoodAward((Boolean)variable);
      } else if (53 == variableId) {
         this.setUserName((String)variable);
      } else if (54 == variableId) {
         this.setUserDesc((String)variable);
      } else if (211 == variableId) {
         this.setUser((User)variable);
      } else {
         if (55 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setUserLevel((Integer)variable);
      }

      return variableSet;
   }

   @Override
   public void setShowGoodAward(@Nullable Boolean IsGoodAward) {
      // Used only for tvGoodAward visibility (bit 1). A null value unboxes to false and hides the
      // view.
      this.showGoodAward = IsGoodAward;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(92);
      super.requestRebind();
   }

   @Override
   public void setUserName(@Nullable String Desc) {
      // Despite the setter name, this text is written to tvDesc (bit 2), not to the user name
      // view.
      this.userName = Desc;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(53);
      super.requestRebind();
   }

   @Override
   public void setUserDesc(@Nullable String DescGoodAward) {
      // This text is written to tvGoodAward (bit 4).
      this.userDesc = DescGoodAward;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   @Override
   public void setUser(@Nullable User User) {
      // Drives the avatar, the level icon and text, and the medal views (bit 8).
      this.user = User;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(211);
      super.requestRebind();
   }

   @Override
   public void setUserLevel(@Nullable Integer DescTextColor) {
      // Applied as a colour int to tvDesc (bit 16). A null value unboxes to 0.
      this.userLevel = DescTextColor;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(55);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, because the constructor passes a local field count of 0.
      return false;
   }

	@Override
	public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a setter that runs during this pass
         // sets bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean showGoodAward = this.showGoodAward;
      String userName = this.userName;
      String userDesc = this.userDesc;
      User user = this.user;
      Integer userLevel = this.userLevel;
      boolean showGoodAwardGetValue = false;
      if ((dirtyFlags & 33L) != 0L) {
         showGoodAwardGetValue = ViewDataBinding.safeUnbox(showGoodAward);
      }

      String userLevelIvUrl = null;
      String userLevelName = null;
      boolean medalShow = false;
      boolean userHeadDrawable = false;
      String userHeadIvUrl = null;
      String userLevelName_ = null;
      String userMedalIvUrl = null;
      int userMedalId = 0;
      String userMedalName = null;
      // 40 is user (8) or full refresh (32). With a null user the avatar, medal and level number
      // stay at their defaults, giving the text "Lv.0 · " followed by the level-0 name if the
      // table has one.
      if ((dirtyFlags & 40L) != 0L) {
         // The table is keyed by level number. If it is null, the level icon URL stays null and
         // the name part is empty.
         SparseArray<BfConfig.UserLevelBean> userLevels = MyApp.getInstance2().getUserLevels();
         MedalInfo medalBean = null;
         if (user != null) {
            medalBean = user.getMedal();
            userHeadIvUrl = user.getAvatar();
            userMedalId = user.getLevel();
         }

         userHeadDrawable = medalBean != null;
         userLevelName_ = "Lv." + userMedalId;
         // 128: the user has a medal, 64: no medal
         if ((dirtyFlags & 40L) != 0L) {
            if (userHeadDrawable) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         if (medalBean != null) {
            userMedalIvUrl = medalBean.getImage();
            userMedalName = medalBean.getName();
         }

         BfConfig.UserLevelBean userLevelBean = null;
         if (userLevels != null) {
            userLevelBean = userLevels.get(userMedalId);
         }

         // Example: level 3 with a table entry named X gives "Lv.3 · X". With no entry it gives
         // "Lv.3 · ", and the separator stays.
         userLevelName_ = userLevelName_ + " · ";
         if (userLevelBean != null) {
            userLevelName = userLevelBean.getName();
            userLevelIvUrl = userLevelBean.getImg();
         }

         userLevelName_ = userLevelName_ + (userLevelName != null ? userLevelName : "");
      }

      int userLevelTextColor = 0;
      if ((dirtyFlags & 48L) != 0L) {
         userLevelTextColor = ViewDataBinding.safeUnbox(userLevel);
      }

      if ((dirtyFlags & 128L) != 0L) {
         // Bit 128 is set only when a medal exists, so the medal views show only when there is a
         // medal and its image URL is neither null nor empty.
         medalShow = !TextUtils.isEmpty(userMedalIvUrl);
      }

      // Forces medalShow false whenever the user carries no medal or the user bits are not set.
      if ((dirtyFlags & 40L) == 0L || !userHeadDrawable) {
         medalShow = false;
      }

      if ((dirtyFlags & 40L) != 0L) {
         // All seven updates share the user/refresh check, so any new user reloads all three
         // images.
         CommonBindingAdapter.loadImage(this.ivUserLevel, userLevelIvUrl, null);
         TextViewBindingAdapter.setText(this.tvUserLevelName, userLevelName_);
         CommonBindingAdapter.setVisible(this.ivUserMedal, medalShow);
         CommonBindingAdapter.loadImage(this.ivUserMedal, userMedalIvUrl, null);
         TextViewBindingAdapter.setText(this.tvUserMedalName, userMedalName);
         CommonBindingAdapter.setVisible(this.tvUserMedalName, medalShow);
         // icon_default is handed to the loader along with the avatar URL.
         CommonBindingAdapter.loadImage(this.sivUserImg, userHeadIvUrl, AppCompatResources.getDrawable(this.sivUserImg.getContext(), R.drawable.icon_default));
      }

      if ((dirtyFlags & 34L) != 0L) {
         // 34 is userName (2) or full refresh.
         TextViewBindingAdapter.setText(this.tvDesc, userName);
      }

      if ((dirtyFlags & 48L) != 0L) {
         // 48 is userLevel (16) or full refresh. A null userLevel sets colour 0.
         this.tvDesc.setTextColor(userLevelTextColor);
      }

      if ((dirtyFlags & 36L) != 0L) {
         // 36 is userDesc (4) or full refresh.
         TextViewBindingAdapter.setText(this.tvGoodAward, userDesc);
      }

      if ((dirtyFlags & 33L) != 0L) {
         CommonBindingAdapter.setVisible(this.tvGoodAward, showGoodAwardGetValue);
      }

   }

   @Nullable
	public static final IncludedLayouts sIncludes;
   @Nullable
	public static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      // Maps the ids of views without binding expressions to their slots in the bindings array.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.idSUserName, 8);
      sViewsWithIds.put(R.id.idTvUserName, 9);
      sViewsWithIds.put(R.id.idBarrier, 10);
      sViewsWithIds.put(R.id.idSEndType, 11);
      sViewsWithIds.put(R.id.idIvMore, 12);
   }
}
