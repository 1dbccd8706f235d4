/*
 * The mall home screen. It binds the current user and the cached mall config, and hosts a
 * three-page ViewPager of ListFm lists that stays in step with a RadioGroup of tabs in both
 * directions. On each page change, the outer scroll layout is pointed at that page's scrollable
 * view, or at this activity when the page has none. Buttons open the bean-exchange screen, the
 * exchange log page and the page set in the top banner's schema.
 */
package com.mitanor.market.ui.aty.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.json.MallConfigJson;
import com.mitanor.market.ui.fm.ListFm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.LoginNavigator;
import unnamed.MallBinding;
import unnamed.PagedListView;
import unnamed.UserManager;

public class MallActivity extends BaseActivity<ActivityViewModel, MallBinding> implements PagedListView.PagedListCallbacks{

    /**
     * Each page's fragment is created on first request and kept here, so repeated getItem calls
     * for a position return the same instance.
     */
    private ListFm hotGoodsFragment;
    private ListFm otherGoodsFragment;
    private ListFm couponsFragment;

    private TabPagerAdapter tabAdapter;
    /**
     * Index of the page last selected in the pager.
     */
    private int currentTab = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        binding.setUser(UserManager.getInstance().user);
        ((Mitanor)getApplication()).loadMallConfig();
        if(null != Cache.getInstance().get(Cache.Key.MALL_CONFIG)){
            binding.setConfig((MallConfigJson) Cache.getInstance().get(Cache.Key.MALL_CONFIG));
        }
        initView();
        setAppBarView(binding.appBar);
    }

    private void initView(){
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(this::onBackClick);
        // Position 0 holds coupons (view type 44), 1 holds hot goods (45) and 2 holds other goods
        // (46). Any position other than 1 or 2 returns the coupons fragment.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), new String[]{"1", "2", "3"}, true) {
            @Override
            public Fragment getItem(int position) {
                if(position==1) {
                    if (hotGoodsFragment == null) {
                        hotGoodsFragment = ListFm.createByViewType(45);
                    }
                    return hotGoodsFragment;
                }else if(position==2){
                    if(otherGoodsFragment == null){
                        otherGoodsFragment = ListFm.createByViewType(46);
                    }
                    return otherGoodsFragment;
                }else {
                    if(couponsFragment == null){
                        couponsFragment = ListFm.createByViewType(44);
                    }
                    return couponsFragment;
                }
            }
        };

        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabGroup.setOnCheckedChangeListener(this::onTabChecked);
        // Casting the page to PagedListCallbacks requires every ListFm to implement it. When page
        // 0 exposes no scrollable view, the activity's own getScrollableView is used instead.
        if(((PagedListView.PagedListCallbacks)tabAdapter.getItem(0)).getScrollableView() == null) {
            binding.scrollLayout.setCurrentScrollableContainer(MallActivity.this);
        }
        else{
            binding.scrollLayout.setCurrentScrollableContainer((PagedListView.PagedListCallbacks)tabAdapter.getItem(0));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Repeats the start-up choice of scroll container for the newly selected page, so
                // the outer layout always follows the visible list.
                if(((PagedListView.PagedListCallbacks)tabAdapter.getItem(position)).getScrollableView() == null) {
                    binding.scrollLayout.setCurrentScrollableContainer(MallActivity.this);
                }
                else{
                    binding.scrollLayout.setCurrentScrollableContainer((PagedListView.PagedListCallbacks)tabAdapter.getItem(position));
                }
                currentTab = position;
                int checkedRadioId;
                // Maps the page index back to its radio button, so swiping keeps the tab selection
                // in step. This is the reverse of onTabChecked.
                if(position==0){
                    checkedRadioId = R.id.btn_coupons;
                }else if(position==1){
                    checkedRadioId = R.id.btn_hot_goods;
                }else {
                    checkedRadioId = R.id.btn_other_goods;
                }
                binding.tabGroup.check(checkedRadioId);
            }
        });

        binding.exchangeButton.setOnClickListener(this::openExchange);
        binding.logsButton.setOnClickListener(this::openExchangeLogs);
        binding.topImage.setOnClickListener(this::onTopImageClick);
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    /**
     * Any checked id other than the coupons and hot-goods buttons selects page 2.
     */
    private void onTabChecked(RadioGroup radioGroup, int i){
        if(i==R.id.btn_coupons){
            binding.viewPager.setCurrentItem(0);
        }else if(i==R.id.btn_hot_goods){
            binding.viewPager.setCurrentItem(1);
        }else {
            binding.viewPager.setCurrentItem(2);
        }
    }

    private void openExchange(View view){
        ExchangeMitanorBeansAty.launch(MallActivity.this);
    }

    private void openExchangeLogs(View view){
        // Logged-out users go to login. Everyone else opens the "mall_logs" page.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginNavigator.launch(view.getContext());
        } else {
            LoginNavigator.openPage(MallActivity.this, "page", "mall_logs", "商城兑换记录");
        }
    }

    private void onTopImageClick(View view){
        MallConfigJson config = binding.getConfig();
        // Does nothing unless the config, its top image and that image's schema are all present.
        // The schema's type, id and title choose the page to open.
        if(null == config || null == config.mallIndexTopImage || null == config.mallIndexTopImage.schema){
            return;
        }
        LoginNavigator.openPage(MallActivity.this, config.mallIndexTopImage.schema.type, config.mallIndexTopImage.schema.id, config.mallIndexTopImage.schema.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(EventUser.MsgCount event) {
        // Rebinds the current user object, so bound views show refreshed data such as the balance.
        if (event == null) {
            return;
        }
        binding.setUser(UserManager.getInstance().user);
    }

    @Override
    public View getScrollableView() {
        return binding.getRoot().findViewById(R.id.list);
    }
}
