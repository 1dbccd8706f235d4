/*
 * Backs a search screen that finds either games or netplay rooms by keyword and pages through the
 * results. searchGames and searchRooms set the mode and keyword, then call resetPaging, which
 * calls loadData; loadData picks the repository call from the mode and passes the current page and
 * a callback from createV12Callback. toCollection turns rooms into NetplaySearchRoomItem and games
 * into NetplaySeriesGameItem. loadSeriesGame, loadRoomInfo and joinRoom act on a single game or
 * room and report back through the nested single-method callbacks.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import adapter.item.ItemBase
import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySearchRoomItem
import com.mitanor.market.viewmodel.rv.item.netplay.NetplaySeriesGameItem

class NetPlayGameSearchVM : SrlCommonVM<SimulatorNetplayRepo>() {

    /**
     * Only setSearchType, searchGames and searchRooms write this, and each writes one of the two
     * constants, so loadData only sees those two values.
     */
    private var searchType = MODE_NORMAL  //0: 游戏搜索，1：房间搜索
    /**
     * Game details come from this separate repository, not from the paged repository.
     */
    private var simulatorRepo = SimulatorRepo()
    /**
     * This is empty at first and after reset, and an empty keyword is still sent as is.
     */
    private var keyword: String = ""

    val currentSearchType: Int
        get() = searchType

    companion object {
        const val MODE_NORMAL = 0 //游戏搜索
        const val MODE_KEYWORD = 1  //房间搜索
    }

    override fun resetPaging() {
        // The base reset has to run first, because loadData reads page.get() right away.
        super.resetPaging()
        loadData()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadData()
    }

    override fun onLoadError(apiException: ApiException?) {
        // Both flags are cleared after a failed load, so an earlier empty or has-data state does
        // not stay on screen.
        super.onLoadError(apiException)
        showEmpty.set(false)
        hasData.set(false)
    }


    /**
     * Entries of any other type are skipped, so the result can be shorter than the input. For
     * example, two rooms and one unknown entry give two items.
     */
    override fun <T> toCollection(pageResponseList: List<T>): List<ItemBase<*>> {
        return ArrayList<ItemBase<*>>().apply {
            pageResponseList.forEach {
                when (it) {
                    is SimulatorCreateRoomInfo -> {
                        add(NetplaySearchRoomItem(it))
                    }

                    is AppJsonSimulator -> {
                        add(NetplaySeriesGameItem(it))
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        simulatorRepo = SimulatorRepo()
    }

    private fun loadData() {
        // Room search sends the keyword in a map under "keyword", while game search passes it as a
        // plain argument.
        if (searchType == MODE_KEYWORD) {
            repository.getRoomList(
                page.get(),
                mutableMapOf<String, String>().apply {
                    put("keyword", keyword)
                },
                createV12Callback()
            )
        } else {
            repository.searchApps(
                page.get(), keyword, createV12Callback()
            )
        }
    }

    fun setSearchType(type: Int) {
        // Any other value, such as 2, is ignored and the mode stays as it was. This does not start
        // a load.
        if (type == MODE_NORMAL || type == MODE_KEYWORD) {
            searchType = type
        }
    }

    /**
     * Clears the keyword, page, items and flags without loading anything. searchType is kept, so a
     * later resetPaging searches the same mode with an empty keyword.
     */
    fun reset() {
        keyword = ""
        page.set(1)
        items.clear()
        showEmpty.set(false)
        hasData.set(false)
    }


    //游戏搜索
    fun searchGames(keyword: String) {
        // The mode and keyword must be set before resetPaging, because loadData reads both when it
        // is called.
        this.searchType = MODE_NORMAL
        this.keyword = keyword
        resetPaging()
    }


    /**
     * cb is called only on a successful response. A failed response shows the server message, and
     * an error shows a null message with no callback.
     */
    fun loadSeriesGame(id: Int, cb: SeriesGameCallback?) {
        simulatorRepo.getGameDetails(id, object : ApiSubscriber<AppJsonSimulator?>() {
            override fun onData(response: BaseResponse<AppJsonSimulator?>) {
                super.onData(response)
                if (response.isSuccess) {
                    cb?.onResult(response.data)
                } else {
                    showMessage(response.msg)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                showMessage(null)

            }
        })
    }


    //房间搜索
    fun searchRooms(keyword: String) {
        this.searchType = MODE_KEYWORD
        this.keyword = keyword
        resetPaging()
    }

    /**
     * cb gets exactly one call: true with the data on success, otherwise false with null.
     */
    fun loadRoomInfo(id: Int, cb: RoomStatusCallback?) {
        repository.checkJoinRoom(id, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                if (response.isSuccess) {
                    cb?.onResult(true, response.data)
                } else {
                    showMessage(response.msg)
                    // A "-1" code during room search also resets and reloads the room list, so the
                    // list on screen is refreshed.
                    if (response.code == "-1" && currentSearchType == MODE_KEYWORD) {
                        resetPaging()
                    }
                    cb?.onResult(false, null)
                }
            }

            override fun onError(e: ApiException) {
                showMessage(e.message)
                cb?.onResult(false, null)
            }
        })
    }


    //加入房间
    fun joinRoom(id: Int, password: String, cb: RoomInfoCallback?) {
        // The server message is shown whether the join succeeds or not. cb then gets the room data
        // or null.
        repository.joinRoom(id, password, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                showMessage(response.msg)
                if (response.isSuccess) {
                    cb?.onResult(response.data)
                } else {
                    cb?.onResult(null)
                }
            }

            override fun onError(e: ApiException) {
                showMessage(e.message)
                cb?.onResult(null)

            }
        })
    }


    fun interface RoomInfoCallback {
        fun onResult(info: SimulatorCreateRoomInfo?)
    }

    fun interface SeriesGameCallback {
        fun onResult(game: AppJsonSimulator?)
    }

    fun interface RoomStatusCallback {
        fun onResult(success: Boolean, info: SimulatorCreateRoomInfo?)
    }

}
