/*
 * Shows a paged list of mini games with tag labels, and each row opens its mini program when
 * tapped. The category name and an optional type come from arguments in onCreate2. initView
 * applies 20 dp side padding and creates srlCommonPart. onLazyLoad then gives it a single-type
 * adapter and loads the first page behind the loading page. Because onLazyLoad uses srlCommonPart,
 * initView must run first.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameWxListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * <p>
 * 小游戏列表页面
 */
public class MiniGameWxListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniGameWxListVM> {

    /**
     * Created in initView and configured in onLazyLoad; it stays null until initView has run.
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
                // Because the key's presence is checked first, the 1004 default applies only if
                // the stored value is not an int.
                viewModel.getType().set(arguments.getInt("home_new_game_child_type", 1004));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry shows the loading page and restarts paging from the first page.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        srlCommonPart.setMult(false);
        srlCommonPart.setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_list_tags, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameListTagsBinding> holder, MiniGameAppInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvMiniGameListTagsBinding binding = holder.getBinding();
                // Each tag string becomes a ClassifyInfo holding only that name; three tags give
                // three labels in the same order.
                List<ClassifyInfo> labels = new ArrayList<>();
                for (int i = 0; i < item.getTags().size(); i++) {
                    ClassifyInfo gamesBean = new ClassifyInfo();
                    gamesBean.setName(item.getTags().get(i));
                    labels.add(gamesBean);
                }
                ViewUtils.setupGameLabels(labels, binding.gameLabel);
                // Global debouncing stops quick repeated taps from starting several launches.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout}, v -> onItemClick(item, v));
            }

            private static void onItemClick(MiniGameAppInfo item, View view) {
                WxMiniProgramHelper.getInstance().launchMiniProgram(item);
            }
        });
        // The adapter and single-type mode are set before attaching, so the attached list binds
        // rows with them.
        srlCommonPart.attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        int padding = SizeUtils.dp2px(20.0F);
        // 20 dp is turned into pixels for the current density and applied to the left and right
        // only, for example 60 px each at density 3.0.
        binding.rootLayout.setPadding(padding, 0, padding, 0);
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);
    }
}
