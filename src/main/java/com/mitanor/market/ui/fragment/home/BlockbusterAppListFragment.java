/*
 * Shows a paged list of AppJsonOfficial items, each row with a title label and a name, opening the
 * detail page on a tap and with no download button. initView sets the view model type to 1001 and
 * creates the SrlCommonPart. onLazyLoad later configures that part with the adapter, so initView
 * has to run first.
 */
package com.mitanor.market.ui.fragment.home;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvBlockbusterAppBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.BlockbusterAppListVM;

import viewmodel.BaseVM;

public class BlockbusterAppListFragment extends BaseFragment<FragmentNewGameGlanceBinding, BlockbusterAppListVM> {
    /**
     * Created in initView and dereferenced in onLazyLoad; it stays null until initView runs.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Rows use the plain binding adapter and bind no download helper.
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvBlockbusterAppBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_blockbuster_app, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvBlockbusterAppBinding> holder, AppJsonOfficial appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvBlockbusterAppBinding binding = holder.getBinding();

                        // 设置标签名称和宽度
                        ViewUtils.setLabelWithSizes(binding.appTitle, appJson.getTitle(), appJson.getTitleColor(), 12.0F, 12.0F);
                        // 需要设置大小字体之后先刷新布局才能获得到所占宽度
                        binding.titleEnd.post(() -> {
                            // Here the name shares titleEnd with the label only. Example: titleEnd
                            // 500 px and a label of 90 px give appName a max width of 410 px, or
                            // 500 px when the title is empty.
                            int labelSize = binding.appTitle.getMeasuredWidth();
                            if (labelSize > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                                labelSize = 0;
                            }
                            binding.appName.setMaxWidth(binding.titleEnd.getMeasuredWidth() - labelSize);
                        });

                        // Debounced globally, so a fast double tap opens the detail page once.
                        ClickUtils.applyGlobalDebouncing(binding.root, view -> {
                            NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                        });
                    }
                })
                .attachBinding(binding.srlCommon);
        // The loading page is shown before loadData, just as onRetry shows it before resetPaging.
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.getType().set(1001);
        srlCommonPart = new SrlCommonPart(context, activity, hostFragment,
                viewModel);
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }
}
