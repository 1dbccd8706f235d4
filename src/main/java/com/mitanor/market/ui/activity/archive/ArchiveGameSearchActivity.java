/*
 * Runs a search over archive games and shows the results in a list that can refresh and load more
 * pages. Text typed into the search field drives the search: each edit at or above two characters
 * starts a search, and emptying the field starts one with an empty keyword. The keyboard's search
 * key and the icon click follow the same two-character rule. Every search goes through search(),
 * which changes the view model's keyword and paging. The result list is the view model's own item
 * list, shown by the adapter built in onViewReady. Tapping a row opens the app detail screen only
 * for items whose isShowYun() is true.
 */
package com.mitanor.market.ui.activity.archive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsGameArchiveBinding;
import com.mitanor.market.databinding.ItemRvPostsMyArchiveGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.community.PostsArchiveGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
/**
 * 搜索存档游戏
 */
public class ArchiveGameSearchActivity
    extends BaseActivity<ActivityPostsGameArchiveBinding, PostsArchiveGameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_game_archive;
    }

    /**
     * Besides returning the title id, this binds the view model to the layout's baseVM variable,
     * so the layout's bindings only see the view model once this method has run.
     */
    @Override
    public int getTitleId() {
        //绑定ViewModel到布局
        binding.setBaseVM(viewModel);
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(
            binding.rootLayout, R.id.idTl
        );
        //总监听  得到搜索列表数据
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every edit, with no delay between keystrokes. Going from "ab" back to "a"
            // only swaps the icon to the close icon; no search runs, so the results for "ab" stay
            // on screen.
            @Override
            public void afterTextChanged(Editable s) {
                String editContent = s.toString();
                if (!TextUtils.isEmpty(editContent)) {
                    binding.searchIcon.setImageResource(R.drawable.ic_dialog_close);
                    if (editContent.length() >= 2) {
                        search(editContent);
                    }
                } else {
                    binding.searchIcon.setImageResource(R.drawable.ic_topic_search);
                    // Clears the shared item list at once, so the old results vanish before the
                    // empty-keyword search fills the list again.
                    viewModel.getItems().clear();
                    search("");
                }
            }
        });
        //监听清空搜索内容
        ClickUtils.applySingleDebouncing(
            new View[]{binding.searchIcon, binding.searchContainer},
            view -> {
                // A click on the icon or its container with text present clears the field, which
                // runs the empty branch of the watcher above. With the field already empty, it
                // only shows the hint toast.
                if (!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    binding.searchEdit.setText("");
                } else {
                    ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
                }
            }
        );
        //键盘回车搜索
        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            // The keyboard's search key goes through onSearchClick, which checks the length again;
            // returning true consumes the action so the IME does not handle it further.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick(view);
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the loading page, then sets the keyword and resets paging on the view model, so the
     * list reloads from its first page for the new keyword.
     */
    public final void search(String keyword) {
        showLoadingPage();
        viewModel.setKeyword(keyword);
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        // The status bar font is dark only outside night mode; keyboardEnable lets the bar adjust
        // the layout when the soft keyboard opens.
        ImmersionBar.with(this)
           .titleBar(binding.toolbar)
           .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
           .keyboardEnable(true)
           .init();

        //初始化通用toolbar
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
    }

    /**
     * "length() > 1" is the same as the two-character minimum in the watcher. For example, "a"
     * shows the toast, while "ab" hides the keyboard and searches.
     */
    public final void onSearchClick(View view) {
        String searchCharacter = binding.searchEdit.getText().toString();
        String hintInfo = "搜索字符至少两个！！";
        if (!TextUtils.isEmpty(searchCharacter)) {
            if (searchCharacter.length() > 1) {
                KeyboardUtils.hideSoftInput(view);
                search(searchCharacter);
            } else {
                ToastHelper.showIfNotEmpty(hintInfo);
            }
        } else {
            ToastHelper.showIfNotEmpty(hintInfo);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        @ColorInt
        int backColor = ContextCompat.getColor(appContext, R.color.grey_F8);
        //背景改变
        binding.srlCommonBinding.rvList.setBackgroundColor(backColor);
        binding.srlCommonBinding.rvList.setLayoutManager(
            new LinearLayoutManager(appContext)
        );
        // The adapter is given viewModel.getItems() itself, so the clear() calls in this class
        // empty the rows the adapter shows.
        new SrlCommonPart<>(
            appContext, hostActivity, viewModel
        ).setFooterGrey(true)
         .setMult(false)
         .setEnableRefresh(true)
         .setEnableLoadMore(true)
         .setRecyclerAdapter(
             new BaseRecyclerViewDownloadBindingAdapter<ItemRvPostsMyArchiveGameBinding, BaseVM, AppJson>(
                 R.layout.item_rv_posts_my_archive_game, viewModel.getItems(), true
             ) {

                 // Rows whose isShowYun() is false ignore taps. Otherwise the detail screen gets
                 // the app id, the online app type and an index of 2 in its bundle.
                 private void openDetail(AppJson appInfoBean, View v) {
                     if (appInfoBean.isShowYun()) {
                         Bundle bundle = new Bundle();
                         bundle.putInt("appId", appInfoBean.getId());
                         bundle.putInt("online_app_type", appInfoBean.getType());
                         bundle.putInt("index", 2);
                         ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
                     }
                 }

                 @SuppressLint("NonConstantResourceId")
                 @Override
                 public void onBindItemView(
                     BaseBindingViewHolder<ItemRvPostsMyArchiveGameBinding> holder,
                     AppJson appInfoBean,
                     int position) {
                     super.onBindItemView(holder, appInfoBean, position);
                     ItemRvPostsMyArchiveGameBinding binding = holder.getBinding();
                     ViewUtils.setLabel(
                         binding.gameTitleText,
                         appInfoBean.getTitle(),
                         appInfoBean.getTitleColor()
                     );
                     ViewUtils.setupGameLabels(
                         appInfoBean.getCategories(), binding.gameLabelBinding
                     );
                     ViewUtils.setupGameProperties(
                         appInfoBean.getProperties(), binding.gamePropertiesBinding
                     );
                     // The listener is set again on every bind, so a recycled row opens the item
                     // it shows now and not the one it showed before. Global debouncing ignores a
                     // tap that comes too soon after any other debounced tap.
                     ClickUtils.applyGlobalDebouncing(
                         binding.rootLayout,
                         view -> openDetail(appInfoBean, view)
                     );
                 }
             }
         )
         .attachBinding(binding.srlCommonBinding);

        // Draws a 0.5dp divider between rows, in grey_F5.
        binding.srlCommonBinding.rvList.addItemDecoration(
            new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(appContext, R.color.grey_F5))
        );
        // Clears any leftover items, then asks the view model for the first list of games before
        // the user types anything.
        viewModel.getItems().clear();
        viewModel.loadGames();
    }

}
