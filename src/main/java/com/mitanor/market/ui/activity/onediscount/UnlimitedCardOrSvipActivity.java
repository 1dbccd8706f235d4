/*
 * Hosts two web pages, a card page and an svip page, in one container and switches between them
 * with a radio group. The view model's type is the shared state: 0 means card and any other value
 * means svip when the page opens. onCreate2 and onNewIntent set the type from the URI's tab
 * parameter. initView adds only the fragment for the current type, and onTabChanged creates the
 * other one on its first switch and later only shows or hides existing fragments. Toolbar back and
 * key presses go first to the visible page's AgentWeb, so web history is used before the activity
 * closes.
 */
package com.mitanor.market.ui.activity.onediscount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUnlimitedCardOrSvipBinding;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCardOrSvipVM;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

public class UnlimitedCardOrSvipActivity extends BaseDownloadActivity<ActivityUnlimitedCardOrSvipBinding, UnlimitedCardOrSvipVM> {
    /**
     * Null until the card tab is first shown; afterwards it is kept, hidden or shown, so its
     * loaded page survives tab switches.
     */
    public WebviewFragment cardFragment;
    /**
     * Null until the svip tab is first shown; kept and reused in the same way as cardFragment.
     */
    public WebviewFragment svipFragment;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Value "0" opens the card page, and initView treats any other number as svip; a
            // non-numeric value makes parseInt throw.
            String type = uri.getQueryParameter("tab");
            if (!TextUtils.isEmpty(type))
                viewModel.getType().set(Integer.parseInt(type));
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity).titleBar(binding.tl)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar().keyboardEnable(true).init();
        setupDarkToolbar(binding.tl, "", R.drawable.ic_title_back_fixed);
        // The toolbar's back arrow goes through onNavigationBack, so the web page can step back
        // before the activity finishes.
        binding.tl.setNavigationOnClickListener(this::onNavigationBack);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // Only the fragment for the starting type is added here; onTabChanged creates the other
        // one on demand.
        if(viewModel.getType().get() == 0) {
            binding.vTopBg.setBackground(ContextCompat.getDrawable(appContext,
                    R.drawable.shape_card_unlimited));
            binding.rbCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.rbSvip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cardFragment = new WebviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/welfare/card");
            cardFragment.setArguments(bundle);
            // commitNowAllowingStateLoss runs the add at once, so the fragment is attached before
            // the radio buttons and the listener are set up below.
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_fragment_slide_left_in,
                            R.anim.anim_fragment_slide_right_out,
                            R.anim.anim_fragment_slide_right_in,
                            R.anim.anim_fragment_slide_left_out)
                    .add(R.id.idFcvContent, cardFragment).commitNowAllowingStateLoss();
        }else {
            binding.vTopBg.setBackground(ContextCompat.getDrawable(appContext,
                    R.drawable.shape_svip_unlimited));
            binding.rbCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.rbSvip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            svipFragment = new WebviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/svip/center");
            svipFragment.setArguments(bundle);
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_fragment_slide_left_in,
                            R.anim.anim_fragment_slide_right_out,
                            R.anim.anim_fragment_slide_right_in,
                            R.anim.anim_fragment_slide_left_out)
                    .add(R.id.idFcvContent, svipFragment).commitNowAllowingStateLoss();
        }

        // The radio buttons are checked before the listener is registered, so this does not run
        // onTabChanged or add a second fragment.
        boolean isCard = viewModel.getType().get() == 0 ? true : false;
        binding.rbCard.setChecked(isCard);
        binding.rbSvip.setChecked(!isCard);
        binding.rgContent.setOnCheckedChangeListener(this::onTabChanged);
        // The handler reads the type at click time, so it opens the records or rules page of
        // whichever tab is showing.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivType}, this::openRecordsOrRules);
    }

    private void openRecordsOrRules(View v) {
        Bundle bundle = new Bundle();
        // Type 0 opens the card records page titled "领取记录"; any other type opens the svip rule
        // page titled "成长规则".
        bundle.putString("webViewLoadUrl", viewModel.getType().get() == 0 ? "https://h5.market.example/apps/welfare/card/records" : "https://h5.market.example/apps/svip/rule?form=android&type=1");
        bundle.putString("webViewTitle", viewModel.getType().get() == 0 ? "领取记录" : "成长规则");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * Any checked id other than the svip button is handled as the card tab.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
        if (checkedId == R.id.idRbSvip) {
            binding.vTopBg.setBackground(ContextCompat.getDrawable(appContext,
                    R.drawable.shape_svip_unlimited));
            binding.rbCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.rbSvip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Going to svip uses the mirror of the card animations, so the pages slide in from the
            // opposite side.
            fragmentTransaction.setCustomAnimations(R.anim.anim_fragment_slide_right_in,
                    R.anim.anim_fragment_slide_left_out,
                    R.anim.anim_fragment_slide_left_in,
                    R.anim.anim_fragment_slide_right_out);
            // The first switch creates and adds the svip page; later switches only show it, which
            // keeps it from loading again.
            if(svipFragment == null) {
                svipFragment = new WebviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/svip/center");
                svipFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.idFcvContent, svipFragment);
            }else {
                fragmentTransaction.show(svipFragment);
            }
            if(cardFragment != null) {
                fragmentTransaction.hide(cardFragment);
            }
            fragmentTransaction.commitNowAllowingStateLoss();
            // The type is set after the commit, and onNavigationBack and onKeyDown use it to find
            // the visible page.
            viewModel.getType().set(1);
        } else {
            binding.vTopBg.setBackground(ContextCompat.getDrawable(appContext,
                    R.drawable.shape_card_unlimited));
            binding.rbCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.rbSvip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            fragmentTransaction.setCustomAnimations(R.anim.anim_fragment_slide_left_in,
                    R.anim.anim_fragment_slide_right_out,
                    R.anim.anim_fragment_slide_right_in,
                    R.anim.anim_fragment_slide_left_out);
            // cardFragment is still null when the activity opened on the svip tab, so the first
            // switch to card creates it here.
            if(cardFragment == null) {
                cardFragment = new WebviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/welfare/card");
                cardFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.idFcvContent, cardFragment);
                if(svipFragment != null) {
                    fragmentTransaction.hide(svipFragment);
                }
                fragmentTransaction.commitNowAllowingStateLoss();
            }else {
                fragmentTransaction.show(cardFragment);
                if(svipFragment != null) {
                    fragmentTransaction.hide(svipFragment);
                }
                fragmentTransaction.commitNowAllowingStateLoss();
            }
            viewModel.getType().set(0);
        }
    }

    @Override
    public int getTitleId() {
        return 197;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlimited_card_or_svip;
    }

    // Steps back in the current tab's web page, or closes the page when it cannot go back
    private void onNavigationBack(View v) {
        // back() returning false means the page has no history left, so the activity finishes; an
        // AgentWeb that is not ready also finishes it.
        if (cardFragment != null && viewModel.getType().get() == 0) {
            AgentWeb agentWeb = cardFragment.getAgentWeb();
            if (agentWeb != null) {
                if (!agentWeb.back()) {
                    hostActivity.finish();
                }
            } else {
                hostActivity.finish();
            }
        }
        if (svipFragment != null && viewModel.getType().get() == 1) {
            AgentWeb agentWeb = svipFragment.getAgentWeb();
            if (agentWeb != null) {
                if (!agentWeb.back()) {
                    hostActivity.finish();
                }
            } else {
                hostActivity.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to the visible page's AgentWeb first; if it handles the key, e.g. back with
        // history, true is returned and the default handling is skipped.
        if (cardFragment != null && viewModel.getType().get() == 0) {
            AgentWeb agentWeb = cardFragment.getAgentWeb();
            if (agentWeb != null) {
                if (agentWeb.handleKeyEvent(keyCode, event))
                    return true;
            }
        }
        if (svipFragment != null && viewModel.getType().get() == 1) {
            AgentWeb agentWeb = svipFragment.getAgentWeb();
            if (agentWeb != null) {
                if (agentWeb.handleKeyEvent(keyCode, event))
                    return true;
            }
        }
        // Keys that neither web page handles get the activity's usual behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Same tab parsing as onCreate2; when the new URI has no tab, the current type is
                // kept.
                String type = uri.getQueryParameter("tab");
                if (!TextUtils.isEmpty(type))
                    viewModel.getType().set(Integer.parseInt(type));
            }
        }
        // Only the radio buttons are updated here; the page swap is left to onTabChanged, through
        // the group listener registered in initView.
        boolean isCard = viewModel.getType().get() == 0 ? true : false;
        binding.rbCard.setChecked(isCard);
        binding.rbSvip.setChecked(!isCard);
    }
}
