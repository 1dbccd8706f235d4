/*
 * Lets the user pick an UP resource and hands it back to the calling screen as the activity
 * result. Two areas share the screen: clContent holds two lazily created MyUpResListFragment tabs
 * (types 1 and 2), and clSearchContent holds a refreshable list backed by the view model's items.
 * Typing two or more characters, or pressing the keyboard search action, stores the keyword, swaps
 * the search list into view and calls resetPaging. Clearing the text empties the items and brings
 * the tabs back. Tapping a search row finishes the activity with that UpResInfo under the
 * "up_info" extra.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsUpResSelectBinding;
import com.mitanor.market.databinding.ItemRvPostsUpResSearchBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.fragment.upShare.MyUpResListFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResDetailVM;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class PostsUpResActivity extends BaseActivity<ActivityPostsUpResSelectBinding, UpResSearchVM> {

    /**
     * Bound to both ivSearch and vSearch. When text is present, clearing it runs the empty branch
     * of afterTextChanged, which restores the tabs; with no text it only shows a toast.
     */
    private void onClearSearchClick(View view) {
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            binding.etSearch.setText("");
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    /**
     * Returns true for the search action even when validation fails, so the keyboard event is
     * consumed after the toast. Any other action returns false and gets default handling.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Reads the keyword held by the view model rather than the field text;
            // afterTextChanged stores it only for texts of two or more characters.
            String keyword = viewModel.getKeyword().get();
            if (TextUtils.isEmpty(keyword)) {
                ToastHelper.showIfNotEmpty("请输入要搜索的UP资源相关内容！！");
                return true;
            }
            // An empty keyword is rejected above. Here "a" is rejected and "ab" passes.
            if (keyword.length() < 2) {
                ToastHelper.showIfNotEmpty("搜索的内容长度至少两个字符！！");
                return true;
            }
            // Any running header or footer animation is closed before refresh and load-more are
            // re-enabled for the new query.
            binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
            binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
            binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
            viewModel.getKeyword().set(keyword);
            binding.clContent.setVisibility(View.INVISIBLE);
            binding.clSearchContent.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(this);
            // Called after the keyword is set, so the view model pages with the new keyword.
            viewModel.resetPaging();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_up_res_select;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status bar text is dark unless the app is in night mode, and keyboardEnable lets the
        // layout adjust for the soft keyboard.
        ImmersionBar.with(hostActivity)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            private void hideSearchContent() {
                binding.clSearchContent.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // With empty text, refresh and load-more are disabled and the tabs are shown
                // before the search area is hidden 10 ms later.
                if (TextUtils.isEmpty(keyword)) {
                    binding.ivSearch.setImageResource(R.mipmap.ic_search);
                    // Clearing this list also empties the search adapter, which was built on the
                    // same list.
                    if (viewModel.getItems().size() > 0) {
                        viewModel.getItems().clear();
                    }
                    binding.includeSrlCommon.srlRefresh.setEnableRefresh(false);
                    binding.includeSrlCommon.srlRefresh.setEnableLoadMore(false);
                    binding.clContent.setVisibility(View.VISIBLE);
                    binding.clContent.postDelayed(() -> hideSearchContent(), 10L);
                    return;
                }

                // Any non-empty text turns the icon into a close button, but a single character
                // starts no search.
                binding.ivSearch.setImageResource(R.drawable.ic_up_res_search_close);
                // Each keystroke at two or more characters starts a new search. Typing "a", then
                // "ab", then "abc" searches twice, for "ab" and then for "abc".
                if (keyword.length() >= 2) {
                    binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
                    binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
                    binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
                    viewModel.getKeyword().set(keyword);
                    binding.clContent.setVisibility(View.INVISIBLE);
                    binding.clSearchContent.setVisibility(View.VISIBLE);
                    viewModel.resetPaging();
                }
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无其它资源~");
        // The cast requires the layout's footer to be a BfClassicsFooter. A null footer skips the
        // text and colour setup.
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("暂无其它资源~");
            refreshFooter.setTextSizeTitle(14.0f);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
        // The view model is also used as the SrlCommonVM. Refresh and load-more start disabled and
        // are switched on only when a search begins.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel)
                .setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvPostsUpResSearchBinding, BaseVM, UpResInfo>(R.layout.item_rv_posts_up_res_search, viewModel.getItems(), true) {

                            @SuppressLint("NonConstantResourceId")
                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvPostsUpResSearchBinding> holder, UpResInfo upResInfo, int position) {
                                super.onBindItemView(holder, upResInfo, position);
                                ItemRvPostsUpResSearchBinding searchBinding = holder.getBinding();
                                // Posted so the width is set after layout, once the measured
                                // widths of the name and size views exist.
                                searchBinding.appVersionText.post(() -> {
                                    adjustAppVersionWidth(searchBinding);
                                });
                                // The whole row and its select label both pick the item, debounced
                                // against double taps.
                                ClickUtils.applySingleDebouncing(new View[]{searchBinding.rootLayout, searchBinding.selectText},
                                        view -> selectItem(upResInfo, view));
                            }

                            // Any view argument leads to the same result: RESULT_OK carrying this
                            // row's item, then the activity finishes.
                            private void selectItem(UpResInfo upResInfo, View view) {
                                Intent intent = new Intent();
                                intent.putExtra("up_info", upResInfo);
                                PostsUpResActivity.this.hostActivity.setResult(Activity.RESULT_OK, intent);
                                PostsUpResActivity.this.hostActivity.finish();
                            }

                            private void adjustAppVersionWidth(ItemRvPostsUpResSearchBinding searchBinding) {
                                int rootWidth = searchBinding.appNameText.getMeasuredWidth();
                                int iconWidth = searchBinding.appSizeText.getMeasuredWidth();
                                // Example: a name width of 600 px minus a size width of 150 px
                                // minus 11 dp (33 px at 3x density) gives a version width cap of
                                // 417 px.
                                int appNameWidthMax = rootWidth - iconWidth - SizeUtils.dp2px(11.0f);
                                searchBinding.appVersionText.setMaxWidth(appNameWidthMax);
                            }
                        }
                )
                .attachBinding(binding.includeSrlCommon);
        // The order of the fragments matches the titles added below: type 1 is "my resources" and
        // type 2 is "my favorites".
        List<Fragment> tabFragments;
        tabFragments = new ArrayList<>();
        tabFragments.add(createTabFragment(1));
        tabFragments.add(createTabFragment(2));

        // UpResDetailVM is used here only as the BaseTabVM that holds the two tab titles.
        BaseTabVM baseTabVM = new UpResDetailVM();
        baseTabVM.getTitles().add("我的资源");
        baseTabVM.getTitles().add("我的收藏");
        new TablayoutViewpagerPart<>(appContext, hostActivity, baseTabVM)
                .setFragments(tabFragments)
                .createView(binding.clContent, true);
        ClickUtils.applySingleDebouncing(new View[]{binding.ivSearch, binding.vSearch}, view -> onClearSearchClick(view));
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this binds the SrlCommonVM to the layout.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 206;
    }

    public final ProxyLazyFragment createTabFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        // The "Type" argument tells each MyUpResListFragment which list it shows, and lazy
        // creation defers building it.
        return ProxyLazyFragment.lazy(MyUpResListFragment.class, bundle);
    }
}
