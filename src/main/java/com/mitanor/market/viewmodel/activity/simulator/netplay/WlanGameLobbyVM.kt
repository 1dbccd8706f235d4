/*
 * Hosts and joins local-network netplay rooms and fetches the game data and virtual keyboard
 * layouts a match needs. Transport state callbacks are posted to the main thread, stored in the
 * LiveData and then handed to the optional listeners. Hosting and joining run only when the
 * current state allows a connection, and they replace the state before calling the transport. Game
 * details come from the installed-app row and the resource cache, with a network fallback.
 * Keyboard preparation and detail fetches turn repository callbacks into suspend calls that are
 * cancelled with their coroutine.
 */
package com.mitanor.market.viewmodel.activity.simulator.netplay

import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.dao.SimulatorInstallAdapter
import com.mitanor.market.dao.SimulatorInstallDao
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.SimulatorKeyboardCache
import com.mitanor.market.simulator.wlan.WlanGameResourceResolver
import com.mitanor.market.simulator.wlan.WlanLobbySession
import com.mitanor.market.simulator.wlan.WlanLobbyTransport
import com.mitanor.market.simulator.wlan.WlanLobbyUser
import com.mitanor.market.simulator.wlan.WlanNetplayCheat
import com.mitanor.market.utils.ResourceCache
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class WlanGameLobbyVM : SrlCommonVM<SimulatorNetplayRepo>() {
    companion object {
        private const val TAG = "WlanLobby"
        /**
         * Limit for the keyboard layout request; when it runs out, withTimeout throws and
         * prepareKeyboard fails.
         */
        private const val KEYBOARD_PREPARE_TIMEOUT_MS = 15_000L
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val simulatorRepo = SimulatorRepo()
    /**
     * Set only in onDestroy and never cleared; posted transport updates and start or join calls
     * check it and do nothing once it is set.
     */
    private var destroyed = false

    private val mutableState = MutableLiveData(WlanLobbyTransport.RoomState())

    /** 当前局域网大厅的状态，每次更新都投递回主线程。 */
    val state: LiveData<WlanLobbyTransport.RoomState> = mutableState

    val progress = ObservableInt()

    /** 当前游戏名，绑定到房主名称一栏。 */
    val appName = ObservableField<String>()
    val tipText = ObservableField<String>()

    /**
     * Each update is posted to the main looper, so the LiveData is written on the main thread
     * whatever thread the transport reports from.
     */
    private val transport = WlanLobbyTransport { newState ->
        mainHandler.post {
            if (destroyed) return@post
            val previous = mutableState.value
            // True only when the phase changes to JOINED from anything other than JOINED or
            // RECONNECTING while the game is IDLE. For example, CONNECTING to JOINED fires the
            // listener, but RECONNECTING to JOINED does not.
            val enteredRoom = newState.phase == WlanLobbyTransport.Phase.JOINED &&
                previous?.phase != WlanLobbyTransport.Phase.JOINED &&
                previous?.phase != WlanLobbyTransport.Phase.RECONNECTING &&
                newState.gameStage == WlanLobbyTransport.GameStage.IDLE
            // Logs only when phase, game stage or error changes, so updates that touch other
            // fields produce no log line.
            if (previous?.phase != newState.phase ||
                previous?.gameStage != newState.gameStage ||
                previous?.error != newState.error
            ) {
                Log.d(
                    TAG,
                    "phase=${newState.phase} game=${newState.gameStage} connection=${newState.connectionId} error=${newState.error}"
                )
            }
            mutableState.value = newState
            // The entered-room listener runs before the general listener, and both see the state
            // already stored in the LiveData.
            if (enteredRoom) extraStateListener?.invoke(newState)
            stateListener?.invoke(newState)
        }
    }

    var stateListener: ((WlanLobbyTransport.RoomState) -> Unit)? = null

    /** 刚进入房间（游戏尚未开始）时回调。 */
    var extraStateListener: ((WlanLobbyTransport.RoomState) -> Unit)? = null

    init {
        transport.setLogListener { Log.d(TAG, it) }
    }

    /**
     * Returns null when nobody is signed in. A negative id is raised to 0 and the nick is cut to
     * 128 characters. An avatar longer than 2048 characters is replaced by an empty string rather
     * than shortened.
     */
    fun createUserInfo(): WlanLobbyUser? {
        val user = user.get() ?: return null
        val safeUserId = user.userId.coerceAtLeast(0)
        val safeNick = user.name.orEmpty().take(128)
        val safeAvatar = user.avatar.orEmpty().takeIf { it.length <= 2048 }.orEmpty()
        return WlanLobbyUser(safeUserId, safeNick, safeAvatar)
    }

    fun startSession(session: WlanLobbySession) {
        // A null state also blocks the call, because canConnect must return exactly true.
        if (destroyed || mutableState.value?.canConnect() != true) return
        // Replaces the whole state with a fresh STARTING one, dropping any earlier error and ids
        // before the transport reports back.
        mutableState.value = WlanLobbyTransport.RoomState(phase = WlanLobbyTransport.Phase.STARTING)
        transport.startHosting(session, createUserInfo())
    }

    fun joinRoom(address: String, network: Network? = null, port: Int = 58889, password: String? = null) {
        if (destroyed || mutableState.value?.canConnect() != true) return
        mutableState.value = WlanLobbyTransport.RoomState(phase = WlanLobbyTransport.Phase.CONNECTING)
        transport.joinRoom(address, createUserInfo(), port, password) {
            // The socket comes from the given network's factory when one is passed, otherwise it
            // is a default Socket.
            network?.socketFactory?.createSocket() ?: Socket()
        }
    }

    fun setNetworkId(networkId: Long? = null) {
        // Forwards the id straight to transport.disconnect.
        transport.disconnect(networkId)
    }

    fun setRoomTimeout(timeoutMillis: Long) = transport.startGame(timeoutMillis)

    fun retryConnection(state: WlanLobbyTransport.RoomState) {
        transport.onGameStarted(state.connectionId, state.gameStartId)
    }

    fun scheduleRetry(state: WlanLobbyTransport.RoomState, attempt: Long) {
        transport.applyCheatConfig(state.connectionId, attempt)
    }

    fun reportError(state: WlanLobbyTransport.RoomState, message: String) {
        transport.failGame(state.connectionId, state.gameStartId, message)
    }

    fun applyCheats(state: WlanLobbyTransport.RoomState, cheats: List<WlanNetplayCheat>) {
        transport.submitCheats(state.connectionId, cheats)
    }

    fun toggleReady() {
        val current = mutableState.value ?: return
        // Asks for the opposite of the current ready flag but does not change local state; the new
        // flag arrives through the transport callback.
        transport.requestReady(current.connectionId, !current.isReady)
    }

    suspend fun getSimulatorGameDetail(
        gameId: Int,
        session: WlanLobbySession? = null,
    ): AppJsonSimulator {
        // When there is no user or the id is not positive, the lookup uses -100 as the user id.
        val userId = user.get()?.userId?.takeIf { it > 0 }?.toLong() ?: -100L
        val cachedJson = ResourceCache.getInstance().getGroupDownload(gameId)?.str
        // The database query runs on the IO dispatcher and yields null when no install row matches
        // this user and game.
        val installedJson = withContext(Dispatchers.IO) {
            val dao = SQLite.select().from(SimulatorInstallDao::class.java)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId), SimulatorInstallAdapter.APP_ID.eq(gameId))
                .querySingle()
            dao?.appJsonStr
        }
        return WlanGameResourceResolver.resolve(
            appId = gameId,
            expectedSession = session,
            cachedGameJson = listOfNotNull(installedJson, cachedJson)
        ) { detailId ->
            requestSimulatorGameDetail(detailId)
        } ?: throw IllegalStateException("未获取到游戏信息，请重试")
    }

    private suspend fun requestSimulatorGameDetail(gameId: Int): AppJsonSimulator {
        return suspendCancellableCoroutine { continuation ->
            val callback = SimulatorDetailCallback(continuation, gameId)
            // Cancelling the coroutine disposes the callback, so a late response cannot resume a
            // dead continuation.
            continuation.invokeOnCancellation { callback.dispose() }
            simulatorRepo.getGameCoreDetails(gameId, callback)
        }
    }

    /** 为虚拟按键预先准备当前账号的按键缓存；准备失败时抛出异常。 */
    suspend fun prepareKeyboard(coreType: String?) {
        val safeCoreType = coreType?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("游戏核心类型为空，无法准备虚拟按键")
        // Reads the user id before the request, and the cache is both read and written under this
        // id.
        val userId = user.get()?.userId?.coerceAtLeast(0) ?: 0
        // A cached layout returns at once, so no network is needed after the first preparation.
        if (SimulatorKeyboardCache.readKeyboards(safeCoreType, userId, true) != null) return

        val keyboardInfo = withTimeout(KEYBOARD_PREPARE_TIMEOUT_MS) {
            suspendCancellableCoroutine<List<SimulatorCoreKeyboardInfo>?> { continuation ->
                val callback = KeyboardInfoCallback(continuation)
                continuation.invokeOnCancellation { callback.dispose() }
                simulatorRepo.getCoreKeyboardLayout(safeCoreType, callback)
            }
        }
        val latestUserId = user.get()?.userId?.coerceAtLeast(0) ?: 0
        // Re-reads the account after the wait; if it changed, the layout is not saved under the
        // old id.
        if (latestUserId != userId) throw IllegalStateException("账号已变更，请重新准备虚拟按键")
        val saved = SimulatorKeyboardCache.saveKeyboards(safeCoreType, userId, true, keyboardInfo)
        // Throws when saveKeyboards reports false; a failed request reaches it as null keyboard
        // info.
        if (!saved) {
            throw IllegalStateException(
                "虚拟按键尚未准备好，请联网后重新创建或加入房间；准备完成后可离线联机"
            )
        }
    }

    fun joinRoomById(roomId: Long, sessionId: String) {
        transport.completeResources(roomId, sessionId)
    }

    /**
     * Sets the flag first so queued posts exit early, drops listeners, disposes requests and
     * closes the transport, then removes any posts still queued.
     */
    override fun onDestroy() {
        destroyed = true
        extraStateListener = null
        stateListener = null
        simulatorRepo.unDisposable()
        transport.close()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Every outcome resumes with a value and none throws: errors and unsuccessful responses yield
     * null. The isActive guard makes only the first callback count, so onFinish after onData does
     * nothing.
     */
    private class KeyboardInfoCallback(
        private val continuation: CancellableContinuation<List<SimulatorCoreKeyboardInfo>?>
    ) : ApiSubscriber<List<SimulatorCoreKeyboardInfo>>() {
        override fun onFinish() {
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onData(data: BaseResponse<List<SimulatorCoreKeyboardInfo>>) {
            if (continuation.isActive) continuation.resume(if (data.isSuccess) data.data else null)
        }

        override fun onError(error: ApiException) {
            if (continuation.isActive) continuation.resume(null)
        }
    }

    /**
     * onFinish without earlier data fails the call. A successful response with a null body or a
     * different id is rejected too.
     */
    private class SimulatorDetailCallback(
        private val continuation: CancellableContinuation<AppJsonSimulator>,
        private val gameId: Int,
    ) : ApiSubscriber<AppJsonSimulator>() {
        override fun onFinish() {
            if (continuation.isActive) {
                continuation.resumeWithException(IllegalStateException("未获取到游戏信息，请重试"))
            }
        }

        override fun onData(data: BaseResponse<AppJsonSimulator>) {
            if (!continuation.isActive) return
            val detail = data.data
            if (data.isSuccess && detail != null && detail.id == gameId) {
                continuation.resume(detail)
            } else {
                continuation.resumeWithException(
                    IllegalStateException(data.msg?.ifBlank { null } ?: "获取游戏信息失败，请重试")
                )
            }
        }

        override fun onError(error: ApiException) {
            // Passes the ApiException itself to the waiting coroutine.
            if (continuation.isActive) continuation.resumeWithException(error)
        }
    }
}
