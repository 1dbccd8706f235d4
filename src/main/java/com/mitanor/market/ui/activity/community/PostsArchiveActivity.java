/*
 * Lists archive entries for one game in a paged, refreshable list with a search box, and returns
 * the entry the user quotes to the calling activity. The game id comes from the appId extra in
 * onCreate2, and initData builds the adapter, resets the page to 1 and loads. Search text reaches
 * PostsArchiveVM through doSearch, which also resets paging. Tapping a row's quote view puts its
 * ArchiveInfo into the result intent with RESULT_OK and finishes.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsArchiveBinding;
import com.mitanor.market.databinding.ItemRvPostsArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.community.PostsArchiveVM;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class PostsArchiveActivity extends BaseActivity<ActivityPostsArchiveBinding, PostsArchiveVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // When the extra is missing, the view model is given a game id of -1.
        viewModel.setGameId(intent.getIntExtra("appId", -1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_archive;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // The refresh handler binding is set here as a side effect of the base class asking for
        // the title id.
        binding.setSrlHandler(viewModel);
        return 185;
    }

    @Override
    public void initData() {
        super.initData();

        int bgColor = ContextCompat.getColor(appContext, R.color.grey_F8);
        binding.includeSrl.rvList.setBackgroundColor(bgColor);

        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // A single-type adapter is used, set by setMult(false), with both pull-to-refresh and
        // load-more turned on.
        new SrlCommonPart(appContext, hostActivity, viewModel)
                .setFooterGrey(true)
                .setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(
                        new BaseRecyclerViewDownloadBindingAdapter<ItemRvPostsArchiveBinding, BaseVM, ArchiveInfo>(R.layout.item_rv_posts_archive, viewModel.getItems(), true) {
                            @Override
                            @SuppressLint("NonConstantResourceId")
                            public void onBindItemView(BaseBindingViewHolder<ItemRvPostsArchiveBinding> holder, ArchiveInfo item, int position) {
                                super.onBindItemView(holder, item, position);
                                ItemRvPostsArchiveBinding itemRvPostsArchiveBinding = holder.getBinding();
                                // A null image list is swapped for an empty one, so
                                // RemarkListImgsPart always gets a list.
                                List<String> imgs = item.getImages() == null ? new ArrayList<>() : item.getImages();
                                new RemarkListImgsPart(PostsArchiveActivity.this, PostsArchiveActivity.this, imgs)
                                        .setAllShow(false).attachBinding(itemRvPostsArchiveBinding.archiveImage);

                                // 点击引用
                                ClickUtils.applyGlobalDebouncing(itemRvPostsArchiveBinding.idTvQuote, view1 -> setResultAndFinish(item, view1));
                            }

                            // Hands the chosen entry back to the caller under the key archive_info
                            // and then closes this screen.
                            private void setResultAndFinish(ArchiveInfo archiveInfo, View v) {
                                Intent intent = new Intent();
                                intent.putExtra("archive_info", archiveInfo);
                                hostActivity.setResult(RESULT_OK, intent);
                                hostActivity.finish();
                            }
                        }
                )
                .attachBinding(binding.includeSrl);

        // The page is reset to 1 before the first load so that loadArchives starts from the first
        // page.
        viewModel.getPage().set(1);
        viewModel.loadArchives();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Dark status-bar text follows the app's light theme, and keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        immersionBar.titleBar(binding.toolbar)
                .statusBarDarkFont(MyApp.getInstance().isLightTheme(), 0.2f)
                .keyboardEnable(true)
                .init();
        // The toolbar title is left empty and only the back icon is set.
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
    }


    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idTl);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text switches the icon to a close icon, but typing only searches once there
                // are three or more characters, so "ab" does nothing and "abc" calls doSearch.
                // Clearing the box restores the search icon and searches with an empty string,
                // which drops the filter.
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    binding.searchIcon.setImageResource(R.drawable.ic_dialog_close);
                    if (text.length() > 2) {
                        doSearch(text);
                    }
                } else {
                    binding.searchIcon.setImageResource(R.drawable.ic_topic_search);
                    doSearch("");
                }
            }
        });
        // Both views share one debounced handler. With text present it clears the box, which fires
        // afterTextChanged and the empty search; with an empty box it only shows a toast.
        ClickUtils.applySingleDebouncing(new View[]{binding.searchIcon, binding.searchView}, v -> {
            if (!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                binding.searchEdit.setText("");
            } else {
                ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
            }
        });

        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Only the keyboard's search action is consumed; any other action returns false so default
     * handling continues.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchFromInput(textView);
            return true;
        }
        return false;
    }

    public final void searchFromInput(View anchor) {
        String searchText = binding.searchEdit.getText().toString();
        // The keyboard path accepts two characters, one fewer than live typing needs, so typing
        // "ab" and pressing the search key does run a search.
        if (!TextUtils.isEmpty(searchText) && searchText.length() > 1) {
            KeyboardUtils.hideSoftInput(anchor);
            doSearch(searchText);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    public final void doSearch(String text) {
        // The filter text is stored before paging is reset, so anything reloaded by the reset uses
        // the new text.
        viewModel.setInputContent(text);
        viewModel.resetPaging();
    }
}
