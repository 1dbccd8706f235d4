/*
 * Wraps the emulator netplay HTTP endpoints behind callback-style methods: each public method
 * builds a Flowable from the Retrofit interface and passes it, with the caller's ApiSubscriber, to
 * the inherited requestFlowable. Caller arguments become query strings, form fields or request
 * bodies. Results reach the caller only through the subscriber, since every wrapper returns Unit.
 * The only state in play is the inherited mService field, which is filled on the first read of
 * service and reused after that. The room calls all take a room id, but the code enforces no order
 * among create, check, join, ready, start and leave.
 */
package com.mitanor.market.repository.source.simulator

import app.http.callback.ApiSubscriber
import app.repository.CommonParamsRepository
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.BasePageResponseV12
import com.mitanor.market.repository.entry.simulator.GameCateOptionGroup
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.repository.entry.simulator.NetplayIsFriendInfo
import com.mitanor.market.repository.entry.simulator.NetplayMessageInfo
import com.mitanor.market.repository.entry.simulator.NetplayRoomCountInfo
import com.mitanor.market.repository.entry.simulator.NetplayUnreadMessageCount
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo
import com.mitanor.market.repository.entry.simulator.RelayServerInfo
import com.mitanor.market.simulator.bean.NetPlaySimulatorCoreType
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomRequest
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Binds CommonParamsRepository to SimulatorNetplayService, so the inherited mService field and
 * requestFlowable work with this interface type; the class adds no fields of its own.
 */
class SimulatorNetplayRepo : CommonParamsRepository<SimulatorNetplayRepo.SimulatorNetplayService>() {

    /**
     * Retrofit reads these annotations to build each request. Every path starts with a slash, so
     * Retrofit resolves it against the host root of the base URL instead of appending it to the
     * base URL's path. Every method returns a Flowable of BaseResponse, and most paged lists come
     * wrapped in BasePageResponseV12.
     */
    interface SimulatorNetplayService {
        @GET("/emulator_emulatorhotlist_index")
        fun getHotSeries(@Query("page") page: Int): Flowable<BaseResponse<BasePageResponseV12<List<SimulatorHotSeriesInfo>>>>

