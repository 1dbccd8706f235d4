package com.mitanor.market.ui.activity.login;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityForgetPwdBinding;
import com.mitanor.market.ui.fragment.login.ForgetPwdFragment;
import com.mitanor.market.viewmodel.activity.login.ForgetPwdVM;

/**
 * 重置密码, opened from the personal info page. The form is ForgetPwdFragment.
 */
public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding, ForgetPwdVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int getTitleId() {
        return 74;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "重置密码", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        if (getSupportFragmentManager().findFragmentById(R.id.idFcvContent) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.idFcvContent, new ForgetPwdFragment())
                    .commitAllowingStateLoss();
        }
    }
}
