/*
 * Maps sixteen views out of a multi-root layout and keeps a dirty-bit mask. setDetailInfo and
 * invalidateAll set bits and request a rebind. executeBindings copies and clears the mask under
 * the lock, then turns the current AppDetailInfo into four strings: the card count, coupon count,
 * age limit and first-server line. Only those four text views are written; the other mapped views
 * are left for callers.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutOnlineGameDetailTopBindingImpl extends LayoutOnlineGameDetailTopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 5 to 15 are found by view id. Slots 0 to 4 are the five views located by binding tags,
    // which the constructor clears after mapping.
    sViewsWithIds.put(R.id.idVoucherCl, 5);
    sViewsWithIds.put(R.id.idVoucher, 6);
    sViewsWithIds.put(R.id.idGiftCl, 7);
    sViewsWithIds.put(R.id.idGift, 8);
    sViewsWithIds.put(R.id.idOpenServerListCl, 9);
    sViewsWithIds.put(R.id.idOpenServerList, 10);
    sViewsWithIds.put(R.id.idGameStateCl, 11);
    sViewsWithIds.put(R.id.idGameState, 12);
    sViewsWithIds.put(R.id.idGameStateSummary, 13);
    sViewsWithIds.put(R.id.idRestrictAgeCl, 14);
    sViewsWithIds.put(R.id.idRestrictAgeSummary, 15);
  }

  /**
   * Bit 0x1 marks a new detailInfo and 0x2 a full invalidate. Bits 0x4 and 0x8 are only added to
   * the local copy inside executeBindings, to pick the server-text branch.
   */
  public long mDirtyFlags = -1L;

  /**
   * The layout has several root views. roots[0] becomes the binding root, and mapBindings fills a
   * 16-slot array by searching all of them.
   */
  public LayoutOnlineGameDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
  }
  public LayoutOnlineGameDetailTopBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.cardNumView.setTag(null);
    this.cardLayout.setTag(null);
    this.serverInfoView.setTag(null);
    this.restrictAgeView.setTag(null);
    this.couponNumView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the detailInfo id, the same id setDetailInfo notifies; any other id returns false.
    if (14 == variableId) {
      setDetailInfo((com.mitanor.market.repository.entry.AppDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDetailInfo(@Nullable com.mitanor.market.repository.entry.AppDetailInfo DetailInfo) {
    this.detailInfo = DetailInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppDetailInfo detailInfo = this.detailInfo;
    java.util.List<com.mitanor.market.repository.entry.AppServerJson> detailInfoGetServers = null;
    java.lang.String tmpCardNum0 = null;
    java.lang.String tmpCouponNum0 = null;
    java.lang.String restrictAgeGetRestrictAge = null;
    java.lang.String serverGetName = null;
    java.lang.String serverInfoText = null;
    boolean serversSizeGreaterThanInt0 = false;

    // With a null detailInfo every count reads 0, so the views show "(0)", "(0)" and "0+", and the
    // server list counts as empty. Example: cardNum 3, couponNum 12 and restrictAge 16 give "(3)",
    // "(12)" and "16+".
    if ((dirtyFlags & 0x3L) != 0) {
      int cardNum = 0;
      int detailInfoGetCouponNum = 0;
      int detailInfoGetRestrictAge = 0;
      if (detailInfo != null) {
        // read detailInfo.cardNum
        cardNum = detailInfo.getCardNum();
        // read detailInfo.couponNum
        detailInfoGetCouponNum = detailInfo.getCouponNum();
        // read detailInfo.servers
        detailInfoGetServers = detailInfo.getServers();
        // read detailInfo.restrictAge
        detailInfoGetRestrictAge = detailInfo.getRestrictAge();
      }

      // read ("(") + (cardNum)
      java.lang.String cardNumNumJavaLangString = ("(") + (cardNum);
      // read ("(") + (detailInfo.couponNum)
      java.lang.String couponNumJavaLangStringInt = ("(") + (detailInfoGetCouponNum);
      // read (detailInfo.restrictAge) + ("+")
      restrictAgeGetRestrictAge = (detailInfoGetRestrictAge) + ("+");
      // A null list counts as size 0, so the fallback text is chosen and get(0) is never reached
      // on it.
      int serversSize = detailInfoGetServers != null ? detailInfoGetServers.size() : 0;
      // read ((("(") + (cardNum)) + (")"))
      tmpCardNum0 = (cardNumNumJavaLangString) + (")");
      // read ((("(") + (detailInfo.couponNum)) + (")"))
      tmpCouponNum0 = (couponNumJavaLangStringInt) + (")");
      // read (serversSize > (0))
      serversSizeGreaterThanInt0 = (serversSize) > (0);
      // mark which branch of the server text has to be computed
      if (serversSizeGreaterThanInt0) {
        dirtyFlags |= 0x8L;
      }
      else {
        // 0x4 has no block of its own, because the fallback is a constant picked at the ternary
        // below.
        dirtyFlags |= 0x4L;
      }
    }

    // Only the first server is shown. Example: formatOpenTime "A" and name "S1" give "A S1". A
    // null element at index 0 leaves both parts null, and Java string concatenation renders that
    // as "null null".
    if ((dirtyFlags & 0x8L) != 0) {
      com.mitanor.market.repository.entry.AppServerJson server = null;
      java.lang.String serverFormatOpenTime = null;
      java.lang.String serverName = null;
      if (detailInfoGetServers != null) {
        // read detailInfo.servers.get(0)
        server = detailInfoGetServers.get(0);
      }
      if (server != null) {
        // read server.formatOpenTime
        serverFormatOpenTime = server.getFormatOpenTime();
        // read server.name
        serverName = server.getName();
      }
      // read (serverFormatOpenTime) + (" ")
      java.lang.String serverGetFormatOpenTimeServerGetName = (serverFormatOpenTime) + (" ");
      serverGetName = (serverGetFormatOpenTimeServerGetName) + (serverName);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Uses the first-server line when the list is non-empty, otherwise the fixed message. The
      // 0x3 test matches the one that computed serversSizeGreaterThanInt0, so the flag is only
      // read when it is current.
      serverInfoText = serversSizeGreaterThanInt0 ? serverGetName : "\u6682\u65e0\u5f00\u670d\u4fe1\u606f";
    }

    // All four texts are rewritten together on any detailInfo change or full invalidate.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumView, tmpCardNum0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverInfoView, serverInfoText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restrictAgeView, restrictAgeGetRestrictAge);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNumView, tmpCouponNum0);
    }
  }
}
