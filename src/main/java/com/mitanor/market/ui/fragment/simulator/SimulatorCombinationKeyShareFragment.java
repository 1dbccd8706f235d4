/*
 * Shows a pull-to-refresh, paged list of shared combination keys for one app and lets the user
 * apply one. The app id comes from the fragment arguments, and the view model's item list backs
 * the adapter. initView must run before onViewReady, because onViewReady configures the
 * srlCommonPart that initView creates. Tapping a row's use icon opens a confirmation dialog.
 * Confirming passes the row's hot key to whichever CombinationKeyListener the host registered
 * through setOnCombinationKeyListener.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.adapter.decoration.MultiTypeItemDecoration;
import com.mitanor.market.databinding.FragmentSimulatorShareCombinationKeyBinding;
import com.mitanor.market.databinding.ItemRvSimulatorShareCombinationKeyBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorShareCombinationKeyVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;

public class SimulatorCombinationKeyShareFragment
        extends BaseFragment<FragmentSimulatorShareCombinationKeyBinding, SimulatorShareCombinationKeyVM>
{
    /**
     * Built in initView, not at construction, so it stays null until that method has run.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Optional callback; while it is null, a confirmed selection is dropped without effect.
     */
    public CombinationKeyListener combinationKeyListener;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_simulator_share_combination_key;
    }

    @Override
    public int getTitleId()
    {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState)
    {
        super.onCreate2(savedInstanceState);
        // Bundle.getInt returns 0 when "appId" is absent, so a bundle without that key still sets
        // an app id of 0.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            viewModel.setAppId(bundle.getInt("appId"));
        }
    }

    @Override
    public void onViewReady()
    {
        super.onViewReady();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Single-select, with both refresh and load-more on, and the adapter bound directly to
        // viewModel.getItems(), so changes to that list drive what the rows show.
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvSimulatorShareCombinationKeyBinding, BaseVM, SimulatorShareCombinationKeyInfo>(R.layout.item_rv_simulator_share_combination_key, viewModel.getItems(), true)
                {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorShareCombinationKeyBinding> holder, SimulatorShareCombinationKeyInfo data, int position)
                    {
                        super.onBindItemView(holder, data, position);
                        // Global debouncing makes a quick second tap, on this or any other
                        // debounced view, be ignored, so only one confirmation dialog opens.
                        ClickUtils.applyGlobalDebouncing(new View[]{holder.getBinding().ivUse},
                                view -> onUseClick(data, view));
                    }

                    private void onUseClick(SimulatorShareCombinationKeyInfo simulatorShareCombinationKeyInfo, View view)
                    {
                        // The dialog is shown only when the clicked view's id equals R.id.idIvUse;
                        // clicks from any other id do nothing.
                        if (view.getId() == R.id.idIvUse)
                        {
                            // The dialog asks whether to use this combination key, with cancel and
                            // confirm buttons; only confirm runs the lambda.
                            CommonDialogs.showSimulatorWarning(SimulatorCombinationKeyShareFragment.this.context, "温馨提示", "是否使用该组合键?",
                                    "取消", "确定", () ->
                                    {
                                        sendHotKey(simulatorShareCombinationKeyInfo);
                                    });
                        }
                    }

                    private void sendHotKey(SimulatorShareCombinationKeyInfo simulatorShareCombinationKeyInfo)
                    {
                        if (combinationKeyListener != null)
                        {
                            combinationKeyListener.onKeySelected(simulatorShareCombinationKeyInfo.getHotKey());
                        }
                    }
                })
                .attachBinding(binding.srlCommon);
        binding.srlCommon
                .rvList
                .addItemDecoration(new MultiTypeItemDecoration());
        // The load state is set before loadKeys so the first request starts from that state
        // instead of whatever was left over.
        viewModel.getLoadState().set(0);
        viewModel.loadKeys();
    }

    /**
     * Lets the host refresh the list from outside, for example after keys change, by restarting
     * paging in the view model.
     */
    public void reloadData()
    {
        viewModel.resetPaging();
    }

    @Override
    public void initView()
    {
        super.initView();
        binding.srlCommon.rvList
                .setLayoutManager(new LinearLayoutManager(context));
        //noinspection DuplicateExpressions
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clRoot);
        // With both top and bottom tied to the parent, the vertical bias of 0.75 puts the
        // empty-state text three quarters of the way down the root layout instead of centring it.
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.setVerticalBias(R.id.idTvNoData, 0.75f);
        constraintSet.applyTo(binding.clRoot);

        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlCommon.tvNoData.setText("暂无组合键");
        binding.srlCommon.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        // This field is read by onViewReady.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterBgResId(R.color.transparent_fixed);
        // The footer is cast to BfClassicsFooter, and the null check skips footer styling when the
        // refresh layout has no footer.
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (refreshFooter != null)
        {
            refreshFooter.setPrimaryColorId(R.color.transparent_fixed);
            // This text appears once paging reports that no more combination keys are left to
            // load.
            refreshFooter.setTextNothing("暂无更多组合键");
            refreshFooter.setTextSizeTitle(12.0f);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
    }

    public void setOnCombinationKeyListener(CombinationKeyListener listener)
    {
        combinationKeyListener = listener;
    }

    /**
     * The hot key is delivered as a SimulatorCoreKeyboardInfo, taken from the selected row's
     * getHotKey().
     */
    public interface CombinationKeyListener
    {
        void onKeySelected(SimulatorCoreKeyboardInfo coreKeyboardInfo);
    }
}
