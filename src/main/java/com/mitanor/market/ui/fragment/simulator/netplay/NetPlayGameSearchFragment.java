/*
 * Runs the netplay search page: a trimmed keyword searches either rooms or games, chosen in a
 * popup, and results fill a shared list that is a single column for rooms and a two-column grid
 * for games. Tapping a game opens its room list. Tapping a room loads its game, checks resource
 * files on a background thread (offering a download dialog first when needed), then asks the view
 * model for room info, which may lead to a dialog choosing between the tapped room and a returned
 * one, and finally joins, through a password dialog when the room has one, before navigating to
 * the room detail. Async results go through runWhenResumed and resumePendingAction so they touch
 * the UI only while the page is resumed and visible. The isChecking and isRequesting flags keep
 * one resource check and one room request running at a time.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import adapter.item.ItemBase;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clipboard.ClipboardHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorNetplayContinueJoinRoomBinding;
import com.mitanor.market.databinding.FragmentNetPlayGameSearchBinding;
import com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding;
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator;
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayGameDownloadDialogFragment;
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetPlayGameSearchVM;
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySearchRoomItem;
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem;
import com.mitanor.market.widget.recyclerview.GridTopSpacingItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.storage2.ToastHelper;

public class NetPlayGameSearchFragment extends BaseFragment<FragmentNetPlayGameSearchBinding, NetPlayGameSearchVM> {
    /**
     * Child-fragment tags used to find an already present password dialog or download dialog,
     * including one restored by the fragment manager, instead of adding a second one.
     */
    public static final String TAG_ROOM_PASSWORD = "room_input_password";
    public static final String TAG_RESOURCE_PREPARE = "netplay_resource_prepare";
    /**
     * Labels shown in the type selector and its popup; popup position 0 is the room label and
     * position 1 the game label.
     */
    public static final String TYPE_GAME_LABEL = "游戏";
    public static final String TYPE_ROOM_LABEL = "房间";

    public static final int GRID_SPAN_COUNT = 2;
    /**
     * Search type value for rooms; the game search uses the literal 0, which is also the layout
     * type passed by initRoomList, so the list starts as a two-column grid.
     */
    public static final int TYPE_ROOM = 1;
    /**
     * Milliseconds for the type arrow rotation, used both when opening (to 180 degrees) and when
     * closing (back to 0).
     */
    public static final long ANIM_DURATION = 150L;

    public NetplayNavigator navigator;
    /**
     * Single slot for a deferred UI step from an async result; a newer action overwrites an older
     * one that has not run yet, and resumePendingAction empties it before running it.
     */
    public Runnable pendingAction;
    /**
     * Popup currently open, or null; resetTypeArrow nulls it on dismiss so the next tap builds a
     * fresh popup.
     */
    public ListPopupWindow typePopup;
    /**
     * Last submitted keyword after trimming; switchSearchType reruns it under the new type, and it
     * stays set even after the field is emptied.
     */
    public String searchKeyword = "";
    /**
     * Set while the background resource check runs and cleared in its onSuccess, so taps during a
     * check fall into the guard in checkRoomResource. isRequesting below is instead set by
     * joinRoom and requestJoinRoom and cleared by onRoomInfoLoaded or onPasswordChecked.
     */
    public boolean isChecking = false;
    // 房间请求进行中的锁，防止重复点击。
    public boolean isRequesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_play_game_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        initLoadService(binding.clResult);

        // The hosting activity must implement NetplayNavigator or this cast throws
        // ClassCastException; every page change goes through this reference.
        navigator = (NetplayNavigator) requireActivity();

        // One debounce covers the three header views so a quick double tap runs handleClick once;
        // handleClick tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.ivClear, binding.llTypeSelector}, this::handleClick);
        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit toggles the clear icon; when the text becomes empty the view model is
                // reset, while the shown items are left for the clear button, a new search or a
                // type switch to remove.
                boolean isEmpty = s == null || s.length() == 0;
                binding.ivClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    viewModel.reset();
                }
            }
        });
        // The field gets focus and the keyboard on first display; doSearch, back, onPause and
        // onDestroyView hide it again.
        binding.etSearch.requestFocus();
        showSoftKeyboard();

        initRoomList();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // onRetry may run before the view model exists; then nothing is reset.
        if (viewModel == null) {
            return;
        }
        viewModel.resetPaging();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false for any other action leaves
        // it to the field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.idIvBack) {
            // Leaving is refused while a room request is in flight, so its result still has this
            // page to post to; a wait toast is shown instead.
            if (isRequesting) {
                ToastHelper.showIfNotEmpty("正在处理房间请求，请稍候");
                return;
            }
            hideKeyboard();
            navigator.goBack();
        } else if (id == R.id.idIvClear) {
            // Emptying the field also fires the text watcher, which hides this icon and resets;
            // the extra reset and clearing the items empty the list at once.
            binding.etSearch.setText("");
            viewModel.reset();
            viewModel.getItems().clear();
            showSoftKeyboard();
        } else if (id == R.id.idLlTypeSelector) {
            toggleTypeMenu();
        }
    }

    public final void doSearch() {
        // Trimming means "  abc " searches for "abc" and a field of only spaces counts as empty,
        // which shows the prompt toast and stops.
        String keyword = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showIfNotEmpty("请输入关键词搜索");
            return;
        }
        hideKeyboard();
        searchKeyword = keyword;
        // Old results are removed and the loading page shown before the request, so items from an
        // earlier keyword or type never mix with the new ones.
        viewModel.getItems().clear();
        showLoadingPage();
        if (viewModel.getCurrentSearchType() == TYPE_ROOM) {
            viewModel.searchRooms(keyword);
        } else {
            viewModel.searchGames(keyword);
        }
    }

    public final void toggleTypeMenu() {
        // A tap while the popup is open only closes it; its dismiss listener turns the arrow back.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
            return;
        }

        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(binding.llTypeSelector);
        // Modal, so an outside touch closes the popup instead of reaching the views below it.
        popup.setModal(true);
        popup.setWidth(SizeUtils.dp2px(100f));
        popup.setVerticalOffset(SizeUtils.dp2px(4f));
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_bg_netplay_search_type));

        String[] types = {TYPE_ROOM_LABEL, TYPE_GAME_LABEL};
        popup.setAdapter(new ArrayAdapter<String>(context, R.layout.item_netplay_search_type, R.id.idTvType, types) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                boolean isRoom = position == 0;
                // Row to type mapping: position 0 is TYPE_ROOM (1), position 1 is the game type 0;
                // the row matching the view model's current type is drawn green and bold.
                boolean selected = (isRoom ? TYPE_ROOM : 0) == viewModel.getCurrentSearchType();
                TextView tv = v.findViewById(R.id.idTvType);
                tv.setTextColor(ContextCompat.getColor(context, selected ? R.color.green_31BC63 : R.color.black_3));
                tv.getPaint().setFakeBoldText(selected);
                // 分割线
                View divider = v.findViewById(R.id.idVDivider);
                // A divider shows under every row but the last; with two rows only position 0 has
                // one.
                divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                return v;
            }
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // Same mapping as getView; picking the type already active is ignored by
            // switchSearchType.
            switchSearchType(position == 0 ? TYPE_ROOM : 0);
            popup.dismiss();
        });

        popup.setOnDismissListener(() -> resetTypeArrow());

        // Stored before showing so a second tap on the selector sees the popup as open.
        typePopup = popup;
        binding.ivTypeArrow.animate().rotation(180).setDuration(ANIM_DURATION).start();
        popup.show();
    }

    public final void switchSearchType(int type) {
        // Re-selecting the current type returns early, so results are not reloaded.
        if (type == viewModel.getCurrentSearchType()) {
            return;
        }
        viewModel.setSearchType(type);
        binding.tvSearchType.setText(type == TYPE_ROOM ? TYPE_ROOM_LABEL : TYPE_GAME_LABEL);
        // The layout is rebuilt before reloading so room results land in one column and game
        // results in the grid.
        setupRecyclerLayout(type);
        viewModel.reset();
        viewModel.getItems().clear();
        // Without an earlier submitted keyword the list just stays empty until the user searches.
        if (!TextUtils.isEmpty(searchKeyword)) {
            showLoadingPage();
            if (type == TYPE_ROOM) {
                viewModel.searchRooms(searchKeyword);
            } else {
                viewModel.searchGames(searchKeyword);
            }
        }
    }

    private void resetTypeArrow() {
        binding.ivTypeArrow.animate().rotation(0).setDuration(ANIM_DURATION).start();
        typePopup = null;
    }

    /**
     * SHOW_IMPLICIT requests the keyboard without forcing it; unlike hideKeyboard this does not
     * check context or binding for null, and it is only called from initView and the clear button.
     */
    public final void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideKeyboard() {
        // Also runs from onPause and onDestroyView, so context, activity and binding are each
        // checked for null before use.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // The window token comes from the focused view first, then the search field, then the
        // activity's decor view; the keyboard is hidden only if one of them gives a token.
        View focusView = activity == null ? null : activity.getCurrentFocus();
        IBinder token = focusView == null ? null : focusView.getWindowToken();
        if (token == null && binding != null) {
            token = binding.etSearch.getWindowToken();
        }
        if (token == null && activity != null && activity.getWindow() != null) {
            token = activity.getWindow().getDecorView().getWindowToken();
        }
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
        if (binding != null) {
            binding.etSearch.clearFocus();
        }
    }

    public final void initRoomList() {
        // Sets the empty-state image and text of the shared list part for this page.
        binding.includeSrlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_room_no_data);
        binding.includeSrlCommon.tvNoData.setText("暂无其它信息");
        // Starts with the two-column layout of game type 0.
        setupRecyclerLayout(0);

        BaseMultItemRvBindingAdapter<ItemBase> adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                // Click handlers are set on every bind because a recycled holder may now show a
                // different item and its listeners must use that item's data.
                ItemBase item = items.get(position);
                item.convert(holder, position);
                ViewDataBinding binding = holder.getBinding();
                setupItemClicks(item, binding);
                // Applies pending data binding to the views now, so the row is complete before it
                // is laid out.
                binding.executePendingBindings();
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                // Room rows run a play-time view; it is stopped on recycle or detach and started
                // again on attach, so rows off screen do not keep it running.
                setRoomItemAnimation(holder, false);
                super.onViewRecycled(holder);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                setRoomItemAnimation(holder, false);
                super.onViewDetachedFromWindow(holder);
            }

            @Override
            public void onViewAttachedToWindow(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewAttachedToWindow(holder);
                setRoomItemAnimation(holder, true);
            }
        };
        // The shared list part gets this adapter in multi-type mode and binds to the included list
        // layout.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel).setMult(true).setMultAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);
    }

    public final void setRoomItemAnimation(BaseBindingViewHolder<ViewDataBinding> holder, boolean start) {
        ViewDataBinding binding = holder.getBinding();
        // Only room rows have a playTimeView; any other row binding is left alone.
        if (binding instanceof ItemRvSimulatorNetplayRoomListBinding) {
            if (start) {
                ((ItemRvSimulatorNetplayRoomListBinding) binding).playTimeView.start();
            } else {
                ((ItemRvSimulatorNetplayRoomListBinding) binding).playTimeView.stop();
            }
        }
    }

    public final void setupItemClicks(ItemBase item, ViewDataBinding binding) {
        // Game items open their series' room list; room items get two click targets, the whole row
        // and the room id text, told apart in handleRoomItemClick by view id.
        if (item instanceof NetplaySeriesGameItem) {
            AppJsonSimulator simulator = ((NetplaySeriesGameItem) item).getGame();
            // 游戏项点击进入房间列表
            ClickUtils.applyGlobalDebouncing(binding.getRoot(), v -> openRoomList(simulator, v));
        } else if (item instanceof NetplaySearchRoomItem) {
            SimulatorCreateRoomInfo roomInfo = ((NetplaySearchRoomItem) item).getRoomInfo();
            // The cast assumes a room item always binds the room-list row layout.
            ItemRvSimulatorNetplayRoomListBinding roomBinding = (ItemRvSimulatorNetplayRoomListBinding) binding;
            ClickUtils.applyGlobalDebouncing(new View[]{roomBinding.rootLayout, roomBinding.roomIdText}, v -> handleRoomItemClick(roomInfo, v));
        }
    }

    private void handleRoomItemClick(SimulatorCreateRoomInfo roomInfo, View v) {
        // Taps during a pending room request are dropped, the id copy included.
        if (isRequesting) {
            return;
        }
        int id = v.getId();
        if (id == R.id.idClRoot) {
            // 点击整个条目进入房间
            showLoadingPage();
            // Loading the room's game by its app id starts the join chain: onSimulatorLoaded,
            // checkRoomResource, handleDownloadState, then joinRoom.
            viewModel.loadSeriesGame(roomInfo.getAppId(), simulator -> onSimulatorLoaded(roomInfo, simulator));
        } else if (id == R.id.idTvRoomId) {
            // 复制房间 ID 到剪贴板
            ClipboardHelper.getInstance(context).setText(String.valueOf(roomInfo.getRoomId()));
            ToastHelper.showIfNotEmpty("房间ID已复制到剪贴板, 可以直接粘贴到右上角进行搜索！");
        }
    }

    private void onSimulatorLoaded(SimulatorCreateRoomInfo roomInfo, AppJsonSimulator simulator) {
        // The game loads asynchronously, so the page may be gone by now; the result is then
        // dropped.
        if (!isAdded() || getView() == null) {
            return;
        }
        // A missing game ends the flow after updating the page through showMessage.
        if (simulator == null) {
            showMessage("");
            return;
        }
        checkRoomResource(simulator, roomInfo);
    }

    public final void setupRecyclerLayout(int type) {
        RecyclerView recyclerView = binding.includeSrlCommon.rvList;
        int spacing = SizeUtils.dp2px(10f);
        // 清除已有的 ItemDecoration
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setPadding(spacing, 0, spacing, spacing);
        recyclerView.setClipToPadding(false);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // Rooms use one column and games GRID_SPAN_COUNT (2) columns; both use a 10dp spacing
        // decoration matching the side and bottom padding.
        if (type == TYPE_ROOM) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            recyclerView.addItemDecoration(new GridTopSpacingItemDecoration(1, spacing));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, GRID_SPAN_COUNT));
            recyclerView.addItemDecoration(new GridTopSpacingItemDecoration(GRID_SPAN_COUNT, spacing));
        }
    }

    private void openRoomList(AppJsonSimulator simulator, View view) {
        Bundle args = new Bundle();
        // The room list page receives the game's id and name under these keys.
        args.putInt("appId", simulator.getId());
        args.putString("series_name", simulator.getName());
        navigator.navigate("netplay_room_list", args);
    }

    public final void openRoomDetail(AppJsonSimulator simulator, SimulatorCreateRoomInfo roomInfo) {
        Bundle args = new Bundle();
        // The detail page receives game and room as parcelables; after a join, onPasswordChecked
        // passes the room returned by the request, not the tapped one.
        args.putParcelable("app_detail", simulator);
        args.putParcelable("room_detail", roomInfo);
        navigator.navigate("netplay_room_detail", args);
    }

    public final void showPasswordDialog(AppJsonSimulator simulator, SimulatorCreateRoomInfo roomInfo) {
        // A dialog already under the tag is reused and only rebound; a new one carries game and
        // room in its arguments, so bindPasswordDialog can rebuild its submit callback from them
        // later.
        SimulatorNetplayPasswordDialogFragment dialog =
                (SimulatorNetplayPasswordDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_ROOM_PASSWORD);
        if (dialog == null) {
            dialog = new SimulatorNetplayPasswordDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("app_detail", simulator);
            args.putParcelable("room_detail", roomInfo);
            dialog.setArguments(args);
        }
        bindPasswordDialog(dialog);
        // Keeps an already added dialog from being shown a second time.
        if (!dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), TAG_ROOM_PASSWORD);
        }
    }

    public final void bindPasswordDialog(SimulatorNetplayPasswordDialogFragment dialog) {
        Bundle args = dialog.getArguments();
        AppJsonSimulator simulator = args == null ? null : args.getParcelable("app_detail");
        SimulatorCreateRoomInfo roomInfo = args == null ? null : args.getParcelable("room_detail");
        // Without both parcelables the dialog cannot submit a join, so it is closed and a toast
        // asks for a new room choice.
        if (simulator == null || roomInfo == null) {
            // 缺少房间信息时关闭弹窗
            dialog.dismissDialog();
            ToastHelper.showIfNotEmpty("房间信息已失效，请重新选择房间");
            return;
        }
        // Each submit sends the password through requestJoinRoom; the callback later gets true or
        // false from onPasswordChecked, or false at once if another request is pending.
        dialog.setOnSubmit((password, callback) -> {
            requestJoinRoom(simulator, roomInfo, password, callback);
            return Unit.INSTANCE;
        });
    }

    public final void checkRoomResource(AppJsonSimulator simulator, SimulatorCreateRoomInfo roomInfo) {
        // With a join already in flight the check returns without touching the page; when detached
        // or during a running check it calls showMessage(null) instead.
        if (isRequesting) {
            return;
        }
        if (!isAdded() || getView() == null || isChecking) {
            showMessage(null);
            return;
        }
        isChecking = true;
        // The helper's check runs on a single background thread and returns a state code, which
        // comes back through onSuccess.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Integer>() {
            public ItemSimulatorNetplayFileDownloadHelper downloadHelper;
            public boolean failed;

            @Override
            public Integer doInBackground() {
                // The helper is kept in a field so onSuccess reads the prepare message, file list
                // and download directory from the same instance that ran the check.
                ItemSimulatorNetplayFileDownloadHelper helper = downloadHelper = new ItemSimulatorNetplayFileDownloadHelper();
                try {
                    return helper.isShowDownloadDialog(simulator, roomInfo);
                } catch (Exception e) {
                    // An exception becomes state -1 plus the failed flag; onSuccess checks the
                    // flag first, so a thrown check shows the retry toast rather than the helper's
                    // prepare message.
                    failed = true;
                    return -1;
                }
            }

            @Override
            public void onSuccess(Integer result) {
                try {
                    if (failed) {
                        showMessage("资源检查失败，请重试");
                        return;
                    }
                    handleDownloadState(simulator, roomInfo, downloadHelper, result);
                } finally {
                    // Cleared in finally, so a later tap can start a new check even if handling
                    // the state throws.
                    isChecking = false;
                }
            }
        });
    }

    public final void handleDownloadState(AppJsonSimulator simulator,
                                          SimulatorCreateRoomInfo roomInfo,
                                          ItemSimulatorNetplayFileDownloadHelper downloadHelper,
                                          int state) {
        // The result may arrive after the user left; the page must be attached and at least
        // STARTED, otherwise only showMessage(null) runs.
        if (!isAdded() || getView() == null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showMessage(null);
            return;
        }
        // State codes from isShowDownloadDialog: 0 joins, -1 shows the helper's prepare message, 1
        // opens the download dialog; any other value returns without updating the page.
        if (state == 0) {
            // 资源已就绪，发起进房请求
            joinRoom(simulator, roomInfo);
            return;
        }
        if (state == -1) {
            showMessage(downloadHelper.getPrepareMessage());
            return;
        }
        if (state != 1) {
            return;
        }

        showMessage(null);

        // A dialog cannot be committed after the child manager saved its state, and one already
        // under the tag means a download dialog is open, so no second one is added.
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag(TAG_RESOURCE_PREPARE) != null) {
            return;
        }

        SimulatorNetplayGameDownloadDialogFragment dialog = new SimulatorNetplayGameDownloadDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("app_detail", simulator);
        args.putParcelable("room_detail", roomInfo);
        // The dialog gets the file list and download directory computed by the helper during this
        // check.
        args.putParcelableArrayList("same_app_list", downloadHelper.getSimulatorGameFileInfoList());
        args.putString("netplay_download_dir", downloadHelper.getDownloadDir());
        dialog.setArguments(args);
        // 下载弹窗补齐资源后重新检查一次
        dialog.setReadyCallback(new ItemSimulatorNetplayFileDownloadHelper.PrepareCallback() {
            @Override
            public void onReady() {
                // The callback reruns the whole check rather than joining directly, so a join
                // starts only once the helper reports state 0; it is skipped if the page is no
                // longer started.
                if (isAdded() && getView() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    checkRoomResource(simulator, roomInfo);
                }
            }
        });
        dialog.show(getChildFragmentManager(), TAG_RESOURCE_PREPARE);
    }

    public final void joinRoom(AppJsonSimulator simulator, SimulatorCreateRoomInfo roomInfo) {
        if (isRequesting) {
            return;
        }
        // The lock is taken before the request and released in onRoomInfoLoaded.
        isRequesting = true;
        // The callback reports whether the fetch worked plus a room, and is routed through
        // runWhenResumed so it touches the UI only while the page is resumed and visible.
        viewModel.loadRoomInfo(roomInfo.getRoomId(),
                (fetchOk, result) -> postRoomInfoResult(simulator, roomInfo, fetchOk, result));
    }

    public final void requestJoinRoom(AppJsonSimulator simulator,
                                      SimulatorCreateRoomInfo roomInfo,
                                      String password,
                                      Function1<? super Boolean, Unit> onResult) {
        // A second join while one is running is refused and its callback gets false.
        if (isRequesting) {
            if (onResult != null) {
                onResult.invoke(false);
            }
            return;
        }
        isRequesting = true;
        showLoadingPage();
        // A null result is treated as a failed join by onPasswordChecked.
        viewModel.joinRoom(roomInfo.getRoomId(), password, result -> postPasswordResult(onResult, simulator, result));
    }

    public final void enterRoom(AppJsonSimulator simulator, SimulatorCreateRoomInfo roomInfo) {
        // Rooms with a password go through the dialog; others are joined directly with an empty
        // password and no callback.
        if (roomInfo.isHasPassword()) {
            showSuccess(null);
            showPasswordDialog(simulator, roomInfo);
        } else {
            requestJoinRoom(simulator, roomInfo, "", null);
        }
    }

    private void onJoinDialogClick(AppJsonSimulator simulator,
                                   SimulatorCreateRoomInfo roomInfo,
                                   SimulatorCreateRoomInfo preRoomInfo,
                                   MaterialDialog dialog,
                                   View view) {
        // Confirm enters the tapped room; the other button loads the game of the room returned by
        // loadRoomInfo and enters that one; the dialog closes either way.
        if (view.getId() == R.id.idConfirmbtn) {
            enterRoom(simulator, roomInfo);
        } else {
            viewModel.loadSeriesGame(preRoomInfo.getAppId(), loadedSimulator -> onSimulatorForJoin(preRoomInfo, loadedSimulator));
        }
        dialog.dismiss();
    }

    public final void runWhenResumed(Runnable action) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // 页面已经销毁时，异步结果直接丢弃。
            return;
        }
        // Stored before trying to run, so when the page is paused, hidden or its state is saved
        // the action waits for onResume or onHiddenChanged(false).
        pendingAction = action;
        resumePendingAction();
    }

    private void postPasswordResult(Function1<? super Boolean, Unit> callback,
                                    AppJsonSimulator simulator,
                                    SimulatorCreateRoomInfo result) {
        // Deferred because the join result may arrive while the page is paused or hidden.
        runWhenResumed(() -> onPasswordChecked(callback, result, simulator));
    }

    private void onPasswordChecked(Function1<? super Boolean, Unit> callback,
                                   SimulatorCreateRoomInfo result,
                                   AppJsonSimulator simulator) {
        // 请求结束，释放请求锁。
        isRequesting = false;
        showMessage(null);
        if (callback != null) {
            // True only when a room came back, so the dialog learns the outcome before it is
            // closed below.
            callback.invoke(result != null);
        }
        if (result == null) {
            return;
        }
        // The password dialog is closed only on success; after a failed join it stays open.
        BaseDialogFragment dialog =
                (SimulatorNetplayPasswordDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_ROOM_PASSWORD);
        if (dialog != null) {
            dialog.dismissDialog();
        }
        // 进入请求返回的房间详情
        openRoomDetail(simulator, result);
    }

    private void postRoomInfoResult(AppJsonSimulator simulator,
                                    SimulatorCreateRoomInfo roomInfo,
                                    boolean fetchOk,
                                    SimulatorCreateRoomInfo result) {
        runWhenResumed(() -> onRoomInfoLoaded(fetchOk, result, simulator, roomInfo));
    }

    private void onRoomInfoLoaded(boolean fetchOk,
                                  SimulatorCreateRoomInfo result,
                                  AppJsonSimulator simulator,
                                  SimulatorCreateRoomInfo roomInfo) {
        // The lock is released before any branch, a failed fetch included, so later taps work
        // again.
        isRequesting = false;
        // A failed fetch stops here without entering any room.
        if (!fetchOk) {
            return;
        }
        // With no room returned, the tapped room is entered; otherwise the user picks between the
        // tapped room and the returned one in the continue dialog.
        if (result == null) {
            enterRoom(simulator, roomInfo);
        } else {
            showSuccess(null);
            showContinueJoinDialog(simulator, roomInfo, result);
        }
    }

    public final void showContinueJoinDialog(AppJsonSimulator simulator,
                                             SimulatorCreateRoomInfo roomInfo,
                                             SimulatorCreateRoomInfo preRoomInfo) {
        DialogSimulatorNetplayContinueJoinRoomBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simulator_netplay_continue_join_room, null, false);
        // Tapping outside closes the dialog without running either button.
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(true);
        dialog.setContentView(dialogBinding.getRoot());
        // Both buttons share one debounced handler that branches on the view id.
        ClickUtils.applyGlobalDebouncing(new View[]{dialogBinding.cancelButton, dialogBinding.confirmButton},
                v -> onJoinDialogClick(simulator, roomInfo, preRoomInfo, dialog, v));
        dialog.show();
    }

    private void onSimulatorForJoin(SimulatorCreateRoomInfo preRoomInfo, AppJsonSimulator simulator) {
        // The game loads asynchronously; a detached page drops the result.
        if (!isAdded() || getView() == null) {
            return;
        }
        if (simulator == null) {
            showMessage("");
            return;
        }
        // Enters the returned room with the game just loaded for it, not the tapped room's game.
        enterRoom(simulator, preRoomInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again is one of the points where a result deferred while hidden finally
        // runs.
        if (!hidden) {
            resumePendingAction();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 离开页面前收起键盘
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the binding still exists, before super tears the view down.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs any result deferred while the page was paused.
        resumePendingAction();
    }

    public final void resumePendingAction() {
        // The action runs only when the page is attached, visible, resumed, has a view and neither
        // fragment manager has saved its state, so dialogs and navigation it triggers can be
        // committed; otherwise it stays in pendingAction.
        if (!isAdded() || isHidden() || !isResumed() || getView() == null
                || getParentFragmentManager().isStateSaved() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        SimulatorNetplayPasswordDialogFragment dialog =
                (SimulatorNetplayPasswordDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_ROOM_PASSWORD);
        // 密码弹窗已存在但提交回调丢失时重新绑定
        if (dialog != null && dialog.getOnSubmit() == null) {
            bindPasswordDialog(dialog);
        }
        if (pendingAction == null) {
            return;
        }
        // The slot is emptied before running, so an action that defers another result through
        // runWhenResumed does not have it wiped afterwards.
        Runnable action = pendingAction;
        pendingAction = null;
        action.run();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        // While a room request runs, this shows the wait toast and returns true instead of asking
        // the base class.
        if (isRequesting) {
            ToastHelper.showIfNotEmpty("正在处理房间请求，请稍候");
            return true;
        }
        return super.isToolbarVisible();
    }

}
