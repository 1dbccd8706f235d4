/*
 * Hosts the message screen: initTitle sets up the dark toolbar with the title "我的消息", and
 * initFragments places one MyMsgsFragment in message mode (100) into the usercenter_content
 * container.
 */
package com.mitanor.market.ui.activity.personalcenter;

import androidx.lifecycle.Lifecycle;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyMsgsBinding;
import com.mitanor.market.ui.fragment.personalcenter.MyMsgsFragment;
import com.mitanor.market.viewmodel.activity.personalcenter.MyMsgsVM;

/**
 * 我的消息界面
 */
public class MyMsgsActivity extends BaseActivity<ActivityMyMsgsBinding, MyMsgsVM> {
    @Override
    public int getLayoutId() {
        return 2131492921;
    }

    @Override
    public int getTitleId() {
        // 绑定变量 id
        return 57;
    }

    @Override
    public void initTitle() {
        setupDarkToolbar(mb.toolbarBinding.toolbar, "我的消息", 2131623980);
    }

    @Override
    public void initFragments() {
        // The base setup runs first, then the fragment is added.
        super.initFragments();
        MyMsgsFragment myMsgsFragment = new MyMsgsFragment(100);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state. setMaxLifecycle caps the fragment at RESUMED, which is the highest state.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130771982, 2130771981, 2130771980, 2130771983)
                .replace(R.id.usercenter_content, myMsgsFragment)
                .setMaxLifecycle(myMsgsFragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss();
    }
}
