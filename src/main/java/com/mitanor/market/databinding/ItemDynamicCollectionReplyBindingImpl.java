/*
 * Fills a reply card's views from an ItemCollectionReply each time the binding rebinds. setItem
 * and invalidateAll set bits in mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits, reads the item's CollectionReplyInfo once,
 * and derives visibility flags, a count label and a formatted date. It then pushes those values to
 * the views through CommonBindingAdapter and TextViewBindingAdapter. Views with binding
 * expressions fill slots 0–8 of a 15-slot array, while the id-only views in sViewsWithIds take
 * slots 9–14 and are exposed only as fields.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionReply;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemDynamicCollectionReplyBindingImpl extends ItemDynamicCollectionReplyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array. These six views have no expressions, so
   * they are found by id and are never touched in executeBindings.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idClUserContent, 9);
    sViewsWithIds.put(R.id.idTvRemarkType, 10);
    sViewsWithIds.put(R.id.idCollectionCl, 11);
    sViewsWithIds.put(R.id.idCollection, 12);
    sViewsWithIds.put(R.id.idVLine, 13);
    sViewsWithIds.put(R.id.idRemarkContent, 14);
  }

  /**
   * Bit 0x1 marks a new item and bit 0x2 marks a full invalidation. executeBindings masks with
   * 0x3, so either bit triggers the same full refresh. The starting value -1 is overwritten with
   * 0x2 by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.TextView mboundView1;

  public ItemDynamicCollectionReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the size of the bindings array: one slot for each index from 0 to 14 used by the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public ItemDynamicCollectionReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        , (android.view.View) bindings[13]
        );
    this.clRoot.setTag(null);
    this.collectionIcon.setTag(null);
    this.collectionName.setTag(null);
    this.collectionNum.setTag(null);
    this.ivImg.setTag(null);
    this.replyContent.setTag(null);
    this.tvRemarkDate.setTag(null);
    this.tvUserName.setTag(null);
    // Slot 5 has no field in the base class, so it is kept here. It only receives the
    // thread-title-empty flag in executeBindings.
    this.mboundView1 = (android.widget.TextView) bindings[5];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first bind, so a new binding populates its views even if setItem is never
    // called, in which case it binds a null item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because 0x2 alone already forces a full refresh and any
        // pending 0x1 bit adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings, and again after each
        // setItem until the next pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable id 95 is accepted, the same id setItem passes to notifyPropertyChanged.
    // Any other id returns false and changes nothing. An argument of the wrong type fails at the
    // cast with a ClassCastException.
    if (95 == variableId) {
      setItem((com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionReply) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionReply Item) {
    // The item is stored before the dirty bit is set, so the rebind this call requests reads the
    // new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count passed to super is 0, so
    // field changes never mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the lock. A setItem that arrives during this pass sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemCollectionReply item = mItem;
    String itemReplyInfoUserName = null;
    // These defaults are what gets bound when item or its replyInfo is null: null texts, a count
    // of 0 and a createdAt of 0.
    long itemReplyInfoCreatedAt = 0;
    String itemReplyInfoThreadTitle = null;
    String itemReplyInfoThreadCover = null;
    int itemReplyInfoSpecialCount = 0;
    String itemReplyInfoContent = null;
    String itemReplyInfoUserAvatar = null;
    boolean threadTitleEmpty = false;
    boolean threadTitleNotEmpty = false;
    boolean threadCoverNotEmpty = false;
    String collectionNumText = null;
    String remarkDateText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      CollectionReplyInfo itemReplyInfo = null;
      if (item != null) {
        // read item.replyInfo
        itemReplyInfo = item.getReplyInfo();
      }

      if (itemReplyInfo != null) {
        // read item.replyInfo.userName
        itemReplyInfoUserName = itemReplyInfo.getUserName();
        // read item.replyInfo.createdAt
        itemReplyInfoCreatedAt = itemReplyInfo.getCreatedAt();
        // read item.replyInfo.threadTitle
        itemReplyInfoThreadTitle = itemReplyInfo.getThreadTitle();
        // read item.replyInfo.threadCover
        itemReplyInfoThreadCover = itemReplyInfo.getThreadCover();
        // read item.replyInfo.specialCount
        itemReplyInfoSpecialCount = itemReplyInfo.getSpecialCount();
        // read item.replyInfo.content
        itemReplyInfoContent = itemReplyInfo.getContent();
        // read item.replyInfo.userAvatar
        itemReplyInfoUserAvatar = itemReplyInfo.getUserAvatar();
      }

      // createdAt is in seconds
      long specialTime = 1000L;
      // For example, a createdAt of 1700000000 becomes 1700000000000 milliseconds, while a missing
      // replyInfo leaves it at 0.
      itemReplyInfoCreatedAt *= specialTime;

      threadTitleEmpty = TextUtils.isEmpty(itemReplyInfoThreadTitle);
      threadCoverNotEmpty = !TextUtils.isEmpty(itemReplyInfoThreadCover);
      // The two title flags are exact complements. collectionName and collectionNum receive
      // threadTitleNotEmpty while mboundView1 receives threadTitleEmpty, so exactly one side gets
      // true.
      threadTitleNotEmpty = !threadTitleEmpty;
      // For example, a specialCount of 3 yields "共3游戏". A null replyInfo yields "共0游戏", but then
      // the collectionNum view receives false.
      collectionNumText = ("共" + itemReplyInfoSpecialCount) + "游戏";
      // The millisecond value and the pattern go to normalizeDate, and its result goes to
      // formatDate to produce the text for tvRemarkDate.
      Date createdDate = DateTimeUtils.normalizeDate(itemReplyInfoCreatedAt, "yyyy-MM-dd HH:mm");
      remarkDateText = DateTimeUtils.formatDate(createdDate);
    }

    // Uses the same mask as the block above, so an empty dirty snapshot leaves every view
    // untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindingAdapter.setVisible(this.collectionIcon, threadCoverNotEmpty);
      // icon_default is resolved from the view's own context and passed with the cover URL, which
      // may be null or empty when threadCoverNotEmpty is false.
      CommonBindingAdapter.loadImage(this.collectionIcon, itemReplyInfoThreadCover,
          AppCompatResources.getDrawable(this.collectionIcon.getContext(), R.drawable.icon_default));
      CommonBindingAdapter.setVisible(this.collectionName, threadTitleNotEmpty);
      TextViewBindingAdapter.setText(this.collectionName, itemReplyInfoThreadTitle);
      CommonBindingAdapter.setVisible(this.collectionNum, threadTitleNotEmpty);
      TextViewBindingAdapter.setText(this.collectionNum, collectionNumText);
      // The avatar is loaded with the same icon_default drawable, and it is bound whether or not
      // the URL is empty.
      CommonBindingAdapter.loadImage(this.ivImg, itemReplyInfoUserAvatar,
          AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.replyContent, itemReplyInfoContent);
      TextViewBindingAdapter.setText(this.tvRemarkDate, remarkDateText);
      TextViewBindingAdapter.setText(this.tvUserName, itemReplyInfoUserName);
      // mboundView1 receives the opposite flag to collectionName and collectionNum, so it alone
      // gets true when the thread title is empty.
      CommonBindingAdapter.setVisible(this.mboundView1, threadTitleEmpty);
    }
  }
}
