/*
 * Backs a device model edit screen. The instance initializer fills the model label, device name
 * and ROM version before any constructor body runs. The label is the Bluetooth name from AppHelper
 * followed by a smaller grey "  (修改)" suffix built by buildModelText. loadLargeItems fills the
 * inherited list with generated items and sets the empty and data flags from their count.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.LargeItem;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

public class EditMyModelVM extends SrlCommonVM<CollectionRepo> {

    public ObservableField<SpannableStringBuilder> modelText = new ObservableField<>();
    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<String> romVersion = new ObservableField<>();
    public ObservableBoolean permissionGranted = new ObservableBoolean();


    {
        SpannableStringBuilder spannableString = buildModelText(AppHelper.getBluetoothName(), "  (修改)");
        modelText.set(spannableString);
        deviceName.set(AppHelper.getBluetoothName());
        // The ROM version starts as the SDK version name from DeviceUtils and can be replaced
        // through setRomVersion.
        romVersion.set(String.valueOf(DeviceUtils.getSDKVersionName()));
        permissionGranted.set(false);
    }

    public ObservableBoolean getPermissionGranted() {
        return permissionGranted;
    }

    public ObservableField<SpannableStringBuilder> getModelText() {
        return modelText;
    }

    public void setPermissionGranted(Boolean permissionGranted) {
        this.permissionGranted.set(permissionGranted);
    }

    public void setRomVersion(String romVersion) {
        this.romVersion.set(romVersion);
    }

    /**
     * Builds items named "0" to "59". Their count is always 60, so showEmpty becomes false and
     * hasData true. addAll appends to the existing list, so a second call leaves 120 entries.
     */
    public void loadLargeItems() {
        List<LargeItem> mLargeItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            LargeItem Item = new LargeItem();
            Item.setName(String.valueOf(i));
            mLargeItems.add(Item);
        }

        LargeItem firstPageData = mLargeItems.get(0);

        int size = mLargeItems.size();
        showEmpty.set(size == 0);
        hasData.set(size > 0);
        hideLoading(null);
        items.addAll(mLargeItems);
    }

    public void setModelText(SpannableStringBuilder modelText) {
        this.modelText.set(modelText);
    }

    public ObservableField<String> getDeviceName() {
        return deviceName;
    }

    /**
     * Only the suffix is styled: a 12sp size converted to pixels and the grey_99 colour, each span
     * covering the whole suffix. EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges unstyled.
     * Example: mainText "Phone" with "  (修改)" (6 chars) gives an 11-char result whose characters 5
     * to 10 are small and grey.
     */
    public final SpannableStringBuilder buildModelText(String mainText, String subscriptText) {
        SpannableStringBuilder spannableStringBuilder;
        SpannableString spannableString;
        //主文字
        spannableStringBuilder = new SpannableStringBuilder(mainText);

        //修改 文字
        spannableString = new SpannableString(subscriptText);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12.0F)), 0, subscriptText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance2(), R.color.grey_99)), 0, subscriptText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        return spannableStringBuilder;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName.set(deviceName);
    }

    public ObservableField<String> getRomVersion() {
        return romVersion;
    }
}
