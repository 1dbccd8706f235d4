package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogNetplayGameLauncherBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

/**
 * 联机游戏启动面板：进入该游戏的联机大厅、创建房间，或本地对战直接开始游戏。
 * The count of open rooms for the game is loaded when the sheet opens.
 */
public class NetplayGameLauncherBottomSheetDialogFragment extends BaseBottomDialogFragment<DialogNetplayGameLauncherBinding, BaseVM<?>> {
    public static final int MODE_LOBBY = 0;
    public static final int MODE_LOCAL_BATTLE = 1;
    public static final int MODE_CREATE_ROOM = 2;

    public AppJsonSimulator appJsonSimulator;
    public int selectedMode = MODE_LOBBY;
    public SimulatorNetplayRepo netplayRepo;

    public static NetplayGameLauncherBottomSheetDialogFragment newInstance(AppJsonSimulator appJsonSimulator) {
        NetplayGameLauncherBottomSheetDialogFragment fragment = new NetplayGameLauncherBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("app_detail", appJsonSimulator);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_netplay_game_launcher;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            appJsonSimulator = args.getParcelable("app_detail");
        }
        netplayRepo = new SimulatorNetplayRepo();
    }

    @Override
    public void initView() {
        super.initView();
        if (appJsonSimulator == null) {
            dismissDialog();
            return;
        }
        binding.title.setText(appJsonSimulator.getName());
        selectMode(selectedMode);
        ClickUtils.applySingleDebouncing(binding.backIcon, v -> dismissDialog());
        ClickUtils.applySingleDebouncing(new View[]{binding.lobbyLayout, binding.localBattleLayout, binding.createRoomLayout}, this::onModeClick);
        ClickUtils.applySingleDebouncing(binding.startButton, v -> onStartClick());
        loadRoomCount();
    }

    private void onModeClick(View view) {
        if (view == binding.localBattleLayout) {
            selectMode(MODE_LOCAL_BATTLE);
        } else if (view == binding.createRoomLayout) {
            selectMode(MODE_CREATE_ROOM);
        } else {
            selectMode(MODE_LOBBY);
        }
    }

    public final void selectMode(int mode) {
        selectedMode = mode;
        binding.lobbyLayout.setSelected(mode == MODE_LOBBY);
        binding.localBattleLayout.setSelected(mode == MODE_LOCAL_BATTLE);
        binding.createRoomLayout.setSelected(mode == MODE_CREATE_ROOM);
    }

    /**
     * Lobby and create room both open this game's room list in the netplay lobby, where rooms are
     * joined or created; local battle starts the game on this device.
     */
    private void onStartClick() {
        if (selectedMode == MODE_LOCAL_BATTLE) {
            Bundle bundle = GameConfigFactory.buildGameConfig(appJsonSimulator).toBundle();
            bundle.putParcelable("app_detail", appJsonSimulator);
            ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST);
            bundle.putInt("appId", appJsonSimulator.getId());
            bundle.putString("series_name", appJsonSimulator.getName());
            ActivityNavigator.startActivity(bundle, NetplayGameLobbyActivity.class);
        }
        dismissDialog();
    }

    /**
     * The loading view shows until the first page of this game's rooms answers; its total is the
     * room count.
     */
    private void loadRoomCount() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("app_id", String.valueOf(appJsonSimulator.getId()));
        netplayRepo.getRoomList(1, params, new ApiSubscriber<BasePageResponseV12<List<SimulatorCreateRoomInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (binding == null) return;
                binding.loadingLayout.setVisibility(View.GONE);
                binding.roomCountText.setVisibility(View.GONE);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<SimulatorCreateRoomInfo>>> response) {
                super.onData(response);
                if (binding == null) return;
                binding.loadingLayout.setVisibility(View.GONE);
                if (response.isSuccess() && response.getData() != null) {
                    binding.roomCountText.setText(response.getData().getTotal() + "个房间");
                    binding.roomCountText.setVisibility(View.VISIBLE);
                } else {
                    binding.roomCountText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netplayRepo != null) {
            netplayRepo.unDisposable();
        }
    }
}