        /**
         * All four values are required at this level; the defaults live only in the repository
         * wrapper.
         */
        @GET("/emulator_emulatorhotlist_seriesgame")
        fun getSeriesGames(
            @Query("page") page: Int,
            @Query("core_type") coreType: String,
            @Query("series_id") seriesId: Int,
            @Query("language") language: String
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>>

        /**
         * Takes no parameters and returns an unpaged list of option groups.
         */
        @GET("/emulator_emulatorgame_cate_options_list")
        fun getGameCateOptions(): Flowable<BaseResponse<List<GameCateOptionGroup>>>

        /**
         * FormUrlEncoded sends the Field values as a form body. Retrofit rejects a form-encoded
         * method that has no Field parameter, so the POSTs below that take a Body or nothing at
         * all leave this annotation off.
         */
        @FormUrlEncoded
        @POST("/netplaylobby_room_changeowner")
        fun changeOwner(
            @Field("room_id") roomId: Int,
            @Field("user_id") userId: Int,
            @Field("status") status: Int
        ): Flowable<BaseResponse<Any>>

        @GET("/netplaylobby_room_all_count")
        fun getRoomCount(): Flowable<BaseResponse<NetplayRoomCountInfo>>

        @GET("/emulator_emulatorhotlist_newbattle")
        fun getNewBattles(@Query("page") page: Int): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>>

        /**
         * Takes only a user id with no page parameter, yet the result is still page-wrapped.
         */
        @GET("/emulator_user_id_newbattle")
        fun getUserNewBattles(@Query("user_id") userId: Int): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>>

        @GET("/emulator_emulatorhotlist_searchapp")
        fun searchApps(
            @Query("page") page: Int,
            @Query("keyword") keyword: String
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>>

        /**
         * Takes a page but returns a bare list with no page wrapper, so callers get no paging
         * metadata back.
         */
        @GET("/emulator_emulatorhotlist_gamecategory")
        fun getGameCategories(@Query("page") page: Int): Flowable<BaseResponse<List<SimulatorHotSeriesInfo>>>

        @FormUrlEncoded
        @POST("/emulator_emulatorhotlist_applyjoinfriend")
        fun applyJoinFriend(@Field("friend_id") friendId: Int): Flowable<BaseResponse<Any>>

        /**
         * Body hands the whole NetplayInviteInfo to the converter Retrofit is configured with, so
         * the wire format follows that converter and the entity's fields; sendSign posts the same
         * type.
         */
        @POST("/emulator_emulatorhotlist_onlineinvitebattle")
        fun inviteOnlineBattle(@Body info: NetplayInviteInfo): Flowable<BaseResponse<Any>>

        /**
         * The value goes out under the name id, not friend_id as in applyJoinFriend and
         * deleteFriend.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatorhotlist_acceptfriendapply")
        fun acceptFriendApply(@Field("id") id: Int): Flowable<BaseResponse<Any>>

        @FormUrlEncoded
        @POST("/emulator_emulatorhotlist_rejectfriendapply")
        fun rejectFriendApply(@Field("id") id: Int): Flowable<BaseResponse<Any>>

        @FormUrlEncoded
        @POST("/emulator_emulatorhotlist_deletefriend")
        fun deleteFriend(@Field("friend_id") friendId: Int): Flowable<BaseResponse<Any>>

        @GET("/emulator_emulatorhotlist_isfriend")
        fun checkIsFriend(@Query("friend_id") friendId: Int): Flowable<BaseResponse<NetplayIsFriendInfo>>

        @GET("/emulator_emulatorhotlist_friendlist")
        fun getFriendList(@Query("page") page: Int): Flowable<BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>>>

        @GET("/emulator_emulatorhotlist_searchuser")
        fun searchUsers(
            @Query("page") page: Int,
            @Query("keyword") keyword: String
        ): Flowable<BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>>>

        /**
         * The arguments come as user id then page, the reverse of the other paged calls here that
         * take a second argument, and the wrapper keeps the same order.
         */
        @GET("/netplaylobby_client_gamehistory")
        fun getGameHistory(
            @Query("user_id") userId: Int,
            @Query("page") page: Int
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>>

        // ===== 消息 =====
        @GET("/emulator_emulatorhotlist_messagelist")
        fun getMessages(@Query("page") page: Int): Flowable<BaseResponse<BasePageResponseV12<List<NetplayMessageInfo>>>>

        @GET("/emulator_emulatorhotlist_getunreadmessagecount")
        fun getUnreadMessageCount(): Flowable<BaseResponse<NetplayUnreadMessageCount>>

        /**
         * A POST with no fields and no body, which is why it carries no FormUrlEncoded annotation.
         */
        @POST("/emulator_emulatorhotlist_clearreadmessage")
        fun clearReadMessages(): Flowable<BaseResponse<Any>>

        // ===== 在线用户 =====
        @GET("/emulator_emulatorhotlist_onlineuser")
        fun getOnlineUsers(@Query("page") page: Int): Flowable<BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>>>

        // ===== 中继服务器 =====
        @GET("/netplaylobby_index_tunnel")
        @Headers("urlName:cache")
        fun getRelayServer(): Flowable<BaseResponse<RelayServerInfo>>

        // ===== 联机房间 =====

        @GET("/netplaylobby_room_list")
        fun getRoomList(
            @Query("page") page: Int,
            @QueryMap paramsMap: Map<String, String>
        ): Flowable<BaseResponse<BasePageResponseV12<List<SimulatorCreateRoomInfo>>>>

        /**
         * Sends the whole room request as the body and gets the room info object back.
         */
        @POST("/netplaylobby_room_add")
        fun createRoom(@Body request: SimulatorCreateRoomRequest): Flowable<BaseResponse<SimulatorCreateRoomInfo>>

        /**
         * Sends only the room id as a query, with no password; joinRoom is the call that carries
         * one.
         */
        @GET("/netplaylobby_room_checkjoin")
        fun checkJoinRoom(@Query("room_id") roomId: Int): Flowable<BaseResponse<SimulatorCreateRoomInfo>>

        /**
         * Both fields are always sent, and Retrofit form-encodes the password value.
         */
        @FormUrlEncoded
        @POST("/netplaylobby_room_join")
        fun joinRoom(
            @Field("room_id") roomId: Int,
            @Field("password") password: String
        ): Flowable<BaseResponse<SimulatorCreateRoomInfo>>

        @FormUrlEncoded
        @POST("/netplaylobby_room_leave")
        fun leaveRoom(@Field("room_id") roomId: Int): Flowable<BaseResponse<Any>>

        @GET("/netplaylobby_room_get")
        fun getRoom(@Query("room_id") roomId: Int): Flowable<BaseResponse<SimulatorCreateRoomInfo>>

        /**
         * Sends ready as an integer form field exactly as given.
         */
        @FormUrlEncoded
        @POST("/netplaylobby_room_ready")
        fun setReady(@Field("room_id") roomId: Int, @Field("ready") ready: Int): Flowable<BaseResponse<Any>>

        @FormUrlEncoded
        @POST("/netplaylobby_room_start")
        fun startRoom(@Field("room_id") roomId: Int): Flowable<BaseResponse<Any>>

        /**
         * Takes no arguments and still returns a single room info object.
         */
        @GET("/netplaylobby_room_checkadd")
        fun checkCreateRoom(): Flowable<BaseResponse<SimulatorCreateRoomInfo>>

        @FormUrlEncoded
        @POST("/netplaylobby_room_seatchanged")
        fun changeSeat(
            @Field("room_id") roomId: Int,
            @Field("seat") seat: Int
        ): Flowable<BaseResponse<Any>>

        /**
         * kick_user_id carries the user to remove, alongside the room id.
         */
        @FormUrlEncoded
        @POST("/netplaylobby_room_kick")
        fun kickUser(
            @Field("room_id") roomId: Int,
            @Field("kick_user_id") kickUserId: Int
        ): Flowable<BaseResponse<Any>>

        /**
         * Posts the room id and a seat number, the same two fields as changeSeat, to a different
         * path.
         */
        @FormUrlEncoded
        @POST("/netplaylobby_room_spectatortoplayer")
        fun spectatorToPlayer(
            @Field("room_id") roomId: Int,
            @Field("seat") seat: Int
        ): Flowable<BaseResponse<Any>>

        @POST("/emulator_emulatorhotlist_sendSign")
        fun sendSign(@Body info: NetplayInviteInfo): Flowable<BaseResponse<Any>>

        // ===== 令牌 =====
        @GET("/netplaylobby_client_gentoken")
        fun genToken(): Flowable<BaseResponse<String>>

        // ===== 频道令牌 =====
        @GET("/netplaylobby_client_genchanneltoken")
        fun getChannelToken(
            @Query("user_id") userId: Int,
            @Query("channel") channel: String
        ): Flowable<BaseResponse<String>>

        // ===== 核心类型 =====
        @GET("/emulator_emulatorhotlist_coretype")
        fun getCoreTypes(): Flowable<BaseResponse<List<NetPlaySimulatorCoreType>>>

    }

    /**
     * page defaults to 1. Because the subscriber follows a defaulted parameter, a call that skips
     * page must pass responseResult by name.
     */
    fun getHotSeries(
        page: Int = 1,
        responseResult: ApiSubscriber<BasePageResponseV12<List<SimulatorHotSeriesInfo>>>
    ) {
        // Reading service here creates and caches the Retrofit proxy if no earlier call has done
        // so.
        requestFlowable(service.getHotSeries(page), responseResult)
    }

    /**
     * seriesId has no default, so a call that relies on the defaults before it must name seriesId
     * and responseResult. For example, getSeriesGames(seriesId = 7, responseResult = s) sends page
     * 1, an empty core_type, series_id 7 and language all.
     */
    fun getSeriesGames(
        page: Int = 1,
        coreType: String = "",
        seriesId: Int,
        language: String = "all",
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>>
    ) {
        // Forwards the arguments in the same order the service method declares them.
        requestFlowable(service.getSeriesGames(page, coreType, seriesId, language), responseResult)
    }

    fun getGameCateOptions(responseResult: ApiSubscriber<List<GameCateOptionGroup>>) {
        // A pass-through with no parameters, used to fill category filters.
        requestFlowable(service.getGameCateOptions(), responseResult)
    }

    fun getRoomCount(responseResult: ApiSubscriber<NetplayRoomCountInfo>) {
        // Takes no room id and reports one count object.
        requestFlowable(service.getRoomCount(), responseResult)
    }

    fun getNewBattles(
        page: Int = 1,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>>
    ) {
        // Only the page varies, and it defaults to 1.
        requestFlowable(service.getNewBattles(page), responseResult)
    }

    /**
     * keyword defaults to an empty string, which is sent as is.
     */
    fun searchApps(
        page: Int = 1,
        keyword: String = "",
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>>
    ) {
        // Both values go out as query parameters on the same request.
        requestFlowable(service.searchApps(page, keyword), responseResult)
    }

    fun getGameCategories(
        page: Int = 1,
        responseResult: ApiSubscriber<List<SimulatorHotSeriesInfo>>
    ) {
        // Delivers a bare list per page, matching the service method's type.
        requestFlowable(service.getGameCategories(page), responseResult)
    }

    fun applyFriend(friendId: Int, responseResult: ApiSubscriber<Any>) {
        // The wrapper is named applyFriend but calls applyJoinFriend, sending friendId as
        // friend_id.
        requestFlowable(service.applyJoinFriend(friendId), responseResult)
    }

    fun inviteOnlineBattle(info: NetplayInviteInfo, responseResult: ApiSubscriber<Any>) {
        // Passes the invite object through unchanged as the request body.
        requestFlowable(service.inviteOnlineBattle(info), responseResult)
    }

    fun acceptFriendApply(id: Int, responseResult: ApiSubscriber<Any>) {
        // The id is forwarded under the field name id.
        requestFlowable(service.acceptFriendApply(id), responseResult)
    }

    fun rejectFriendApply(id: Int, responseResult: ApiSubscriber<Any>) {
        // Shares the id field with acceptFriendApply and posts to the reject path.
        requestFlowable(service.rejectFriendApply(id), responseResult)
    }

    fun deleteFriend(friendId: Int, responseResult: ApiSubscriber<Any>) {
        // Sends friendId as friend_id, like applyFriend.
        requestFlowable(service.deleteFriend(friendId), responseResult)
    }

    fun checkIsFriend(
        friendId: Int,
        responseResult: ApiSubscriber<NetplayIsFriendInfo>
    ) {
        // The answer arrives as a NetplayIsFriendInfo object, not as a plain boolean.
        requestFlowable(service.checkIsFriend(friendId), responseResult)
    }

    fun getFriendList(
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>
    ) {
        // Unlike getHotSeries, page has no default here, so callers always pass it.
        requestFlowable(service.getFriendList(page), responseResult)
    }

    fun searchUsers(
        page: Int,
        keyword: String,
        responseResult: ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>
    ) {
        // Both page and keyword are required, and no default fills either one.
        requestFlowable(service.searchUsers(page, keyword), responseResult)
    }

    fun getGameHistory(
        userId: Int,
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>>
    ) {
        // Keeps the user id then page order of the service method.
        requestFlowable(service.getGameHistory(userId, page), responseResult)
    }

    // ==================== 消息 ====================

    fun getMessages(
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<NetplayMessageInfo>>>
    ) {
        // page is required here and is forwarded unchanged.
        requestFlowable(service.getMessages(page), responseResult)
    }

    fun getUnreadMessageCount(responseResult: ApiSubscriber<NetplayUnreadMessageCount>) {
        // Takes no arguments; the count comes back inside NetplayUnreadMessageCount.
        requestFlowable(service.getUnreadMessageCount(), responseResult)
    }

    fun clearReadMessages(responseResult: ApiSubscriber<Any>) {
        // Sends a bodiless POST, and the subscriber receives an untyped result.
        requestFlowable(service.clearReadMessages(), responseResult)
    }

    // ==================== 在线用户 ====================

    fun getOnlineUsers(
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>
    ) {
        // page is required here, the same as in the friend list call.
        requestFlowable(service.getOnlineUsers(page), responseResult)
    }

    // ==================== 中继服务器 ====================

    fun getRelayServer(responseResult: ApiSubscriber<RelayServerInfo>) {
        // The service method adds the urlName header itself, so callers pass nothing for it.
        requestFlowable(service.getRelayServer(), responseResult)
    }

    // ==================== 联机房间 ====================

    fun createRoom(
        request: SimulatorCreateRoomRequest,
        responseResult: ApiSubscriber<SimulatorCreateRoomInfo>
    ) {
        // The subscriber receives the created room as a SimulatorCreateRoomInfo.
        requestFlowable(service.createRoom(request), responseResult)
    }

    fun checkJoinRoom(roomId: Int, responseResult: ApiSubscriber<SimulatorCreateRoomInfo>) {
        // Forwards only the room id, so no password is checked at this step.
        requestFlowable(service.checkJoinRoom(roomId), responseResult)
    }

    fun joinRoom(roomId: Int, password: String, responseResult: ApiSubscriber<SimulatorCreateRoomInfo>) {
        // The password is passed straight into the form body without any change.
        requestFlowable(service.joinRoom(roomId, password), responseResult)
    }

    fun leaveRoom(roomId: Int, responseResult: ApiSubscriber<Any>) {
        // Sends the room id as a form field, and the subscriber gets an untyped result.
        requestFlowable(service.leaveRoom(roomId), responseResult)
    }

    fun getRoom(roomId: Int, responseResult: ApiSubscriber<SimulatorCreateRoomInfo>) {
        // Fetches one room by id into the same type that create and join return.
        requestFlowable(service.getRoom(roomId), responseResult)
    }

    fun setReady(roomId: Int, ready: Int, responseResult: ApiSubscriber<Any>) {
        // ready is forwarded as an integer with no checking in this method.
        requestFlowable(service.setReady(roomId, ready), responseResult)
    }

    fun startRoom(roomId: Int, responseResult: ApiSubscriber<Any>) {
        // Takes only the room id and posts it to the start path.
        requestFlowable(service.startRoom(roomId), responseResult)
    }

    fun checkCreateRoom(responseResult: ApiSubscriber<SimulatorCreateRoomInfo>) {
        // Takes no room id, unlike checkJoinRoom.
        requestFlowable(service.checkCreateRoom(), responseResult)
    }

    fun changeSeat(roomId: Int, seat: Int, responseResult: ApiSubscriber<Any>) {
        // Sends the room id and the target seat together in one form body.
        requestFlowable(service.changeSeat(roomId, seat), responseResult)
    }

    /**
     * paramsMap defaults to a new empty map, so QueryMap adds nothing and only page is sent. Each
     * entry given becomes its own query parameter after page; for example, page 2 with mapOf("k"
     * to "v") yields page=2&k=v.
     */
    fun getRoomList(
        page: Int = 1,
        paramsMap: Map<String, String> = mutableMapOf(),
        responseResult: ApiSubscriber<BasePageResponseV12<List<SimulatorCreateRoomInfo>>>
    ) {
        // The map is handed over as given; Retrofit reads it only when it builds the request.
        requestFlowable(service.getRoomList(page, paramsMap), responseResult)
    }

    fun kickUser(roomId: Int, kickUserId: Int, responseResult: ApiSubscriber<Any>) {
        // kickUserId is sent as kick_user_id together with the room id.
        requestFlowable(service.kickUser(roomId, kickUserId), responseResult)
    }

    fun spectatorToPlayer(roomId: Int, seat: Int, responseResult: ApiSubscriber<Any>) {
        // The seat goes out under the same field name that changeSeat uses.
        requestFlowable(service.spectatorToPlayer(roomId, seat), responseResult)
    }

    fun sendSign(info: NetplayInviteInfo, responseResult: ApiSubscriber<Any>) {
        // Posts the same NetplayInviteInfo type as inviteOnlineBattle, but to a different path.
        requestFlowable(service.sendSign(info), responseResult)
    }

    // ==================== 令牌 ====================

    fun genToken(responseResult: ApiSubscriber<String>) {
        // The token comes back as a plain String inside BaseResponse.
        requestFlowable(service.genToken(), responseResult)
    }

    // ==================== 频道令牌 ====================

    fun getChannelToken(
        userId: Int,
        responseResult: ApiSubscriber<String>
    ) {
        // Fixes the channel to the literal lobby, so only userId varies between calls.
        requestFlowable(service.getChannelToken(userId, "lobby"), responseResult)
    }

    /**
     * Shares the channel token endpoint with getChannelToken and differs only in the channel value
     * it builds.
     */
    fun getRoomChannelToken(
        userId: Int,
        roomId: Int,
        responseResult: ApiSubscriber<String>
    ) {
        // Builds the channel as room: followed by the id, so roomId 42 gives room:42.
        requestFlowable(service.getChannelToken(userId, "room:$roomId"), responseResult)
    }

    // ==================== 核心类型 ====================

    fun getCoreTypes(responseResult: ApiSubscriber<List<NetPlaySimulatorCoreType>>) {
        // The subscriber receives an unpaged list of core types.
        requestFlowable(service.getCoreTypes(), responseResult)
    }

    // Lazily creates the Retrofit service and caches it in the inherited field
    val service: SimulatorNetplayService
        get() = mService ?: RetrofitFactory.getInstance()
            .createService(SimulatorNetplayService::class.java).also { mService = it }
}
