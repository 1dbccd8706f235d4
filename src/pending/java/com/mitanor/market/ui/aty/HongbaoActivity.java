/*
 * Shows red-packet listings grouped by date: an outer ViewPager has one tab per entry in
 * viewModel.pages, and each tab holds an inner ViewPager of that group's packets. A scrolling tip
 * bar and a rules popup sit alongside it. viewModel.load() runs on creation, on every resume after
 * the first, and on a RefreshRedPacket event, and success code 1 rebuilds the tips and the pager.
 * Before a reload, the current tab and its inner position are saved in pendingPage and
 * pendingScroll. restorePending then lets instantiateItem apply them to the matching tab when the
 * new adapter builds it. Inner pagers are tracked by weak reference in pagerRefs, keyed by "V"
 * plus the tab index.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.HongbaoTip;
import com.mitanor.market.ui.adpter.RedPacketAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.ClickGuard2;
import com.mitanor.market.util.Format;
import unnamed.DateUtil;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.HongbaoBinding;
import unnamed.HongbaoViewModel;
import unnamed.RulePopup;
import unnamed.ThemeManager;

public class HongbaoActivity extends BaseActivity<HongbaoViewModel, HongbaoBinding> {


    public static void launch(Context context) {
        Intent intent = new Intent(context, HongbaoActivity.class);
        context.startActivity(intent);
    }

    /**
     * skipTo goes to the HongbaoViewModel constructor through the SKIP_TO extra; launch leaves it
     * absent, which initView reads as 0.
     */
    public static void launchAt(Context context, int skipTo) {
        Intent intent = new Intent(context, HongbaoActivity.class);
        intent.putExtra("SKIP_TO", skipTo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao);
        // Makes the onResume that follows creation skip its reload, because initView already calls
        // load().
        firstResume = true;
        initActionBar();
        initView();
    }

    private void initActionBar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("抢红包");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.day_white));

        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Fills {user} and {amt} in each tip's template and colours the name and the amount gold.
     * indexOf takes the first match, so each span covers the earliest occurrence of that string.
     * Example: "{user} got {amt}" with name "Li" and amount "5" gives "Li got 5", with gold spans
     * over indexes 0 to 2 and 7 to 8.
     */
    public void buildTips() {
        List<Spannable> tips = new ArrayList<>();
        for (HongbaoTip t : viewModel.tips) {
            String info = t.info.replace("{user}", t.user.name).replace("{amt}", t.amt);
            int userS = info.indexOf(t.user.name);
            int userE = userS + t.user.name.length();
            int amt = info.indexOf(t.amt);
            int amtE = amt + t.amt.length();
            Spannable s = new SpannableString(info);
            s.setSpan(new ForegroundColorSpan(ViewTintUtils.getColor(R.color.text_gold)),
                    userS, userE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(ViewTintUtils.getColor(R.color.text_gold)),
                    amt, amtE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tips.add(s);
        }
        binding.tipsView.setTexts(tips);
    }

    private void initView() {
        // 禁止ViewPager左右滑动
        binding.pager.setScanScroll(false);
        // Tab titles come from TopAdapter.getPageTitle once the pager has an adapter.
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabTextColors(ViewTintUtils.createTextColorList(R.color.text_black, R.color.colorPrimary));

        int skipTo = getIntent().getIntExtra("SKIP_TO", 0);
        bindViewModel(15, new HongbaoViewModel(skipTo));
        // The callback is set before load() so the result has somewhere to go.
        viewModel.setCallback(this::onResult);
        viewModel.load();
    }

    private void onResult(int what, String msg) {
        if (what == 1) {
            buildTips();
            setupPager();
        }
    }


    private void setupPager() {
        // A null topAdapter, on the first load or after a reload cleared it, gets a new adapter,
        // so every tab and inner pager is built again from the new pages. Otherwise the existing
        // adapter is only notified.
        if (topAdapter == null) {
            topAdapter = new TopAdapter();
            binding.pager.setAdapter(topAdapter);
        } else {
            topAdapter.notifyDataSetChanged();
        }
        // Reopens the tab saved before a reload, or the view model's defaultPage when nothing has
        // been saved.
        int page = pendingPage != -1 ? pendingPage : viewModel.defaultPage;
        binding.pager.setCurrentItem(page);
    }

    private TopAdapter topAdapter;
    /**
     * -1 means no tab saved. Once a reload sets it, nothing here resets it to -1, so every later
     * load reopens the last saved tab.
     */
    private int pendingPage = -1;
    /**
     * Inner pager position to restore; -1 falls back to viewModel.defaultPosition.
     */
    private int pendingScroll = -1;

    /**
     * Starts true so the first build also positions the default tab; cleared once one tab has
     * applied its position.
     */
    private boolean restorePending = true;

    public class TopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // No tabs until the view model has pages.
            return viewModel == null || viewModel.pages == null ? 0 : viewModel.pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; the container adds it below, once it is set up.
            View layout = View.inflate(container.getContext(), R.layout.layout_viewpager, null);
            ThemeManager.getInstance().applyTo((ViewGroup) layout);
            ViewPager pager = (ViewPager) layout.findViewById(R.id.container);
            RedPacketAdapter adapter = new RedPacketAdapter(viewModel.pages.get(position).list);
            pager.setAdapter(adapter);
            // Only the tab matching pendingPage, or defaultPage when nothing is saved, gets its
            // inner position set, and only once per build. Example: with pendingPage 2 and
            // pendingScroll 4, tab 2's inner pager opens on item 4.
            if (restorePending) {
                if (pendingPage == -1) {
                    if (viewModel.defaultPage == position) {
                        pager.setCurrentItem(pendingScroll == -1 ? viewModel.defaultPosition : pendingScroll);
                        restorePending = false;
                    }
                } else if (pendingPage == position) {
                    pager.setCurrentItem(pendingScroll == -1 ? viewModel.defaultPosition : pendingScroll);
                    restorePending = false;
                }
            }

            // The offscreen limit equals the packet count, so every inner page stays created.
            pager.setOffscreenPageLimit(viewModel.pages.get(position).list.size());
            // A weak reference keeps this map from holding a removed tab's pager alive, so get()
            // can return null later.
            pagerRefs.put("V" + position, new WeakReference<>(pager));
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pagerRefs entry is left in place; readers check both the entry and its referent.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // date is in seconds; multiplying by 1000L in long arithmetic gives milliseconds, e.g.
            // 86400 becomes 86400000.
            long d = viewModel.pages.get(position).date * 1000L;
            if (DateUtil.isSameDayOfMillis(d, System.currentTimeMillis())) {
                // The group for the current day is titled 今天 ("today"); others show their date as
                // yyyy-MM-dd.
                return "今天";
            }
            return Format.format("yyyy-MM-dd", new java.util.Date(d));
        }
    }

    private RulePopup rulePopup;
    private Menu menu;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btnRedPacket(EventAty.RefreshRedPacket event) {
        // Uses a 3000 ms window, longer than the plain isFastClick calls, so repeated events close
        // together trigger at most one reload.
        if (ClickGuard2.isFastClick(3000L)) return;
        if (event == null) return;
        if (viewModel == null) return;
        // Saves the current tab and its inner position, then clears the adapter so setupPager
        // builds a fresh one that restores them.
        pendingPage = binding.pager.getCurrentItem();
        if (pagerRefs.get("V" + pendingPage) != null && pagerRefs.get("V" + pendingPage).get() != null) {
            pendingScroll = pagerRefs.get("V" + pendingPage).get().getCurrentItem();
        }
        topAdapter = null;
        restorePending = true;
        viewModel.load();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change, menu);
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_search).setIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_menu_more, R.color.day_white));

        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_search item shows a "more" icon and opens the rules popup. The popup is
        // created once, anchored at anchorView, and given ruleInfo only when that is non-empty.
        if (item.getItemId() == R.id.action_search) {
            if (rulePopup == null)
                rulePopup = new RulePopup(this, binding.anchorView);
            if (viewModel != null && !TextUtils.isEmpty(viewModel.ruleInfo)) {
                rulePopup.setRuleInfo(viewModel.ruleInfo);
            }
            rulePopup.show();
        }
        return super.onOptionsItemSelected(item);
    }


    private boolean firstResume;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }

        // Same save-and-reload as btnRedPacket, so coming back to the screen refreshes the data
        // but keeps the tab and inner position.
        pendingPage = binding.pager.getCurrentItem();
        if (pagerRefs.get("V" + pendingPage) != null && pagerRefs.get("V" + pendingPage).get() != null) {
            pendingScroll = pagerRefs.get("V" + pendingPage).get().getCurrentItem();
        }
        topAdapter = null;
        restorePending = true;
        viewModel.load();
    }

    /**
     * An entry is overwritten whenever its tab index is built again.
     */
    private HashMap<String, WeakReference<ViewPager>> pagerRefs = new HashMap<>();
}
