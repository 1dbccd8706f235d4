/*
 * Lets the user pick the start and end of a night period on two time wheels and saves them as one
 * "start ~ end" string. onCreate2 seeds startTime and endTime from the timeRange argument, or from
 * the current HH:mm when that argument is missing or empty. initView needs those values to set the
 * wheels' defaults, so it must run after onCreate2. Each wheel selection rewrites its field as
 * zero-padded HH:mm. Both buttons close the dialog, but only OK writes nightTimeRange to the
 * system prefs and reports the saved string to resultCallback.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomNightTimeRangeBinding;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;

import app.prefs.PrefFileNames;


public class NightTimeRangeBottomDialogFragment extends BaseBottomDialogFragment<DialogBottomNightTimeRangeBinding, BaseVM<?>> {
    public String startTime;
    public String endTime;
    public ResultCallback<String> resultCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String timeRange = bundle.getString("timeRange");
            // 如果值为空，startTime跟endTime一样。否则根据~拆分，分别赋值
            if (TextUtils.isEmpty(timeRange)) {
                startTime = DateTimeUtils.formatPatternNow("HH:mm");
                endTime = startTime;
            } else {
                // A non-empty value must have a time on each side of "~". For "22:00 ~ 06:30",
                // split gives "22:00 " and " 06:30", and trim removes the spaces left around the
                // separator that onClick writes.
                String[] split = timeRange.split("~");
                startTime = split[0].trim();
                endTime = split[1].trim();
            }
        } else {
            startTime = DateTimeUtils.formatPatternNow("HH:mm");
            endTime = startTime;
        }

    }

    public void setResultCallback(ResultCallback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_night_time_range;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCancel, binding.tvOk}, this::onClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.twlStartTime.setResetWhenLinkage(false);
        binding.twlEndTime.setResetWhenLinkage(false);
        // Each time must be digits around one colon: "07:05" parses to hour 7 and minute 5, and
        // seconds are fixed at 0.
        binding.twlStartTime.setDefaultValue(TimeEntity.target(Integer.parseInt(startTime.split(":")[0]), Integer.parseInt(startTime.split(":")[1]), 0));
        binding.twlStartTime.setOnTimeSelectedListener(this::onStartTimeSelected);
        binding.twlEndTime.setDefaultValue(TimeEntity.target(Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(endTime.split(":")[1]), 0));
        binding.twlEndTime.setOnTimeSelectedListener(this::onEndTimeSelected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @SuppressLint("DefaultLocale")
    public final String formatTime(int time) {
        // Pads the value to two digits: 7 becomes 07 and 23 stays 23, which matches the HH:mm form
        // that initView parses.
        return String.format("%02d", time);
    }

    /**
     * The seconds argument is ignored, so the stored range keeps only hours and minutes.
     */
    private void onEndTimeSelected(int hour, int minute, int second) {
        endTime = formatTime(hour) + ":" + formatTime(minute);
    }

    private void onStartTimeSelected(int hour, int minute, int second) {
        startTime = formatTime(hour) + ":" + formatTime(minute);
    }

    private void onClick(View v) {
        dismissDialog();
        int id = v.getId();
        if (id == R.id.idTvOk) {
            ToastHelper.showIfNotEmpty("设置夜间时间成功!");
            SPUtils prefs = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            // With start 22:00 and end 06:30, this stores "22:00 ~ 06:30", the same format
            // onCreate2 splits when the string is passed back as timeRange.
            String value = startTime + " ~ " + endTime;
            prefs.put("nightTimeRange", value);
            prefs.put("isNightManualSwitch", "");

            if (resultCallback != null) {
                resultCallback.onResult(value);
            }
        }
    }
}
