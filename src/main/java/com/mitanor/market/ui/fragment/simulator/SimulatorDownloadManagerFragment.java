/*
 * Shows the running simulator download tasks as rows of (app, Long) pairs held in the view model,
 * loaded by `loadTasks` on lazy load. Each bind creates a `SimulatorDlManagerHelper`, stores it as
 * the row's root view tag and releases it through `unBind` when the row is recycled. The `holders`
 * map points from an app id to its latest holder, so event-bus handlers can find that row's helper
 * and refresh it. A long press on a row's logo or body asks for confirmation, then the helper
 * deletes the download group. Its callback removes the matching row, recomputes the empty flags
 * and posts a cancel tag, while a separate bus event removes rows by app id.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadingBinding;
import com.mitanor.market.download.SimulatorDlManagerHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorDownloadMangerVM;
import com.mitanor.market.widget.CommonDialogs;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;
public class SimulatorDownloadManagerFragment extends BaseFragment<FragmentSimulatorDownloadManagerBinding, SimulatorDownloadMangerVM> {

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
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
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadTasks();
    }

    @Override
    public void initView() {
        super.initView();

        // Load-more is disabled, and the adapter is built over the view model's item list of (app,
        // Long) pairs.
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorDownloadingBinding, BaseVM<?>, Pair<AppJsonSimulator, Long>>(R.layout.item_rv_simulator_downloading, viewModel.getItems(), false) {

                    // Only a callback reporting this app's id removes a row. It removes the
                    // row currently holding this app's id, then recomputes the empty and
                    // has-data flags from the view model list.
                    private void deleteTask(SimulatorDlManagerHelper helper, AppJsonSimulator app, int position) {
                        helper.deleteDownloadGroupTask(integer -> {
                            if (integer == app.getId()) {
                                // The row is found by id when the callback runs, because its index
                                // can change between binding and deletion.
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).first != null && items.get(i).first.getId() == app.getId()) {
                                        items.remove(i);
                                        break;
                                    }
                                }
                                // The whole list is refreshed instead of a single position, since
                                // the removed index is not tracked.
                                SimulatorDownloadManagerFragment.this.binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
                                // The empty and has-data flags are read from the view model list
                                // after the removal.
                                SimulatorDownloadManagerFragment.this.viewModel.getShowEmpty().set(SimulatorDownloadManagerFragment.this.viewModel.getItems().size() == 0);
                                SimulatorDownloadManagerFragment.this.viewModel.getHasData().set(SimulatorDownloadManagerFragment.this.viewModel.getItems().size() > 0);
                                // Posted only when the callback's id matched this app, carrying
                                // that app id.
                                BusUtils.post("cancelSimulatorDownloadNotifyTag", app.getId());
                            }
                        });
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvSimulatorDownloadingBinding> holder) {
                        super.onViewRecycled(holder);
                        ItemRvSimulatorDownloadingBinding binding = holder.getBinding();
                        if (binding != null) {
                            // Releases the helper created in onBindItemView so it stops driving a
                            // view that is about to be reused.
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof SimulatorDlManagerHelper) {
                                ((SimulatorDlManagerHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }

                    @Override
                    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvSimulatorDownloadingBinding> holder, Pair<AppJsonSimulator, Long> item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorDownloadingBinding binding = holder.getBinding();
                        AppJsonSimulator app = item.first;
                        CommonBindingAdapter.loadRoundedImageDefault(
                                binding.appLogo,
                                app.getLogo(),
                                ContextCompat.getDrawable(binding.appLogo.getContext(),
                                        R.drawable.icon_default),
                                SizeUtils.dp2px(16.0F));
                        if (TextUtils.isEmpty(app.getWatermarkUrl())) {
                            binding.gameModIcon.setVisibility(View.GONE);
                        } else {
                            CommonBindingAdapter.loadImage(
                                    binding.gameModIcon,
                                    app.getWatermarkUrl(),
                                    ContextCompat.getDrawable(binding.gameModIcon.getContext(),
                                            R.drawable.icon_default));
                            binding.gameModIcon.setVisibility(View.VISIBLE);
                        }
                        binding.appTitle.setText(app.getName());

                        // A new helper is created on every bind; the tag lets onViewRecycled and
                        // the bus handlers retrieve it.
                        SimulatorDlManagerHelper helper = new SimulatorDlManagerHelper();
                        helper.bind(binding, app);
                        holder.getBinding().getRoot().setTag(helper);
                        // The latest holder bound for an app id is stored; a rebound holder's
                        // previous entry is removed.
                        BaseBindingViewHolder.putLatest(holders, app.getId(), holder);
                        // The logo and the row body both open the same confirmation, and returning
                        // true consumes the long press.
                        binding.appLogo.setOnLongClickListener(v -> {
                            confirmDelete(position, binding, helper, app);
                            return true;
                        });
                        binding.rootLayout.setOnLongClickListener(v -> {
                            confirmDelete(position, binding, helper, app);
                            return true;
                        });
                    }

                    public final void confirmDelete(int position, ItemRvSimulatorDownloadingBinding binding, SimulatorDlManagerHelper helper, AppJsonSimulator app) {
                        // deleteTask runs only if the user confirms the dialog.
                        CommonDialogs.showSimpleWarning(binding.rootLayout.getContext(),
                                "是否确定删除该下载任务?",
                                () -> deleteTask(helper, app, position));
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }


    /**
     * Maps app id to a bound view holder so bus events can reach a row's helper. Entries are
     * removed only when their holder is rebound.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        return holders;
    }

    @BusUtils.Bus(tag = "simulator_download_list_remove_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void removeDownloadTask(Pair<AppJsonSimulator, Long> pair) {
        // Events with no pair or no app are ignored.
        if (pair == null || pair.first == null) {
            return;
        }

        int position = -1;
        // Matches by app id; rows whose pair has a null app are skipped.
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            AppJson j = ((Pair<AppJsonSimulator, Long>) viewModel.getItems().get(i)).first;
            if (j == null) {
                continue;
            }
            if (j.getId() == pair.first.getId()) {
                position = i;
                break;
            }
        }
        // If no row matches, the list and flags are left unchanged.
        if (position >= 0) {
            viewModel.getItems().remove(position);
            binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
        }
    }

    @BusUtils.Bus(tag = "simulator_download_register_sticky_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorDownloadRegisterSticky(Integer appId) {
        // Sticky, so an event posted before this fragment registered is still delivered. Ids with
        // no bound row are ignored.
        if (holders.indexOfKey(appId) < 0) {
            return;
        }
        BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(appId);
        if (holder == null) {
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        if (binding == null) {
            return;
        }

        // Only a helper stored by onBindItemView is refreshed, and it receives the app id.
        if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof SimulatorDlManagerHelper) {
            ((SimulatorDlManagerHelper) binding.getRoot().getTag()).refreshDownloadRegister(appId);
        }
    }

    @BusUtils.Bus(tag = "simulator_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorExtractRegister(Integer gameId) {
        // Same lookup as the sticky handler: unknown ids, null holders and null bindings stop
        // here.
        if (holders.indexOfKey(gameId) < 0) {
            return;
        }
        BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(gameId);
        if (holder == null) {
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        if (binding == null) {
            return;
        }

        // Refreshes the row's helper without passing the id, unlike the sticky download-register
        // handler.
        if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof SimulatorDlManagerHelper) {
            ((SimulatorDlManagerHelper) binding.getRoot().getTag()).refreshBusRegister();
        }
    }
}
