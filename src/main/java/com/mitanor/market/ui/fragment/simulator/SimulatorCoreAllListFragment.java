/*
 * Lists simulator cores with a per-row download button and lets the user uninstall a core by
 * tapping its row. Each bound row gets a fresh ItemSimulatorCoreDownloadHelper, stored as the row
 * root's tag so that onViewRecycled can find it and unbind it. Aria download callbacks are
 * registered for this fragment in onCreate2 and unregistered in onDestroyView. A successful
 * uninstall posts the "refresh_installed_core_list_TAG" bus event, which
 * SimulatorCoreInstalledListFragment handles by reloading its list.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorCoreDownloadBinding;
import com.mitanor.market.download.ItemSimulatorCoreDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorBiosBean;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.simulator.vm.SimulatorCoreManagerVM;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.widget.CommonDialogs;

import annotation.NotNull;

import viewmodel.BaseVM;

public class SimulatorCoreAllListFragment extends BaseFragment<FragmentSimulatorDownloadManagerBinding, SimulatorCoreManagerVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registration is paired with unRegister in onDestroyView; both must stay so Aria stops
        // delivering download events to this fragment after its view is gone.
        Aria.download(this).register();
        Bundle bundle = this.getArguments();
        // Without a "tab_index" argument the view model keeps its default load mode.
        if (bundle != null && bundle.containsKey("tab_index")) {
            viewModel.setLoadMode(bundle.getInt("tab_index"));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Data loads only when the fragment first becomes visible; the loading page shows until
        // resetPaging's results arrive.
        showLoadingPage();
        viewModel.resetPaging();
    }


    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more is turned off, so the whole core list comes from a single reset-paging
        // request.
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorCoreDownloadBinding, BaseVM<?>, SimulatorCoreBean>(R.layout.item_rv_simulator_core_download, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorCoreDownloadBinding> holder, SimulatorCoreBean bean, int position) {
                        super.onBindItemView(holder, bean, position);
                        ItemRvSimulatorCoreDownloadBinding binding = holder.getBinding();
                        // A new helper is created on every bind; tagging the root with it is what
                        // lets unbindHolder release it once the view is recycled.
                        ItemSimulatorCoreDownloadHelper downloadHelper = new ItemSimulatorCoreDownloadHelper();
                        downloadHelper.bind(binding.downloadButton, bean);
                        binding.getRoot().setTag(downloadHelper);
                        // The whole row is the click target, but onUninstallClick acts only for
                        // certain core states.
                        binding.rootLayout.setOnClickListener(v -> onUninstallClick(downloadHelper, binding, bean, v));
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvSimulatorCoreDownloadBinding> holder) {
                        super.onViewRecycled(holder);
                        // Releases the helper that was tagged during bind so the recycled view
                        // stops receiving updates for the previous core.
                        unbindHolder(holder);
                    }

                    private void onUninstallClick(ItemSimulatorCoreDownloadHelper downloadHelper, ItemRvSimulatorCoreDownloadBinding binding, SimulatorCoreBean bean, View v) {
                        // Only core states 1, 11 and 10 offer uninstall; in any other state a tap
                        // does nothing.
                        if (downloadHelper.getCoreState() == 1
                                || downloadHelper.getCoreState() == 11
                                || downloadHelper.getCoreState() == 10) {
                            CommonDialogs.showSimpleWarning(binding.rootLayout.getContext(), "是否确定卸载该核心?", () -> {
                                uninstallCore(bean, downloadHelper);
                            });
                        }
                    }

                    private void uninstallCore(SimulatorCoreBean coreBean, ItemSimulatorCoreDownloadHelper downloadHelper) {
                        // The file name is read before any removal, so the core file path can
                        // still be built after the core's record is dropped.
                        String fileName = coreBean.getFileName();
                        SimulatorCoreDataManager.INSTANCE.removeCore(coreBean.getCoreName());
                        // For each BIOS entry, the BIOS file is deleted and its record is removed;
                        // an empty BIOS list skips this step entirely, including the psp folder
                        // delete.
                        for (SimulatorBiosBean simulatorBiosBean : coreBean.getSimulatorBiosList()) {
                            // A psp core deletes the whole PPSSPP folder under the app's files
                            // directory, not a single BIOS file, and does so again on every pass
                            // of this loop.
                            if (TextUtils.equals(coreBean.getCoreDirName(), "psp")) {
                                //往ppsspp内放的基础bios 文件夹 全删
                                FileUtils.delete(MyApp.getInstance().getFilesDir().getAbsolutePath() + "/system/PPSSPP");
                            } else {
                                FileUtils.delete(GameConfigFactory.getBiosFilePath(simulatorBiosBean.getBiosPath(),
                                        coreBean.getSystemDir(), coreBean.getCoreDirName(), simulatorBiosBean.getFileName()));
                            }
                            BiosDataManager.INSTANCE.removeBios(simulatorBiosBean.getBiosName());
                        }
                        // The download group task is removed before the core file is deleted,
                        // whatever the outcome of that deletion.
                        downloadHelper.deleteGroupTaskById();
                        boolean isDelete = FileUtils.delete(GameConfigFactory.getCorePath(fileName));
                        // If the core file cannot be deleted, the failure toast shows, but the
                        // core and BIOS records removed above are not restored.
                        if (isDelete) {
                            downloadHelper.setDownloadText(8);
                            // Tells the installed-core list to reload, so the uninstalled core
                            // drops off that tab.
                            BusUtils.post("refresh_installed_core_list_TAG");
                            ToastUtils.showShort("卸载成功");
                        } else {
                            ToastUtils.showShort("卸载失败");
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Aria.download(this).unRegister();
    }


    /**
     * Checking the tag's type also covers a null tag, so views bound without a helper are skipped.
     */
    public void unbindHolder(@NotNull BaseBindingViewHolder<ItemRvSimulatorCoreDownloadBinding> holder) {
        ItemRvSimulatorCoreDownloadBinding binding = holder.getBinding();
        if (binding != null) {
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemSimulatorCoreDownloadHelper) {
                ((ItemSimulatorCoreDownloadHelper) binding.getRoot().getTag()).unBind();
            }
        }
    }

    /**
     * Does the same work as the inline bind: creates a helper, binds it to the button and stores
     * it as the root tag for unbindHolder.
     */
    public void bindDownloadHelper(BaseBindingViewHolder<? extends ViewDataBinding> holder, DownloadProgressButton downloadProgressButton, SimulatorCoreBean bean) {
        ItemSimulatorCoreDownloadHelper downloadHelper = new ItemSimulatorCoreDownloadHelper();
        downloadHelper.bind(downloadProgressButton, bean);
        holder.getBinding().getRoot().setTag(downloadHelper);
    }
}
