/*
 * Fills the version information layout from one AppDetailInfo. setAppDetailInfo and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock. It then turns the info into display strings (version, size, update day,
 * age rating, language, network need, minimum SDK, record, studio or company) and writes them to
 * the views. With a null info, every input falls back to zero, false or null before formatting.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

import app.storage2.DateTimeUtils;
import app.storage2.TextFormats;

public class LayoutAppVersionInformationBindingImpl extends LayoutAppVersionInformationBinding {
  /**
   * No sublayouts are included, so mapBindings has nothing to resolve for includes.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three views that are looked up by id to slots 17, 18 and 19 of the bindings array.
   * The other slots are filled by mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvFeedback, 17);
    sViewsWithIds.put(R.id.game_privacy, 18);
    sViewsWithIds.put(R.id.detail_permissions_num, 19);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @NonNull
  public final android.widget.LinearLayout mboundView10;
  @NonNull
  public final android.widget.TextView mboundView11;
  @NonNull
  public final android.widget.LinearLayout mboundView12;
  @NonNull
  public final android.widget.LinearLayout mboundView13;
  @NonNull
  public final android.widget.LinearLayout mboundView15;
  @NonNull
  public final android.widget.TextView mboundView16;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView4;
  @NonNull
  public final android.widget.TextView mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;
  @NonNull
  public final android.widget.LinearLayout mboundView7;
  @NonNull
  public final android.widget.TextView mboundView8;

  /**
   * Sizes the bindings array at 20, which covers every slot from 0 to 19 used in the constructor
   * below.
   */
  public LayoutAppVersionInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
  }
  public LayoutAppVersionInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots do not follow field order: companyName is slot 14, gameRestrictAge slot 9 and
    // idTvAppSize slot 3. The id-mapped views sit at 17 to 19, as set in sViewsWithIds.
    super(bindingComponent, roots[0], 0
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[0]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[17]
        );
    // Clears the tag of the view in every slot from 0 to 16. Slots 17 to 19, the views found by
    // id, keep theirs.
    this.appVipTitle.setTag(null);
    this.companyName.setTag(null);
    this.gameRestrictAge.setTag(null);
    this.idTvAppSize.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (android.widget.LinearLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(roots);
    // Schedules the first pass, so the views show the null-info defaults even before
    // setAppDetailInfo is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone. executeBindings treats this like a new info,
        // because both 0x1 and 0x2 fall under the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the same id that setAppDetailInfo reports to notifyPropertyChanged. Any other id is
    // refused with false and its value is ignored.
    if (15 == variableId) {
        // A value of another type throws ClassCastException at this cast.
        setAppDetailInfo((com.mitanor.market.repository.entry.AppDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppDetailInfo(@Nullable AppDetailInfo AppDetailInfo) {
    // The field is written before the dirty bit is set, so the rebind requested below reads the
    // new value.
    this.mAppDetailInfo = AppDetailInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked here (the local field count is 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step. A setter that runs during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppDetailInfo appDetailInfo = mAppDetailInfo;
    boolean hasStudioName = false;
    String record;
    String studioName;
    String sdkVersionText;
    String restrictAgeText;
    String languageText;
    String needNetworkText;
    String fileSizeShortBytes;
    boolean hasRecord;
    String updatedDay;
    String appVersion;

    // Only bits 0x1 (new info) and 0x2 (invalidateAll) drive this block. Without either, every
    // text stays null and no view is written.
    if ((dirtyFlags & 0x3L) != 0) {
        String minSdkVersion;
        int restrictAge;
        long updatedAt;
        boolean cn;
        boolean needNetork;
        long bytes;
        if (appDetailInfo != null) {
            // read appDetailInfo fields
            record = appDetailInfo.getRecord();
            minSdkVersion = appDetailInfo.getMinSdkVersion();
            restrictAge = appDetailInfo.getRestrictAge();
            updatedAt = appDetailInfo.getUpdatedAt();
            cn = appDetailInfo.isCN();
            studioName = appDetailInfo.getStudioName();
            appVersion = appDetailInfo.getVersion();
            needNetork = appDetailInfo.isNeedNetork();
            bytes = appDetailInfo.getBytes();
        } else {
            updatedAt = 0L;
            bytes = 0L;
            restrictAge = 0;
            cn = false;
            needNetork = false;
            record = null;
            minSdkVersion = null;
            studioName = null;
            appVersion = null;
        }
        // Bits 0x4 to 0x80 record which side of each boolean was taken. Of these, only 0x40 (no
        // studio name) is read later, when companyText is chosen.
        if((dirtyFlags & 0x3L) != 0) {
            if(cn) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(needNetork) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        boolean emptyRecord = TextUtils.isEmpty(record);
        sdkVersionText = mboundView8.getResources().getString(R.string.detail_android_sdk_version, minSdkVersion);
        // A restrictAge of 12 gives "12+", and a null info gives "0+".
        restrictAgeText = restrictAge + "+";
        // Picks one of two fixed labels by the cn flag. needNetworkText below does the same with
        // needNetork.
        languageText = cn ? "\u4e2d\u6587" : "\u82f1\u6587";
        boolean emptyStudioName = TextUtils.isEmpty(studioName);
        needNetworkText = needNetork ? "\u9700\u8981" : "\u65e0\u9700";
        // With a null info, this formats a size of 0 bytes.
        fileSizeShortBytes = TextFormats.formatFileSizeShort(bytes);
        hasRecord = !emptyRecord;
        // updatedAt is in seconds
        long updatedAtMillis = updatedAt * 1000L;
        hasStudioName = !emptyStudioName;
        if ((dirtyFlags & 0x3L) != 0) {
            if(hasStudioName) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Receives the converted value, so an updatedAt of 1,700 becomes 1,700,000 before
        // formatting.
        updatedDay = DateTimeUtils.formatDay(updatedAtMillis);
    } else {
        hasRecord = false;
        sdkVersionText = null;
        restrictAgeText = null;
        languageText = null;
        updatedDay = null;
        needNetworkText = null;
        record = null;
        fileSizeShortBytes = null;
        appVersion = null;
        studioName = null;
    }
    // the company is shown only when there is no studio name
    String companyText = (dirtyFlags & 0x40L) != 0 && appDetailInfo != null ? appDetailInfo.getCompany() : null;
    // A non-empty studio name replaces the company read above. When the mask is clear, companyText
    // is reset to null, although no view is written in that case.
    if ((dirtyFlags & 0x3L) != 0) {
        if (hasStudioName) {
            companyText = studioName;
        }
    } else {
        companyText = null;
    }

    // Views are written only when bit 0x1 or 0x2 was set. The visibility of mboundView15 follows
    // hasRecord, while mboundView16 receives the record text either way.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.companyName, companyText);
      TextViewBindingAdapter.setText(this.gameRestrictAge, restrictAgeText);
      TextViewBindingAdapter.setText(this.idTvAppSize, fileSizeShortBytes);
      TextViewBindingAdapter.setText(this.mboundView11, updatedDay);
      CommonBindingAdapter.setVisible(this.mboundView15, hasRecord);
      TextViewBindingAdapter.setText(this.mboundView16, record);
      TextViewBindingAdapter.setText(this.mboundView2, appVersion);
      TextViewBindingAdapter.setText(this.mboundView5, needNetworkText);
      TextViewBindingAdapter.setText(this.mboundView6, languageText);
      TextViewBindingAdapter.setText(this.mboundView8, sdkVersionText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
