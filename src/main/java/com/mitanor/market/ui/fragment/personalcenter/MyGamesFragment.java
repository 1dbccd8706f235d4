/*
 * Shows one user's game list in the personal center, choosing from the fragment arguments which
 * list to request and how the shared download list part is set up. onCreate2 stores the list type
 * and an optional profile user id in the view model and decides whether the hide-played switch is
 * shown. onLazyLoad then builds the RecyclerView, attaches a GameDownloadPart and starts the
 * request that matches the type. A bus event lets the owner of a type 108 list hide or restore a
 * game after confirming in a dialog, and onRetry shows the loading page again and resets paging.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentMyGamesBinding;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM;

import java.util.Objects;

public class MyGamesFragment extends BaseFragment<FragmentMyGamesBinding, MyGamesVM> {
    /**
     * List type read from the arguments. 101, 102 and 108 each start a different request in
     * onLazyLoad, and any other value only gets the white background. It stays 0 when the fragment
     * has no arguments bundle at all.
     */
    public int playedType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_games;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 102 is used when the key is absent. The type is pushed to the view model before
            // onLazyLoad issues any request.
            playedType = bundle.getInt("my_game_installed_played_type", 102);
            viewModel.setActionType(playedType);
            // The user id is only overwritten when the key is present, so otherwise the view model
            // keeps whatever id it already had.
            if (bundle.containsKey("personal_space_user_id")) {
                int personalUserId = bundle.getInt("personal_space_user_id", 0);
                viewModel.setUserId(personalUserId);
            }
            // 判断是否是自己
            int uid = 0;
            // uid stays 0 when no logged-in user is available, so the comparison below then
            // matches only a view model user id of 0.
            if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                User user = viewModel.getUser().get();
                Objects.requireNonNull(user);
                uid = user.getUserId();
            }
            // The switch shows only for the viewer's own type 108 list. For example, viewing user
            // 7 while logged in as 7 with type 108 gives true, while type 101 or viewing user 8
            // gives false.
            viewModel.getShowHideGamePlayed().set(viewModel.getUserId() == uid && playedType == 108);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        //初始化列表
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // 101 and 108 share one part configured with game type 106 and differ only in the request
        // they send. 102 turns off refresh and load more, so its package list is loaded once.
        switch (playedType) {
            case 101:
            case 108:
                GameDownloadPart<MyGamesVM> part = new GameDownloadPart<>(context, activity, hostFragment, viewModel);
                part.setGameType(106)
                        .attachBinding(binding.includeSrlCommon);
                // The loading page is shown before the request starts, so the LoadSir page is up
                // while the list is fetched.
                showLoadingPage();
                if (playedType == 101) {
                    viewModel.requestGameList();
                } else if(playedType == 108){
                    viewModel.requestInstallList();
                }
                binding.includeSrlCommon.rvList
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                binding.includeSrlCommon.srlRefresh
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 102:
                showLoadingPage();
                GameDownloadPart<MyGamesVM> part2 = new GameDownloadPart<>(context, activity, hostFragment, viewModel);
                part2.setGameType(102)
                        .setEnableLoadMore(false)
                        .setEnableRefresh(false)
                        .attachBinding(binding.includeSrlCommon);
                viewModel.requestPackageList();
                binding.includeSrlCommon.rvList
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                binding.includeSrlCommon.srlRefresh
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
            default:
                binding.includeSrlCommon.rvList
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                binding.includeSrlCommon.srlRefresh
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // The view model is bound to the layout here, so the binding happens only when the base
        // class calls getTitleId.
        binding.setMyGamesVM(viewModel);
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread for every "app_played_hide_tag" post. The appId is carried through
     * to the dialog's OK action.
     */
    @BusUtils.Bus(tag = "app_played_hide_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void hideAppPlayed(int appId) {
        int uid = 0;
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            User user = viewModel.getUser().get();
            Objects.requireNonNull(user);
            uid = user.getUserId();
        }
        // The same owner-and-type-108 check as in onCreate2 is repeated, so an event reaching a
        // fragment that shows another list or another user's list opens no dialog.
        if (playedType == 108 && viewModel.getUserId() == uid) {
            DialogPersonalWarnBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
            MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .cancelOnTouchOutside(false);
            dialogBinding.vLine01.setVisibility(View.GONE);
            dialogBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
            dialogBinding.tvTitle.setTextSize(16);
            // The wording follows the current hide state. When getHideGamePlayed is true the
            // dialog offers to restore the record, otherwise it offers to hide it.
            dialogBinding.tvTitle.setText(viewModel.getHideGamePlayed().get() ? "确定要恢复此款游戏记录吗？" : "确定要隐藏此款游戏记录吗？");
            dialogBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_6));
            dialogBinding.tvMessage.setTextSize(14);
            dialogBinding.tvMessage.setText(viewModel.getHideGamePlayed().get() ? "记录恢复后，此条记录将重新显示在我玩过的列表中。" : "记录隐藏后，其他用户将不会再看到该款游戏信息。");
            materialDialog.setContentView(dialogBinding.getRoot());
            // Single debouncing on both buttons keeps a quick double tap from toggling the record
            // twice.
            ClickUtils.applySingleDebouncing(new View[]{dialogBinding.tvCancel,
                    dialogBinding.tvOk}, v -> onDialogButtonClick(materialDialog, appId, v));
            materialDialog.show();
        }
    }

    /**
     * Either button dismisses the dialog, but only the button with id idTvOk calls toggleHideApp
     * with the event's app id.
     */
    private void onDialogButtonClick(MaterialDialog rlDialog, int id, View v) {
        rlDialog.dismiss();
        if (v.getId() == R.id.idTvOk) {
            viewModel.toggleHideApp(id);
        }
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idScState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // The sticky post also reaches "personal_info_refresh" subscribers that register later.
        // Paging is then reset to reload the list from the start.
        BusUtils.postSticky("personal_info_refresh");
        viewModel.resetPaging();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // 设置 checkbox 状态
        binding.scState.setChecked(viewModel.getHideGamePlayed().get());
    }
}
