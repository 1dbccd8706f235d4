package com.mitanor.market.ui.activity.message;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMessageSettingsBinding;
import com.mitanor.market.viewmodel.activity.message.MessageSettingsVM;

/**
 * 消息设置, opened from the message centre. The all-messages switch sends its state to the
 * server through MessageSettingsVM.updateSettings ("1" on, "0" off).
 */
public class MessageSettingsActivity extends BaseActivity<ActivityMessageSettingsBinding, MessageSettingsVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.toolbar, binding.titleText, "消息设置", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        binding.allMessageSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewModel.updateSettings(isChecked ? "1" : "0"));
    }
}
