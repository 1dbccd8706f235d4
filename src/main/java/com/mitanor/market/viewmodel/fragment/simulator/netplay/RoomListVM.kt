/*
 * Backs a paged room list for netplay. loadRooms builds optional app_id and series_key filters and
 * queries the inherited repository for the current page. resetPaging and setLoadMoreMode both run
 * their base version first and then loadRooms, so every refresh or load-more sends the query
 * again. The other methods each wrap one repository call in an ApiSubscriber, show error text
 * through showMessage and pass the result to an optional callback.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import android.text.TextUtils
import androidx.databinding.ObservableInt
import app.http.callback.ApiSubscriber
import app.prefs.PrefFileNames
import app.push.UmengManager
import com.blankj.utilcode.util.SPUtils
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomRequest
import com.mitanor.market.viewmodel.part.SrlCommonVM

class RoomListVM : SrlCommonVM<SimulatorNetplayRepo>() {
    /**
     * This is a var so that resetRepos can replace it along with the inherited repository; only
     * loadGameInfo uses it.
     */
    private var simulatorRepo = SimulatorRepo()

    val appId = ObservableInt()
    val seriesKey = ObservableInt()

    fun loadRooms() {
        // The oaid check runs only once the agreement flag in the system prefs has been stored as
        // true.
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            val oaid = UmengManager.instance.oaid
            // 1. 当前没有携带OAID
            // 2. SDK已返回OAID
            if (!RetrofitFactory.getInstance().params.containsKey("oaid") && !TextUtils.isEmpty(oaid)) {
                // 标记请求参数需要重新初始化，并重建仓库
                RetrofitFactory.getInstance().needsInit = true
                // This rebuilds both the inherited repository and simulatorRepo before the list
                // request below is sent.
                resetRepos()
            }
        }
        // A LinkedHashMap keeps app_id ahead of series_key. For example, appId 0 and seriesKey 5
        // send only series_key=5, and with both at 0 the map stays empty, so the list is
        // unfiltered.
        val params = LinkedHashMap<String, String>()
        if (appId.get() > 0) {
            // 按照游戏查询可用房间
            params["app_id"] = appId.get().toString()
        }
        if (seriesKey.get() > 0) {
            // 按照游戏系列查询可用房间
            params["series_key"] = seriesKey.get().toString()
        }
        // page is read at call time, so resetPaging and setLoadMoreMode must move it before they
        // call loadRooms.
        repository.getRoomList(page.get(), params, createV12Callback())
    }

    override fun resetPaging() {
        super.resetPaging()
        loadRooms()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadRooms()
    }

    override fun resetRepos() {
        super.resetRepos()
        simulatorRepo = SimulatorRepo()
    }

    /**
     * The callback gets (true, data) only when the response succeeds. On an ApiException or an
     * unsuccessful response, the message is shown and the callback gets (false, null).
     */
    fun fetchRoomStatus(callback: ((Boolean, SimulatorCreateRoomInfo?) -> Unit)?) {
        repository.checkCreateRoom(object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onError(e: ApiException) {
                showMessage(e.message)
                callback?.invoke(false, null)
            }

            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                if (response.isSuccess) {
                    callback?.invoke(true, response.data)
                } else {
                    showMessage(response.msg)
                    callback?.invoke(false, null)
                }
            }
        })
    }

    fun createRoom(
        request: SimulatorCreateRoomRequest,
        callback: ((SimulatorCreateRoomInfo?) -> Unit)?
    ) {
        repository.createRoom(request, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onError(e: ApiException) {
                showMessage(e.message)
                callback?.invoke(null)
            }

            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                // Unlike fetchRoomStatus, this shows the server message on every response,
                // including success.
                showMessage(response.msg)
                if (response.isSuccess) {
                    callback?.invoke(response.data)
                } else {
                    callback?.invoke(null)
                }
            }
        })
    }

    fun loadGameInfo(id: Int, callback: ((AppJsonSimulator?) -> Unit)?) {
        // The callback runs only on a successful response. On an ApiException or a failed
        // response, only a message is shown and the callback is never invoked.
        simulatorRepo.getGameCoreDetails(id, object : ApiSubscriber<AppJsonSimulator?>() {
            override fun onError(e: ApiException) {
                showMessage(e.message)
            }

            override fun onData(response: BaseResponse<AppJsonSimulator?>) {
                super.onData(response)
                if (response.isSuccess) {
                    callback?.invoke(response.data)
                } else {
                    showMessage(response.msg)
                }
            }
        })
    }

    fun checkRoom(id: Int, callback: ((Boolean, SimulatorCreateRoomInfo?) -> Unit)?) {
        repository.checkJoinRoom(id, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onError(e: ApiException) {
                showMessage(e.message)
                callback?.invoke(false, null)
            }

            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                if (response.isSuccess) {
                    callback?.invoke(true, response.data)
                } else {
                    showMessage(response.msg)
                    // When the failure code is the string "-1", the list reloads through
                    // resetPaging before the callback gets (false, null).
                    if (response.code == "-1") resetPaging()
                    callback?.invoke(false, null)
                }
            }
        })
    }

    fun joinRoom(id: Int, password: String, callback: ((SimulatorCreateRoomInfo?) -> Unit)?) {
        // As in createRoom, the server message is shown whether the join succeeds or not. The
        // callback gets the room info, or null on any failure.
        repository.joinRoom(id, password, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onError(e: ApiException) {
                showMessage(e.message)
                callback?.invoke(null)
            }

            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                showMessage(response.msg)
                if (response.isSuccess) {
                    callback?.invoke(response.data)
                } else {
                    callback?.invoke(null)
                }
            }
        })
    }
}
