package com.mitanor.market.ui.activity.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityLoginBinding;
import com.mitanor.market.ui.fragment.login.LoginFragment;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;

/**
 * 登录. Hosts LoginFragment, which swaps in the phone, register, bind and forgot-password pages
 * itself. A page opened from h5 passes "source" and "method" in the intent's Uri; the login
 * fragments read them back from this view model.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginAtyVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTitleId() {
        return 101;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        parseIntentParams();
        viewModel.setSource(source);
        viewModel.setLoginMethod(method);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarInclude.toolbar, "登录", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        // A recreated activity gets its fragments back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.idFcvContent) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.idFcvContent, new LoginFragment())
                    .commitAllowingStateLoss();
        }
    }
}
