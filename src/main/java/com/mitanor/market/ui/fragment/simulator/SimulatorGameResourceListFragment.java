package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatListBinding;
import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBinding;
import com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;
import com.mitanor.market.simulator.vm.GameResourceListVM;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.ResourceVersionManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.utils.SharedPrefsManager;

import java.util.ArrayList;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;

/**
 * One tab of the in-game resource manager: the BIOS (archive_type 0), texture (1) or DLC (2)
 * files of the game, from the server merged with the imported ones. A row that is on disk is
 * switched to on click; a row that is not is downloaded through its progress button.
 */
public class SimulatorGameResourceListFragment extends BaseFragment<FragmentSimulatorGameCheatListBinding, GameResourceListVM> {
    public AppJsonSimulator appJson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_cheat_list;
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
        Bundle args = getArguments();
        if (args == null) return;
        viewModel.setSourceType(args.getInt("simulator_source_type", 0));
        viewModel.setLoadType(args.getInt("archive_type", 0));
        appJson = args.getParcelable("app_detail");
        if (appJson != null && appJson.getSimulatorGameBean() != null) {
            viewModel.setGameBean(appJson.getSimulatorGameBean());
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        refreshData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTopHint.setVisibility(View.GONE);
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlBinding.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlBinding.tvNoData.setText("暂无相关资源");
        binding.srlBinding.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));

        new SrlCommonPart<>(context, activity, viewModel).setFooterBgResId(R.color.transparent_fixed)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmulationGameResourceChildBinding, BaseVM<?>, SimulatorResourceInfo>(
                        R.layout.item_rv_emulation_game_resource_child, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvEmulationGameResourceChildBinding> holder, SimulatorResourceInfo info, @SuppressLint("RecyclerView") int position) {
                        super.onBindItemView(holder, info, position);
                        bindResourceRow(holder.getBinding(), info);
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvEmulationGameResourceChildBinding> holder) {
                        super.onViewRecycled(holder);
                        Object tag = holder.getBinding().getRoot().getTag();
                        if (tag instanceof ItemSimulatorGameResourceDownloadHelper) {
                            ((ItemSimulatorGameResourceDownloadHelper) tag).unBind();
                        }
                    }
                })
                .attachBinding(binding.srlBinding);
        showLoadingPage();
        viewModel.resetPaging();
    }

    public final void bindResourceRow(ItemRvEmulationGameResourceChildBinding itemBinding, SimulatorResourceInfo info) {
        itemBinding.setResourceInfo(info);
        String remark = TextUtils.isEmpty(info.getRemark()) ? viewModel.getGameBean().getGameSerial() : info.getRemark();
        itemBinding.tvContent.setText(remark + info.getVersionName() + "(" + AppHelper.formatFileSize(info.getFileInfo().getFileSize()) + ")");

        // A reused row may still carry the helper of its previous item; it is unbound first so its
        // download updates stop reaching this row.
        Object tag = itemBinding.getRoot().getTag();
        if (tag instanceof ItemSimulatorGameResourceDownloadHelper) {
            ((ItemSimulatorGameResourceDownloadHelper) tag).unBind();
        }
        ItemSimulatorGameResourceDownloadHelper downloadHelper = new ItemSimulatorGameResourceDownloadHelper();
        // A finished download (state 1) becomes the active version at once.
        downloadHelper.setDownloadTaskCallback(task -> {
            if (task != null && task.getState() == 1) {
                switchResource(info);
            }
        });
        downloadHelper.setRemoveResourceCallback(app -> refreshData());
        ArrayList<AppJsonSimulator.SimulatorGameFileInfo> fileInfos = new ArrayList<>();
        fileInfos.add(info.getFileInfo());
        if (appJson != null) {
            downloadHelper.bind(itemBinding.dpbGame, appJson, fileInfos);
        }
        itemBinding.getRoot().setTag(downloadHelper);

        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.clRoot, itemBinding.vEnable}, 300,
                view -> onResourceClick(itemBinding, downloadHelper, info));
    }

    private void onResourceClick(ItemRvEmulationGameResourceChildBinding itemBinding, ItemSimulatorGameResourceDownloadHelper downloadHelper, SimulatorResourceInfo info) {
        // The active resource needs nothing.
        if (info.isSelected()) {
            return;
        }
        if (info.isFileExist()) {
            switchResource(info);
            return;
        }
        if (TextUtils.isEmpty(info.getFileInfo().getFileUrl())) {
            ToastHelper.showCenter(getResourceName() + "不存在, 请重新下载");
            return;
        }
        // 11 means the helper is already busy with this file.
        if (downloadHelper.getAppState() == 11) {
            return;
        }
        ToastHelper.showCenter("开始准备下载" + getResourceName() + ", 请稍等...");
        itemBinding.dpbGame.performClick();
    }

    /**
     * Makes the resource the active one off the main thread, then reloads the list so the check
     * marks follow. A ps2 BIOS is chosen by file name in the "Filenames/BIOS" setting; a texture or
     * DLC version is activated under its resource key as "serial_versionCode".
     */
    public final void switchResource(SimulatorResourceInfo info) {
        showLoadingPage();
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                AppJsonSimulator.SimulatorGameBean gameBean = viewModel.getGameBean();
                String coreType = gameBean.getCoreType();
                int type = viewModel.getLoadType();
                if (type == 0) {
                    if (!TextUtils.equals("ps2", coreType)) {
                        return true;
                    }
                    SettingsPrefs.getInstance().putString("Filenames/BIOS", info.getFileInfo().getFileName());
                    return true;
                }
                String serial = ResourceHelper.resolveGameSerial(gameBean.getGameSerial(), "");
                if (TextUtils.isEmpty(serial)) {
                    serial = ResourceHelper.getGameSerialOrId(coreType, info.getFileInfo().getFileName());
                }
                String rootDir = ResourceHelper.resolveResourceDir(type, coreType);
                String key = ResourceHelper.buildResourceKey(type, coreType, viewModel.getSourceType(),
                        viewModel.computeUserSeed(), gameBean.getAppId());
                String version = serial + "_" + info.getVersionCode();
                if (!ResourceVersionManager.prepareVersion(rootDir, serial, version, key)) {
                    return false;
                }
                return SharedPrefsManager.getInstance().putString2(key, version);
            }

            @Override
            public void onSuccess(Boolean result) {
                showSuccess(null);
                ToastHelper.showIfNotEmpty(getResourceName() + (Boolean.TRUE.equals(result) ? "切换成功" : "切换失败"));
                refreshData();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                showSuccess(null);
                ToastHelper.showIfNotEmpty(getResourceName() + "切换失败");
            }
        });
    }

    public final String getResourceName() {
        int type = viewModel.getLoadType();
        return type == 0 ? "BIOS文件" : (type == 1 ? "纹理包" : "DLC包");
    }

    /**
     * Reloads the tab from the first page, e.g. after an import into this resource type.
     */
    public void refreshData() {
        viewModel.resetPaging();
    }
}
