/*
 * Shows shared resources as a category list next to a paged, pull-to-refresh resource list,
 * filtered by the chosen category and by a hot or latest sort. initView binds the category adapter
 * and the two sort tabs. onLazyLoad later attaches the resource adapter through SrlCommonPart and
 * asks the view model for the categories. A category click and a sort click end the same way: the
 * new filter goes into the view model, then the loading page shows, a refresh starts and paging
 * resets. currentPosition is the shared state that lets a click clear the previously selected
 * category row.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResClassifyBinding;
import com.mitanor.market.databinding.ItemRvUpResClassifyAppBinding;
import com.mitanor.market.databinding.ItemRvUpResClassifyNewBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpResClassifyVM;
import com.kingja.loadsir.core.LoadSir;

import viewmodel.BaseVM;
public class UpResClassifyFragment extends BaseFragment<FragmentUpResClassifyBinding, UpResClassifyVM> {
    /**
     * Index of the selected row in the category adapter. It starts at 0 as an int field default,
     * and only toggleSelect changes it after reading it to unselect the previous row.
     */
    public int currentPosition;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_classify;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // binding is read only after super.onCreateView has run, so the call order here matters.
        return binding.getRoot();
    }

    @Override
    public void initLoadService(View view) {
        // 仅首次注册 LoadSir，随后直接显示内容
        if (loadService == null) {
            // A retry from a LoadSir status page goes through retryLoad to the inherited onRetry.
            // Only contentLayout is wrapped, so the tabs and category list outside it stay
            // visible.
            loadService = LoadSir.getDefault().register(binding.contentLayout, v -> retryLoad(v));
        }
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    private void retryLoad(View v) {
        onRetry();
    }

    /**
     * Both sort tabs share this handler. The latest tab maps to the view model's kind id, and the
     * only other registered view, the hot tab, maps to its type id. The view id is passed on so
     * updateSort can set each tab's checked state.
     */
    private void onSortClick(View v) {
        int id = v.getId();
        if (id == R.id.idTvLatest) {
            updateSort(viewModel.getKindId(), id);
        } else {
            updateSort(viewModel.getTypeId(), id);
        }
    }

    public final void updateSort(int sort, int id) {
        // Clicking the sort already in effect returns early, so it causes no extra refresh or
        // paging reset.
        if (viewModel.getPageType().get() == sort) {
            return;
        }
        viewModel.getPageType().set(sort);
        // Exactly one tab ends up checked, because each state is derived from the same clicked id.
        binding.hotTab.setChecked(id == R.id.idTvHot);
        binding.latestTab.setChecked(id == R.id.idTvLatest);
        // These last three steps are the same ones that end toggleSelect. The view model already
        // holds the new page type before the refresh is triggered.
        showLoadingPage();
        binding.srlCommon.srlRefresh.autoRefresh();
        viewModel.resetPaging();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onLazyLoad() {
        super.onLazyLoad();

        // The part links the view model's items to the pull-to-refresh widget once attachBinding
        // is called on it below.
        SrlCommonPart rfsPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
        BaseRecylerViewBindingAdapter<ItemRvUpResClassifyAppBinding, BaseVM, UpResInfo>
                stringBaseRecylerViewBindingHelper = new BaseRecylerViewBindingAdapter<ItemRvUpResClassifyAppBinding, BaseVM, UpResInfo>(R.layout.item_rv_up_res_classify_app, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResClassifyAppBinding> holder, UpResInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvUpResClassifyAppBinding binding = holder.getBinding();
                // The step is posted so that the views are measured first. The version's max width
                // is the name width minus the size width minus 11dp. For example, 300px minus 80px
                // minus 22px (11dp at density 2) gives 198px.
                binding.tvAppVersion.post(() -> adjustNameWidth(binding));
                // Tapping a row opens the detail screen with that resource's id. Global debouncing
                // drops rapid repeat taps.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(item, v));
            }

            private void openDetail(UpResInfo item, View v) {
                UpResDetailActivity.start(item.getId());
            }

            private void adjustNameWidth(ItemRvUpResClassifyAppBinding binding) {
                binding.tvAppVersion.setMaxWidth(binding.tvAppName.getMeasuredWidth() - binding.tvAppSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F));
            }
        };
        rfsPart.setFooterGrey(true)
                .setMult(false)
                .setRecyclerAdapter(stringBaseRecylerViewBindingHelper)
                .attachBinding(binding.srlCommon);
        showLoadingPage();

        // Requests the category list, which feeds the adapter bound in initView.
        viewModel.loadClassify();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // The cast expects the layout's refresh footer to be a BfClassicsFooter. The null check
        // covers only a missing footer.
        BfClassicsFooter rsrlFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (rsrlFooter != null) {
            rsrlFooter.setTextNothing("暂无其它资源~");
            rsrlFooter.setTextSizeTitle(14.0F);
            rsrlFooter.setAccentColorId(R.color.black_9);
        }


        binding.classifyList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResClassifyNewBinding, BaseVM<?>, WelfareOnlineGameClassify>(R.layout.item_rv_up_res_classify_new,
                viewModel.getClassifyList(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResClassifyNewBinding> holder, WelfareOnlineGameClassify item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvUpResClassifyNewBinding binding = holder.getBinding();
                // A row with a positive parent id is a child category. It shows only classifyView
                // on a grey background, while parent rows show only parentClassifyView.
                if (item.getParentId() > 0) {
                    binding.classifyView.setTag(item.getId());
                    binding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.color.grey_F8));
                    binding.parentClassifyView.setVisibility(View.GONE);
                    binding.classifyView.setVisibility(View.VISIBLE);
                } else {
                    binding.parentClassifyView.setTag(item.getId());
                    // The parent row at position 0 gets the white shape with rounded top corners,
                    // and later parent rows get plain white.
                    binding.rootLayout.setBackground(ContextCompat.getDrawable(context, position == 0 ? R.drawable.shape_bg_white_top_7 : R.color.white));
                    int iconId = R.drawable.ic_up_classify_game;
                    // Ids 1 and 2 each pick their own icon pair, switching on isSelected. Any
                    // other id keeps the unchecked game icon even when selected.
                    switch (item.getId()) {
                        case 1:
                            iconId = item.isSelected() ? R.drawable.ic_up_classify_game_checked : R.drawable.ic_up_classify_game;
                            break;
                        case 2:
                            iconId = item.isSelected() ? R.drawable.ic_up_classify_soft_checked : R.drawable.ic_up_classify_soft;
                            break;
                    }
                    binding.parentClassifyView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconId),
                            null, null, null);
                    binding.parentClassifyView.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.green_31BC63 : R.color.black_3));
                    binding.classifyView.setVisibility(View.GONE);
                    binding.parentClassifyView.setVisibility(View.VISIBLE);
                }

                // Both views get the same listener, but only one of them is visible per row. That
                // is why a click on either row type reaches toggleSelect.
                ClickUtils.applySingleDebouncing(new View[]{binding.parentClassifyView, binding.classifyView}, view -> toggleSelect(item, position, view));


            }

            private void toggleSelect(WelfareOnlineGameClassify item, int position, View view) {
                // Clicking the row that is already selected returns here, so it triggers no
                // reload.
                if (item.isSelected()) return;
                // The bounds check protects against an empty or shrunken list, since
                // currentPosition starts at 0 before anything was selected.
                if (currentPosition >= 0 && currentPosition < items.size()) {
                    WelfareOnlineGameClassify prevItem = items.get(currentPosition);
                    if (prevItem != null && prevItem.isSelected()) {
                        prevItem.setSelected(false);
                        // The item is written back into the view model's list at the same index
                        // and redrawn, so its unselected icon and color show.
                        UpResClassifyFragment.this.viewModel.getClassifyList().set(currentPosition, prevItem);
                        notifyItemChanged(currentPosition);
                    }
                }
                // 设置当前点击的分类为选中状态
                item.setSelected(true);
                UpResClassifyFragment.this.viewModel.getClassifyList().set(position, item);
                notifyItemChanged(position);
                currentPosition = position;

                // A new category always loads with the hot sort. If latest was active, both tabs
                // and the page type are switched back to hot before the refresh.
                if (!binding.hotTab.isChecked()) {
                    binding.hotTab.setChecked(true);
                    binding.latestTab.setChecked(false);
                    UpResClassifyFragment.this.viewModel.getPageType().set(UpResClassifyFragment.this.viewModel.getTypeId());
                }
                // The selected category is set before the refresh starts, so the reload uses the
                // new filter.
                UpResClassifyFragment.this.viewModel.getSelectedClassify().set(item);
                showLoadingPage();
                binding.srlCommon.srlRefresh.autoRefresh();
                UpResClassifyFragment.this.viewModel.resetPaging();
            }
        });


        // Both sort tabs go through onSortClick, with global debouncing against repeated taps.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.hotTab, binding.latestTab}, view -> onSortClick(view));
    }
}
