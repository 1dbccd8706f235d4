/*
 * Shows a three-column grid of mini games for one category, and each tile launches its mini
 * program when tapped. The category name and an optional type arrive as arguments in onCreate2.
 * changeClassify can later swap them, which resets paging. initView must run before onLazyLoad,
 * because it creates the srlCommonPart that onLazyLoad configures and attaches. The top padding
 * depends on the category: none for "全部" and 15 dp for any other.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniGameClassifyDataListChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameWxClassifyListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
/**
 * <p>
 * 小游戏分类列表
 */
public class MiniGameWxClassifyListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniGameWxClassifyListVM> {

    /**
     * Created in initView and used in onLazyLoad; it stays null until initView has run.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.getKeyword().set(arguments.getString("mini_game_classify_name"));
            if (arguments.containsKey("home_new_game_child_type")) {
                // The type is set only when the argument exists. Because the key is checked first,
                // the default of 0 applies only if the stored value is not an int.
                viewModel.getType().set(arguments.getInt("home_new_game_child_type", 0));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry shows the loading page and restarts paging from the first page.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        srlCommonPart.setMult(false);
        srlCommonPart.setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameClassifyDataListChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_classify_data_list_child, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameClassifyDataListChildBinding> holder, MiniGameAppInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvMiniGameClassifyDataListChildBinding binding = holder.getBinding();
                // Global debouncing stops quick repeated taps from starting several launches.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> onItemClick(item, v));
            }

            private static void onItemClick(MiniGameAppInfo item, View view) {
                WxMiniProgramHelper.getInstance().launchMiniProgram(item);
            }
        });
        srlCommonPart.attachBinding(binding.srlCommon);
        // The loading page stays up until the view model's first load reports back.
        showLoadingPage();
        viewModel.loadData();
    }

    public void changeClassify(String keyword, int type) {
        // Closes any open refresh header or load-more footer, so that state does not carry over to
        // the new category.
        binding.srlCommon.srlRefresh.closeHeaderOrFooter();
        // Same rule as initView: the "全部" category gets no top padding and every other keyword
        // gets 15 dp.
        binding.rootLayout.setPadding(0, TextUtils.equals(keyword, "全部") ? 0 : SizeUtils.dp2px(15.0F), 0, 0);
        showLoadingPage();
        // Keyword and type are both set before resetPaging, so the new first page is requested for
        // the new category.
        viewModel.getKeyword().set(keyword);
        viewModel.getType().set(type);
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setPadding(0, TextUtils.equals(viewModel.getKeyword().get(), "全部") ? 0 : SizeUtils.dp2px(15.0F), 0, 0);
        // With clipping turned off, children can draw into the top padding and past the layout's
        // bounds.
        binding.rootLayout.setClipToPadding(false);//默认true
        binding.rootLayout.setClipChildren(false);//默认true
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);
        // Three columns: nine games fill three full rows.
        binding.srlCommon.rvList.setLayoutManager(new GridLayoutManager(activity, 3));
    }
}
