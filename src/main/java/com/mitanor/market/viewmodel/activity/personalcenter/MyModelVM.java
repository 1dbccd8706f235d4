/*
 * Backs a screen that shows three things: the device's Bluetooth name followed by a small grey
 * (修改) suffix, the manufacturer and model, and the OS version name. A permission flag starts
 * false. editMyModel opens the editing screen, and the setters let the screen replace any of these
 * values.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.personalcenter.EditMyModelActivity;
import com.mitanor.market.utils.AppHelper;

import viewmodel.BaseVM;
public class MyModelVM extends BaseVM<CollectionRepo> {

    public ObservableField<SpannableStringBuilder> myModel = new ObservableField<>();
    public ObservableField<String> deviceModel = new ObservableField<>();
    public ObservableField<String> romVersion = new ObservableField<>();
    public ObservableBoolean permission = new ObservableBoolean();

    public MyModelVM() {
        // For example, the Bluetooth name MyPhone becomes MyPhone  (修改), with only the last six
        // characters (two spaces, brackets and two characters) restyled.
        myModel.set(buildModifyLabel(AppHelper.getBluetoothName(), "  (修改)"));
        // Manufacturer and model are joined with one space.
        deviceModel.set(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        romVersion.set(String.valueOf(DeviceUtils.getSDKVersionName()));
        permission.set(false);
    }

    public ObservableField<SpannableStringBuilder> getMyModel() {
        return myModel;
    }

    public ObservableField<String> getDeviceModel() {
        return deviceModel;
    }

    public void editMyModel() {
        startActivity(EditMyModelActivity.class);
    }

    public void setRomVersion(String romVersion) {
        this.romVersion.set(romVersion);
    }

    public void setPermission(Boolean permission) {
        this.permission.set(permission);
    }

    public void setMyModel(SpannableStringBuilder myModel) {
        this.myModel.set(myModel);
    }

    public ObservableField<String> getRomVersion() {
        return romVersion;
    }

    public ObservableBoolean getPermission() {
        return permission;
    }

    /**
     * Starts a builder from action and appends modify as a separately styled piece, so action
     * keeps the default style. The spans cover 0 to modify.length() of the suffix before it is
     * appended, so they land only on the appended part.
     */
    public final SpannableStringBuilder buildModifyLabel(String action, String modify) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(action);

        //符号
        SpannableString ss = new SpannableString(modify);
        // AbsoluteSizeSpan with one int takes pixels, so 12 sp is converted for the current screen
        // density first.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(SizeUtils.sp2px(12.0F)); // sp
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the suffix from taking
        // its size or colour.
        ss.setSpan(ass, 0, modify.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体大小

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance2(), com.mitanor.market.R.color.grey_99));
        ss.setSpan(colorSpan, 0, modify.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色
        spannableString.append(ss);

        return spannableString;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel.set(deviceModel);
    }
}
