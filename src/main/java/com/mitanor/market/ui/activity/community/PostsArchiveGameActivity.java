/*
 * Lists games in a refreshable, paged list filtered by a search keyword, and passes a result from
 * the per-game screen back to whoever opened this one. initView wires the search box. Typing more
 * than two characters, or clearing the text, calls doSearch, and the keyboard search action
 * submits once at least two characters are entered. doSearch stores the keyword in the view model
 * and resets its paging. initData builds the list adapter through SrlCommonPart, sets page 1 and
 * loads games. Tapping a row opens PostsArchiveActivity with the game's id through resultLauncher,
 * and an OK result carrying data is returned as this screen's own result before it finishes.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsGameArchiveBinding;
import com.mitanor.market.databinding.ItemRvPostsMyArchiveGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.community.PostsArchiveGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class PostsArchiveGameActivity extends BaseActivity<ActivityPostsGameArchiveBinding, PostsArchiveGameVM> {
    /**
     * Registered in initView and used by the row click handler built in initData, so every launch
     * from a row goes through handleResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Only result code -1 (Activity.RESULT_OK) with non-null data is forwarded and closes this
     * screen; a cancelled or data-less result leaves it open.
     */
    private void handleResult(ActivityResult result) {
        Intent data;
        if (result.getResultCode() == -1 && (data = result.getData()) != null) {
            this.hostActivity.setResult(-1, data);
            this.hostActivity.finish();
        }
    }

    /**
     * Returning true consumes the search key after submitting; any other action returns false so
     * the editor handles it normally.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        // 3: IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        submitSearch(v);
            return true;
    }

    /**
     * Both the search icon and its container call this. If the box has text it is emptied, and the
     * TextWatcher then resets the icon and searches with an empty keyword; if the box is already
     * empty only the minimum-length toast appears.
     */
    private void clearSearchText(View v) {
        if (!TextUtils.isEmpty(this.binding.searchEdit.getText().toString())) {
            this.binding.searchEdit.setText("");
        } else {
            ToastHelper.showCenterLong("搜索字符至少两个！！");
        }
    }

    /**
     * Needs at least two characters: "ab" searches, while "a" or "" shows the toast. The keyboard
     * is hidden from the given view before the search runs.
     */
    public final void submitSearch(View v) {
        String key = this.binding.searchEdit.getText().toString();
        if (!TextUtils.isEmpty(key) && key.length() > 1) {
            KeyboardUtils.hideSoftInput(v);
            doSearch(key);
        } else {
            ToastHelper.showCenterLong("搜索字符至少两个！！");
        }
    }

    /**
     * Does no length check of its own, so each caller applies its own rule; the empty keyword from
     * the TextWatcher reaches the view model unchanged.
     */
    public final void doSearch(String content) {
        this.viewModel.setKeyword(content);
        this.viewModel.resetPaging();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_game_archive;
    }

    @Override
    public int getTitleId() {
        // Getting the title id also binds the view model into the layout, as a side effect of this
        // call.
        this.binding.setBaseVM(this.viewModel);
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status-bar icons are dark only outside night mode, and keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this)
            .titleBar(this.binding.toolbar)
            .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2F)
            .keyboardEnable(true)
            .init();
        setupToolbarWithTitle(this.binding.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        this.constrainRefreshBottom(this.binding.rootLayout, R.id.idTl);
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> handleResult(result)
        );
        this.binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live search is stricter than submitSearch: "ab" only swaps the icon, while "abc"
                // searches and so does every later keystroke. Emptying the box restores the search
                // icon and searches with "".
                String Value = s.toString();
                if (!TextUtils.isEmpty(Value)) {
                    binding.searchIcon.setImageResource(R.drawable.ic_dialog_close);
                    if (Value.length() > 2) {
                        doSearch(Value);
                    }
                } else {
                    binding.searchIcon.setImageResource(R.drawable.ic_topic_search);
                    doSearch("");
                }
            }
        });
        // Single debouncing drops rapid repeat taps on these two views.
        ClickUtils.applySingleDebouncing(
                new View[]{this.binding.searchIcon, this.binding.searchContainer},
                view -> clearSearchText(view));
        this.binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
    }

    @Override
    public void initData() {
        super.initData();
        int colorBg = ContextCompat.getColor(this.appContext, R.color.grey_F8);
        this.binding.srlCommonBinding.rvList.setBackgroundColor(colorBg);
        this.binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(this.appContext));
        // The adapter renders viewModel.getItems(), so rows show whatever list the view model
        // loads for the current keyword and page.
        new SrlCommonPart(this.appContext, this.hostActivity, this.viewModel).setFooterGrey(true).setMult(false).setEnableRefresh(true).setEnableLoadMore(true).setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvPostsMyArchiveGameBinding, BaseVM, AppJson>(R.layout.item_rv_posts_my_archive_game, this.viewModel.getItems(), true) {
            @Override
            @SuppressLint({"NonConstantResourceId"})
            public void onBindItemView(final BaseBindingViewHolder<ItemRvPostsMyArchiveGameBinding> holder, final AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                final ItemRvPostsMyArchiveGameBinding bindingAdapter = holder.getBinding();
                ViewUtils.setLabel(bindingAdapter.gameTitleText, appJson.getTitle(), appJson.getTitleColor());
                ViewUtils.setupGameLabels(appJson.getCategories(), bindingAdapter.gameLabelBinding);
                ViewUtils.setupGameProperties(appJson.getProperties(), bindingAdapter.gamePropertiesBinding);
                // Global debouncing means one burst of taps across any rows opens at most one
                // archive screen.
                ClickUtils.applyGlobalDebouncing(bindingAdapter.rootLayout, view -> openPostsArchive(appJson, view));
            }

            private void openPostsArchive(AppJson appJson, View v) {
                Intent intent = new Intent(this.context, (Class<?>) PostsArchiveActivity.class);
                intent.putExtra("appId", appJson.getId());
                // Launching through this activity's launcher is what routes the returned result to
                // handleResult.
                PostsArchiveGameActivity.getResultLauncher(PostsArchiveGameActivity.this).launch(intent);
            }
        }).attachBinding(this.binding.srlCommonBinding);
        this.binding.srlCommonBinding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(this.appContext, R.color.grey_F5)));
        // Paging is set to page 1 before the first load, so the initial request starts from the
        // top.
        this.viewModel.getPage().set(1);
        this.viewModel.loadGames();
    }

    /**
     * Static accessor that lets the anonymous adapter reach the launcher field.
     */
    public static ActivityResultLauncher getResultLauncher(PostsArchiveGameActivity postsArchiveGameActivity) {
        return postsArchiveGameActivity.resultLauncher;
    }

    public static ViewDataBinding getDataBinding(PostsArchiveGameActivity postsArchiveGameActivity) {
        return postsArchiveGameActivity.binding;
    }

    public static ViewDataBinding getViewBinding(PostsArchiveGameActivity postsArchiveGameActivity) {
        return postsArchiveGameActivity.binding;
    }

    public static void searchKeyword(PostsArchiveGameActivity postsArchiveGameActivity, String content) {
        postsArchiveGameActivity.doSearch(content);
    }
}
