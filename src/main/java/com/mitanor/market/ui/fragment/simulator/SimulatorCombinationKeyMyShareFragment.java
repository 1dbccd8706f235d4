/*
 * Shows the shared combination keys that SimulatorShareCombinationKeyVM fetches for one app id.
 * Refresh and load-more are switched off, so the list loads once on view ready and again only
 * through refreshList. Each row has use and delete buttons, and each shows a warning dialog with
 * the action as its callback. Use hands the row's embedded key to the listener. Delete asks the
 * view model to remove the share by id; once it reports back, this fragment refetches the list and
 * notifies the listener. The app id must reach the view model in onCreate2, before the first fetch
 * in onViewReady.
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
import com.mitanor.market.databinding.ItemRvSimulatorMyShareCombinationKeyBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorShareCombinationKeyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;
public class SimulatorCombinationKeyMyShareFragment extends BaseFragment<FragmentSimulatorShareCombinationKeyBinding, SimulatorShareCombinationKeyVM> {

    public SrlCommonPart refreshPart;
    /**
     * May be null; both row actions check it before calling.
     */
    public ShareCombinationKeyListener listener;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "appId" key must match the one the manager writes; without arguments the view
            // model's app id is left as it was.
            viewModel.setAppId(arguments.getInt("appId"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_share_combination_key;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clRoot);
        // Pins the empty-state view to both parent edges and sets its bias to 0.75, which places
        // it three quarters of the way down the root instead of centred.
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
        // The cast assumes the view model is a SrlCommonVM. The part is only built here;
        // onViewReady configures it and attaches it, so it must not be used earlier.
        refreshPart = new SrlCommonPart(context, activity, (SrlCommonVM) viewModel)
                .setFooterBgResId(R.color.transparent_fixed);
        // The footer may be absent, so styling is skipped when getRefreshFooter returns null.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setPrimaryColorId(R.color.transparent_fixed);
            footer.setTextNothing("暂无更多组合键");
            footer.setTextSizeTitle(12.0f);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // With refresh and load-more both off the list never pages; its only loads are the fetch
        // below and refreshList.
        refreshPart.setFooterGrey(true)
                .setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvSimulatorMyShareCombinationKeyBinding, BaseVM, SimulatorShareCombinationKeyInfo>(R.layout.item_rv_simulator_my_share_combination_key, viewModel.getItems(), true) {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorMyShareCombinationKeyBinding> holder, SimulatorShareCombinationKeyInfo keyInfo, int position) {
                        super.onBindItemView(holder, keyInfo, position);
                        // This local binding belongs to the row and shadows the fragment's binding
                        // field inside this method.
                        ItemRvSimulatorMyShareCombinationKeyBinding binding = holder.getBinding();
                        // The click handler is reapplied on every bind, so its lambdas capture the
                        // keyInfo of the row this holder shows now.
                        ClickUtils.applyGlobalDebouncing(new View[]{
                                binding.useButton,
                                binding.deleteButton
                        }, view -> {
                            int id = view.getId();
                            if (id == R.id.idIvDelete) {
                                CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否取消分享?", "取消", "确定", () -> deleteKey(keyInfo));
                            } else if (id == R.id.idIvUse) {
                                CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否使用该组合键?", "取消", "确定", () -> useKey(keyInfo));
                            }
                        });
                    }

                    /**
                     * 删除组合键
                     */
                    private void deleteKey(SimulatorShareCombinationKeyInfo keyInfo) {
                        // The result value is not inspected: reaching onResult refetches this list
                        // and then tells the listener, which in the manager reloads the all-shares
                        // page.
                        SimulatorCombinationKeyMyShareFragment.this.viewModel.deleteKey(keyInfo.getId(), new app.simulator.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                //重新请求数据
                                refreshList();
                                if (listener != null)
                                    listener.onKeyDeleted();
                            }
                        });
                    }

                    /**
                     * 使用组合键
                     */
                    private void useKey(SimulatorShareCombinationKeyInfo keyInfo) {
                        // Passes the share's embedded key, not the share record, so the receiver
                        // gets a SimulatorCoreKeyboardInfo.
                        if (listener != null)
                            listener.onKeyUse(keyInfo.getHotKey());
                    }
                })
                .attachBinding(binding.srlCommon);
        binding.srlCommon.rvList.addItemDecoration(new MultiTypeItemDecoration());
        // The page is reset to 1 before the first fetch.
        viewModel.getPage().set(1);
        viewModel.fetchKeyList();
    }

    /**
     * 设置监听
     */
    public void setOnCombinationKeyListener(ShareCombinationKeyListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Refetches with the view model's current page; onViewReady set it to 1 and nothing here
        // changes it.
        viewModel.fetchKeyList();
    }

    /**
     * Lets the host add a chosen shared key to its editing page and react when a share is deleted.
     */
    public interface ShareCombinationKeyListener {
        void onKeyUse(SimulatorCoreKeyboardInfo keyboardInfo);

        void onKeyDeleted();
    }
}
