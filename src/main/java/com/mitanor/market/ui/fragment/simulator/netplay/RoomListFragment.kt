/*
 * Shows a paged list of netplay rooms for a game or series and drives creating and joining rooms
 * from that list. Fragment arguments seed the view model's title, appId and series key. Create
 * clicks either build a room at once for a known appId or navigate to game selection, and
 * onSelectGameCallback resumes the flow when the bus delivers the chosen appId. Create, check and
 * join requests go through the view model, and each result callback is routed through
 * deferUntilResumed, which holds one pendingAction until the fragment is added, visible and
 * resumed and neither fragment manager has saved state. The roomRequesting flag stops overlapping
 * requests and clicks, and needRefresh keeps a bus refresh request until the list can reset
 * paging.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.base.repository.User
import com.mitanor.market.R
import com.mitanor.market.app.MyApp
import com.mitanor.market.databinding.FragmentRoomListBinding
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomRequest
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.simulator.netplay.NetplayNavigator
import com.mitanor.market.ui.dialog.NetplayCreateRoomDialogFragment
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM
import com.mitanor.market.widget.recyclerview.RoomListItemDecoration
import simulator.room.SimulatorRoomUtils
import kotlinx.coroutines.launch
import app.storage2.ToastHelper

class RoomListFragment : BaseFragment<FragmentRoomListBinding, RoomListVM>() {
    /**
     * Set when create is clicked without an appId; onSelectGameCallback starts a room only while
     * it is true. It is saved in onSaveInstanceState, restored in onCreate2, and cleared by
     * flushPendingAction each time that method gets past its checks.
     */
    private var awaitingGameSelection = false
    /**
     * True from sending a create, check or join request until its deferred callback runs; every
     * entry point returns early while it is set, and joinRoom then reports false to its onResult.
     */
    var roomRequesting = false
    /**
     * Holds at most one deferred action; a newer deferUntilResumed call replaces an older one that
     * has not run yet.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Stops checkAndCreateRoom and checkAndJoinRoom from launching a second coroutine while one is
     * still running.
     */
    private var checkingRoom = false
    /**
     * Set by the refresh bus event and cleared only when refreshIfNeeded actually resets paging.
     */
    private var needRefresh = false

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // The saved value replaces the field's default only when a saved state exists, so a
        // pending game selection survives recreation.
        awaitingGameSelection = savedInstanceState?.getBoolean(AWAITING_GAME_SELECTION_KEY) ?: awaitingGameSelection
        // Each key is read only if present, so a missing key leaves the view model's current value
        // instead of overwriting it with 0 or an empty string.
        arguments?.let { bundle ->
            if (bundle.containsKey("series_name")) {
                viewModel.title.set(bundle.getString("series_name", ""))
            }
            if (bundle.containsKey("appId")) {
                viewModel.appId.set(bundle.getInt("appId", 0))
            }
            if (bundle.containsKey("series_id")) {
                viewModel.seriesKey.set(bundle.getInt("series_id", 0))
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.resetPaging()
    }

    override fun getLayoutId(): Int = R.layout.fragment_room_list

    override fun getTitleId(): Int {
            // Binds the view model into the layout as a side effect of the title lookup.
            binding.setVariable(168, viewModel)
            return 185
        }

    fun getForceHideToolbar(): Boolean = true

    override fun isLoadSirEnabled(): Boolean = false

    override fun isEventBusEnabled(): Boolean = true

    fun dismissLoading(message: String?) {
        hideLoading()
        ToastHelper.showIfNotEmpty(message)
    }

    override fun isToolbarVisible(): Boolean {
        // While a room request is running, this shows a wait toast and returns true instead of
        // asking the base class.
        if (roomRequesting) {
            ToastHelper.showIfNotEmpty("正在处理房间请求，请稍候")
            return true
        }
        return super.isToolbarVisible()
    }

    override fun initView() {
        super.initView()
        initLoadService(binding.idClList)

        binding.includeSrl.run {
            ivNoData.setImageResource(R.drawable.ic_simulator_room_no_data)
            tvNoData.text = "——点击创建房间，和小伙伴一起约战玩耍吧~——"
            rvList.run {
                layoutManager = GridLayoutManager(context, 1)
                setHasFixedSize(true)
                setItemViewCacheSize(8)
                setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8))
                addItemDecoration(RoomListItemDecoration(context, tvNoData.text))
            }
        }
        // The three buttons share one debounced handler, which drops every click while
        // roomRequesting is set.
        setDebouncedClickListenersForArray(arrayOf(
            binding.idIvBack,
            binding.idAibCreateRoom,
            binding.btnGoSearch
        )) { view ->
            if (roomRequesting) return@setDebouncedClickListenersForArray
            when (view.id) {
                R.id.idIvBack -> getNavigatorFromActivity().goBack()
                R.id.btn_go_search -> {
                    getNavigatorFromActivity().navigate("netplay_room_search")
                }

                R.id.idAibCreateRoom -> {
                    val userData = viewModel.user?.get()
                    // A missing user or a userId of 0 or less counts as not logged in.
                    if (userData == null || userData.userId <= 0) {
                        ToastHelper.showIfNotEmpty("请先登录")
                        return@setDebouncedClickListenersForArray
                    }

                    val appId = viewModel.appId.get()
                    // A positive appId goes straight to loading game info; otherwise the series
                    // selection screen is opened in game-selection mode.
                    if (appId > 0) {
                        createRoomForGame(appId, userData)
                    } else {
                        // 没有确定的 appId 时，需要先选择要创建房间的游戏，
                        // 选完后由 onSelectGameCallback 继续创建流程。
                        awaitingGameSelection = true
                        getNavigatorFromActivity().navigate(
                            "netplay_game_series_select",
                            Bundle().apply {
                                putInt("series_id", viewModel.seriesKey.get())
                                putBoolean("series_select_game", true)
                            }
                        )
                    }
                }
            }
        }
        // The unchecked cast lets the adapter take the view model's items as room infos;
        // SrlCommonPart attaches the adapter to the included refresh layout.
        @Suppress("UNCHECKED_CAST")
        val list = viewModel.items as ObservableList<SimulatorCreateRoomInfo>
        SrlCommonPart<RoomListVM, Any>(context, activity, hostFragment, viewModel)
            .setFooterGrey(true)
            .setMult(false)
            .setRecyclerAdapter(RoomListAdapter(list, this))
            .attachBinding(binding.includeSrl)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again is one of the points where a deferred result and a missed refresh
        // can finally run.
        if (!hidden) {
            flushPendingAction()
            refreshIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming runs any deferred result first, then a pending refresh.
        flushPendingAction()
        refreshIfNeeded()
    }

    @BusUtils.Bus(tag = "netplay_room_list_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    fun onRoomListRefresh(roomId: Int) {
        // Only positive room ids mark the list stale; the reset happens now if the fragment is
        // visible and resumed, otherwise on the next resume or unhide.
        if (roomId > 0) {
            needRefresh = true
            refreshIfNeeded()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoadingPage()
        viewModel.loadRooms()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(AWAITING_GAME_SELECTION_KEY, awaitingGameSelection)
        super.onSaveInstanceState(outState)
    }

    @BusUtils.Bus(tag = "netplay_simulator_app_id_tag", threadMode = BusUtils.ThreadMode.MAIN)
    fun onSelectGameCallback(appId: Int) {
        // Events arriving with no selection pending, with appId 0 or less, or during a request are
        // dropped and leave the flag as it is.
        if (awaitingGameSelection && appId > 0 && !roomRequesting) {
            awaitingGameSelection = false
            val user = viewModel.user?.get()
            if (user != null && user.userId > 0) {
                createRoomForGame(appId, user)
            } else {
                ToastHelper.showIfNotEmpty("请先登录")
            }
        }
    }


    /**
     * Reuses a dialog already found under the tag and rebinds its PSP flag and listener to this
     * user and app. showSuccess clears the loading page first, and showing the dialog itself waits
     * in deferUntilResumed.
     */
    private fun showCreateRoomDialog(user: User, app: AppJsonSimulator) {
        // 弹窗要等 Fragment 可见且状态未保存时再显示。
        val showDialog = {
            val dialog = childFragmentManager.findFragmentByTag(CREATE_ROOM_DIALOG_TAG)
                    as? NetplayCreateRoomDialogFragment
                ?: NetplayCreateRoomDialogFragment()
            dialog.setPspPlatform(SimulatorRoomUtils.isPspSimulator(app))
            dialog.setOnCreateRoomListener { roomName, roomPassword, allowAudience ->
                submitCreateRoom(user, app, roomName, roomPassword, allowAudience)
            }
            if (!dialog.isAdded) {
                // Showing only when not added avoids adding a second fragment under the same tag.
                dialog.show(childFragmentManager, CREATE_ROOM_DIALOG_TAG)
            }
        }
        showSuccess(null)
        deferUntilResumed(showDialog)
    }

    private fun submitCreateRoom(
        user: User,
        app: AppJsonSimulator,
        roomName: String,
        roomPassword: String,
        allowAudience: Boolean
    ) {
        requestCreateRoom(user, app, roomName, roomPassword, allowAudience)
    }

    private fun requestCreateRoom(
        user: User,
        app: AppJsonSimulator,
        roomName: String,
        roomPassword: String,
        allowAudience: Boolean
    ) {
        if (roomRequesting) {
            return
        }

        // A room needs the game bean and core info taken from the bean, or else from the app-wide
        // core map by coreType, with both fileName and coreName non-empty.
        val simulator = app.simulatorGameBean
        if (simulator == null) {
            ToastHelper.showIfNotEmpty("游戏信息缺失，无法创建房间")
            return
        }

        val coreInfo = simulator.simulatorCore ?: MyApp.instance.simulatorCores[simulator.coreType]
        if (coreInfo == null || TextUtils.isEmpty(coreInfo.fileName) || TextUtils.isEmpty(coreInfo.coreName)) {
            ToastHelper.showIfNotEmpty("核心信息缺失，无法创建房间")
            return
        }
        val request = SimulatorCreateRoomRequest().apply {
            ownerUserId = user.userId
            this.name = roomName
            password = roomPassword
            // Spectators are allowed only when asked for and the app is not a PSP simulator;
            // allowAudience true on a PSP game still sends 0.
            allowSpectator =
                if (allowAudience && !SimulatorRoomUtils.isPspSimulator(app)) 1 else 0
            appId = app.id
            appVersionCode = simulator.versionCode
            coreName = coreInfo.coreName
            coreVersionCode = coreInfo.versionCode
            gameName = app.name
            seriesId = simulator.seriesKey
        }
        // The flag is set just before the request, and because the result waits in
        // deferUntilResumed it stays true until the fragment is resumed, blocking other requests
        // meanwhile.
        val createRoomChildren = {
            roomRequesting = true
            showLoadingPage()
            viewModel.createRoom(request) { roomInfo ->
                deferUntilResumed {
                    roomRequesting = false
                    if (roomInfo == null) {
                        // A null room means creation failed, so the retry path runs instead of
                        // navigating.
                        onRetry()
                    } else {
                        showSuccess(null)
                        getNavigatorFromActivity().navigate(
                            "netplay_room_detail",
                            Bundle().apply {
                                putParcelable("app_detail", app)
                                putParcelable("room_detail", roomInfo)
                            }
                        )
                    }
                }
            }
        }
        createRoomChildren()

    }

    /**
     * Reads the app, room and continue id back from the dialog's own arguments, so a dialog
     * restored by the fragment manager can be rebound; if either parcelable is missing it
     * dismisses the dialog and shows a toast.
     */
    private fun bindRoomPasswordDialog(dialog: SimulatorNetplayPasswordDialogFragment) {
        val app = dialog.arguments?.getParcelable<AppJsonSimulator>("app_detail")
        val roomInfo = dialog.arguments?.getParcelable<SimulatorCreateRoomInfo>("room_detail")
        val continueGameRoomId = dialog.arguments?.getInt("continue_game_room_id", 0) ?: 0
        if (app == null || roomInfo == null) {
            dialog.dismissDialog()
            ToastHelper.showIfNotEmpty("房间信息已失效，请重新选择房间")
            return
        }

        // The submit handler forwards the typed password and the dialog's result callback to
        // joinRoom.
        dialog.onSubmit = { password, onResult ->
            joinRoom(
                app = app,
                roomInfo = roomInfo,
                password = password,
                continueGameRoomId = continueGameRoomId,
                onResult = onResult
            )
        }
    }

    /**
     * onResult gets false when busy, when isJoinable returns true, or when the joined room is
     * null, and true just before navigating to the room detail.
     */
    fun joinRoom(
        app: AppJsonSimulator,
        roomInfo: SimulatorCreateRoomInfo,
        password: String,
        continueGameRoomId: Int,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        if (roomRequesting) {
            onResult?.invoke(false)
            return
        }
        // Without a user the id is 0 for the isJoinable check.
        val currentUserId = viewModel.user?.get()?.userId ?: 0
        if (SimulatorRoomUtils.isJoinable(app, roomInfo, currentUserId)) {
            onResult?.invoke(false)
            showLoading()
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return
        }

        roomRequesting = true
        showLoadingPage()
        viewModel.joinRoom(
            id = roomInfo.roomId,
            password = password
        ) { joinedRoom ->
            deferUntilResumed {
                roomRequesting = false
                if (joinedRoom == null) {
                    onResult?.invoke(false)
                    onRetry()
                } else {
                    onResult?.invoke(true)
                    showSuccess(null)
                    showRoomDetail(app, joinedRoom, continueGameRoomId)
                }
            }
        }
    }

    /**
     * Runs only while attached with a view and no check in progress, launching on the view
     * lifecycle scope so the coroutine ends with the view; otherwise it calls showLoading.
     */
    private fun checkAndCreateRoom(user: User, app: AppJsonSimulator) {
        if (roomRequesting) {
            return
        }
        if (isAdded && view != null && !checkingRoom) {
            val owner = viewLifecycleOwner
            checkingRoom = true
            owner.lifecycleScope.launch {
                showCreateRoomDialog(user, app)
                // showCreateRoomDialog does not suspend, so the flag is released as soon as the
                // dialog is scheduled, not when it closes.
                checkingRoom = false
            }
            return
        }
        showLoading()
    }

    /**
     * Same guard as checkAndCreateRoom; continueJoinRoom does not suspend, so checkingRoom is
     * released once the check request has been sent.
     */
    fun checkAndJoinRoom(
        app: AppJsonSimulator,
        roomInfo: SimulatorCreateRoomInfo,
        continueGameRoomId: Int = 0
    ) {
        if (roomRequesting) {
            return
        }
        if (isAdded && view != null && !checkingRoom) {
            val owner = viewLifecycleOwner
            checkingRoom = true
            owner.lifecycleScope.launch {
                continueJoinRoom(app, roomInfo, continueGameRoomId)
                checkingRoom = false
            }
            return
        }
        showLoading()
    }

    fun enterRoom(app: AppJsonSimulator, roomInfo: SimulatorCreateRoomInfo, continueGameRoomId: Int = 0) {
        // Password-protected rooms go through the password dialog; others join with an empty
        // password.
        if (roomInfo.isHasPassword) {
            showSuccess(null)
            showPasswordDialog(app, roomInfo, continueGameRoomId)
            return
        }
        joinRoom(app, roomInfo, password = "", continueGameRoomId = continueGameRoomId)
    }

    private fun showPasswordDialog(
        app: AppJsonSimulator,
        roomInfo: SimulatorCreateRoomInfo,
        continueGameRoomId: Int
    ) {
        // A dialog already present keeps the arguments it was created with; the given app, room
        // and continue id only go into a fresh instance.
        val dialog = childFragmentManager.findFragmentByTag(PASSWORD_DIALOG_TAG)
                as? SimulatorNetplayPasswordDialogFragment
            ?: SimulatorNetplayPasswordDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("app_detail", app)
                    putParcelable("room_detail", roomInfo)
                    putInt("continue_game_room_id", continueGameRoomId)
                }
            }
        bindRoomPasswordDialog(dialog)
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, PASSWORD_DIALOG_TAG)
        }
    }

    /**
     * Shows the loading page, then ignores the game-info result if the fragment lost its view
     * meanwhile; a null app ends with showLoading.
     */
    private fun createRoomForGame(appId: Int, user: User) {
        showLoadingPage()
        viewModel.loadGameInfo(appId) { app ->
            if (!isAdded || view == null) {
                return@loadGameInfo
            }
            if (app == null) {
                showLoading()
                return@loadGameInfo
            }
            checkAndCreateRoom(user, app)
        }
    }

    private fun refreshIfNeeded() {
        if (!needRefresh) {
            return
        }
        // When hidden, not resumed or without a view, the flag stays set so onResume or
        // onHiddenChanged can retry.
        if (isHidden || !isResumed || view == null) {
            return
        }
        needRefresh = false
        viewModel.resetPaging()
    }



    /**
     * continue_game_room_id is passed only when positive and equal to the room's id: a continue id
     * of 12 with room 12 passes it, with room 15 it is left out.
     */
    private fun showRoomDetail(
        app: AppJsonSimulator,
        roomInfo: SimulatorCreateRoomInfo,
        continueGameRoomId: Int = 0
    ) {
        getNavigatorFromActivity().navigate(
            "netplay_room_detail",
            Bundle().apply {
                putParcelable("app_detail", app)
                putParcelable("room_detail", roomInfo)
                if (continueGameRoomId > 0 && continueGameRoomId == roomInfo.roomId) {
                    putInt("continue_game_room_id", continueGameRoomId)
                }
            }
        )
    }

    private fun getNavigatorFromActivity(): NetplayNavigator {
        // Throws if the fragment is detached or the host activity is not a NetplayNavigator.
        return requireActivity() as NetplayNavigator

    }

    /**
     * Asks the server about the room first: canJoin leads to enterRoom with the original room
     * info, otherwise a returned latest room opens its detail directly, and neither leads to the
     * retry path.
     */
    private fun continueJoinRoom(
        app: AppJsonSimulator,
        roomInfo: SimulatorCreateRoomInfo,
        continueGameRoomId: Int
    ) {
        if (roomRequesting) {
            return
        }
        val currentUserId = viewModel.user?.get()?.userId ?: 0
        if (SimulatorRoomUtils.isJoinable(app, roomInfo, currentUserId)) {
            showLoading()
            ToastHelper.showIfNotEmpty("PSP 联机暂不支持观战")
            return
        }

        roomRequesting = true
        viewModel.checkRoom(roomInfo.roomId) { canJoin, latestRoom ->
            deferUntilResumed {
                roomRequesting = false
                when {
                    canJoin -> enterRoom(app, roomInfo, continueGameRoomId)

                    latestRoom != null -> {
                        showRoomDetail(app, latestRoom, continueGameRoomId)
                    }

                    else -> {
                        onRetry()
                    }
                }
            }
        }
    }


    private fun flushPendingAction() {
        // Deferred work runs only when the fragment is added, visible, resumed and has a view.
        if (!isAdded || isHidden || !isResumed || view == null) {
            return
        }
        // Committing dialogs or navigation after either manager saved state would fail, so the
        // action waits for the next resume.
        if (parentFragmentManager.isStateSaved || childFragmentManager.isStateSaved) {
            return
        }

        awaitingGameSelection = false
        (childFragmentManager.findFragmentByTag(PASSWORD_DIALOG_TAG)
                as? SimulatorNetplayPasswordDialogFragment)?.let { dialog ->
            if (dialog.onSubmit == null) {
                bindRoomPasswordDialog(dialog)
            }
        }
        // The field is cleared before invoking so an action that defers again can store a new one.
        val action = pendingAction ?: return
        pendingAction = null
        action.invoke()
    }

    private fun deferUntilResumed(action: () -> Unit) {
        // A destroyed fragment drops the action; otherwise it is stored and tried at once, so on a
        // resumed, visible fragment it runs synchronously.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        pendingAction = action
        flushPendingAction()
    }

    /**
     * The dialog tags are used with childFragmentManager to find existing dialogs, and the key
     * names the saved-state entry for awaitingGameSelection.
     */
    companion object {
        const val CREATE_ROOM_DIALOG_TAG = "netplay_create_room_dialog"
        const val PASSWORD_DIALOG_TAG = "room_input_password"
        const val RESOURCE_PREPARE_TAG = "netplay_resource_prepare"
        const val AWAITING_GAME_SELECTION_KEY = "awaiting_game_selection"
    }
}
