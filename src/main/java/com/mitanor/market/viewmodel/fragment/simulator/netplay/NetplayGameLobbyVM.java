/*
 * View-model for the netplay game lobby: each public method sends one asynchronous request and
 * reports the outcome through exactly one call on its own small callback interface. Most requests
 * go through the inherited repository; only loadAppDetail uses the simulatorRepo field. Every path
 * turns a transport error or an unsuccessful response into a neutral result (false, null or 0),
 * and a null callback is allowed and simply gets no report. Paged endpoints pass their responses
 * to three private handlers that share one hasNext rule, so the list, message and app pages page
 * in the same way.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.simulator.NetplayIsFriendInfo;
import com.mitanor.market.repository.entry.simulator.NetplayMessageInfo;
import com.mitanor.market.repository.entry.simulator.NetplayUnreadMessageCount;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;

import java.util.List;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

/**
 * 联机游戏大厅页 VM。
 */
public class NetplayGameLobbyVM extends BaseVM<SimulatorNetplayRepo> {
    /**
     * Second repository next to the inherited one; within this class only loadAppDetail reads it.
     */
    public final SimulatorRepo simulatorRepo = new SimulatorRepo();

    /**
     * When success is false, users is null and hasNext is false; when success is true, users may
     * still be null if the page carried no list.
     */
    public interface OnlineUsersCallback {
        void onPage(boolean success, List<OnlineUsersInfo> users, boolean hasNext);
    }

    /**
     * Same contract as OnlineUsersCallback, applied to message pages.
     */
    public interface MessagePageCallback {
        void onPage(boolean success, List<NetplayMessageInfo> messages, boolean hasNext);
    }

    public interface AppPageCallback {
        void onPage(boolean success, List<AppJsonSimulator> apps, boolean hasNext);
    }

    /**
     * A null detail stands for three cases the caller cannot tell apart: a non-positive appId, a
     * transport error, or a response that was not successful.
     */
    public interface AppDetailCallback {
        void onDetail(AppJsonSimulator detail);
    }

    public interface CreateRoomCallback {
        void onRoom(SimulatorCreateRoomInfo info);
    }

    public interface RoomActionCallback {
        void onResult(boolean success);
    }

    public interface FriendRequestCallback {
        void onResult(boolean success);
    }

    /**
     * done is true only when a successful response carried data; isFriend can be true only when
     * done is true, so (false, false) means the status is unknown.
     */
    public interface FriendStatusCallback {
        void onStatus(boolean done, boolean isFriend);
    }

    public interface JoinRoomCallback {
        void onResult(boolean success);
    }

    /**
     * count is 0 whenever success is false, so a real zero is only meaningful together with
     * success.
     */
    public interface UnreadCountCallback {
        void onCount(boolean success, int count);
    }

    public interface MarkReadCallback {
        void onResult(boolean success);
    }

    /**
     * 分页加载在线用户列表。
     */
    public void loadOnlineUsers(int page, OnlineUsersCallback callback) {
        // The anonymous subscriber calls super first in both overrides so the base subscriber's
        // handling runs before the page result is passed on.
        repository.getOnlineUsers(page, new ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    // Error path skips the shared handler and reports failure directly with no
                    // list and no next page.
                    callback.onPage(false, null, false);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>> data) {
                super.onData(data);
                // The handler checks the response's own success flag, so a delivered response can
                // still arrive at the callback as a failure.
                handleOnlineUsersResponse(data, callback);
            }
        });
    }

    /**
     * 分页加载最近联机用户。
     */
    public void loadRecentUsers(int page, OnlineUsersCallback callback) {
        // Same request and response shape as loadOnlineUsers, and the same handler, so hasNext is
        // worked out the same way for both lists.
        repository.getFriendList(page, new ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onPage(false, null, false);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>> data) {
                super.onData(data);
                handleOnlineUsersResponse(data, callback);
            }
        });
    }

    /**
     * 根据关键字搜索在线用户。
     */
    public void searchOnlineUsers(int page, String keyword, OnlineUsersCallback callback) {
        // keyword is passed through unchanged; this method does not trim it or reject empty text.
        repository.searchUsers(page, keyword, new ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onPage(false, null, false);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>> data) {
                super.onData(data);
                handleOnlineUsersResponse(data, callback);
            }
        });
    }

    /**
     * 分页加载消息列表。
     */
    public void loadMessages(int page, MessagePageCallback callback) {
        // Same pattern as the user lists, but with message entries and the message handler.
        repository.getMessages(page, new ApiSubscriber<BasePageResponseV12<List<NetplayMessageInfo>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onPage(false, null, false);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<NetplayMessageInfo>>> data) {
                super.onData(data);
                handleMessagePageResponse(data, callback);
            }
        });
    }

    /**
     * 按 appId 拉取游戏详情，appId 无效时直接回调 null。
     */
    public void loadAppDetail(int appId, AppDetailCallback callback) {
        // Ids of zero or below return null at once, on the calling thread, without sending a
        // request.
        if (appId <= 0) {
            if (callback != null) {
                callback.onDetail(null);
            }
            return;
        }
        // Detail comes from simulatorRepo, not from the inherited repository.
        simulatorRepo.getGameCoreDetails(appId, new ApiSubscriber<AppJsonSimulator>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onDetail(null);
                }
            }

            @Override
            public void onData(BaseResponse<AppJsonSimulator> data) {
                super.onData(data);
                if (callback != null) {
                    // An unsuccessful response reports null, exactly as a transport error does.
                    callback.onDetail(data.isSuccess() ? data.getData() : null);
                }
            }
        });
    }

    /**
     * 分页拉取指定用户的游戏列表。
     */
    public void loadUserSimulatorPage(int userId, int page, AppPageCallback callback) {
        // userId and page are forwarded as given; paging is judged by handleAppPageResponse.
        repository.getGameHistory(userId, page, new ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onPage(false, null, false);
                }
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>> data) {
                super.onData(data);
                handleAppPageResponse(data, callback);
            }
        });
    }

    /**
     * 拉取房间信息。
     */
    public void fetchRoomInfo(int roomId, CreateRoomCallback callback) {
        repository.getRoom(roomId, new ApiSubscriber<SimulatorCreateRoomInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onRoom(null);
                }
            }

            @Override
            public void onData(BaseResponse<SimulatorCreateRoomInfo> data) {
                super.onData(data);
                if (callback != null) {
                    // Room info is null both on error and on an unsuccessful response.
                    callback.onRoom(data.isSuccess() ? data.getData() : null);
                }
            }
        });
    }

    /**
     * Reports the response's success flag, or false on error; the response body is ignored.
     */
    public void leaveRoom(int roomId, RoomActionCallback callback) {
        repository.rejectFriendApply(roomId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    /**
     * 查询对方是否为好友。
     */
    public void checkFriendStatus(int userId, FriendStatusCallback callback) {
        repository.checkIsFriend(userId, new ApiSubscriber<NetplayIsFriendInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onStatus(false, false);
                }
            }

            @Override
            public void onData(BaseResponse<NetplayIsFriendInfo> data) {
                super.onData(data);
                if (callback != null) {
                    NetplayIsFriendInfo info = data.isSuccess() ? data.getData() : null;
                    // done and isFriend both come from the same null check, so a successful
                    // response with no data is reported as not done.
                    callback.onStatus(info != null, info != null && info.isFriend());
                }
            }
        });
    }

    /**
     * 发送好友申请。
     */
    public void sendFriendRequest(int userId, FriendRequestCallback callback) {
        repository.applyFriend(userId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    /**
     * 拉取未读消息数量。
     */
    public void getUnreadMessageCount(UnreadCountCallback callback) {
        repository.getUnreadMessageCount(new ApiSubscriber<NetplayUnreadMessageCount>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onCount(false, 0);
                }
            }

            @Override
            public void onData(BaseResponse<NetplayUnreadMessageCount> data) {
                super.onData(data);
                // Return early so the response data is never read when no one is waiting for it.
                if (callback == null) {
                    return;
                }
                NetplayUnreadMessageCount info = data.isSuccess() ? data.getData() : null;
                // A missing payload gives (false, 0) rather than a failure from reading the count.
                callback.onCount(info != null, info != null ? info.getCount() : 0);
            }
        });
    }

    /**
     * 标记全部消息已读。
     */
    public void markMessagesRead(MarkReadCallback callback) {
        // Only the success flag matters here; the Object body is not read.
        repository.clearReadMessages(new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    /**
     * Result is the response's success flag, or false on error, matching leaveRoom's contract.
     */
    public void joinRoom(int roomId, JoinRoomCallback callback) {
        repository.deleteFriend(roomId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    /**
     * Takes friendId rather than a room id; reports true only for a successful response.
     */
    public void acceptRoomRequest(int friendId, RoomActionCallback callback) {
        repository.acceptFriendApply(friendId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    /**
     * 统一处理 App（游戏）分页接口响应，计算 hasNext。
     */
    private void handleAppPageResponse(BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>> resp,
                                       AppPageCallback callback) {
        // No callback means nothing to report, so the response is not inspected.
        if (callback == null) {
            return;
        }
        // A failed response is treated like a missing page body, and both report (false, null,
        // false).
        BasePageResponseV12<List<AppJsonSimulator>> data = resp.isSuccess() ? resp.getData() : null;
        if (data == null) {
            callback.onPage(false, null, false);
            return;
        }
        int perPage = data.getPerPage();
        // A null list counts as size 0, so the size check below fails and hasNext is false.
        int size = data.getData() == null ? 0 : data.getData().size();
        // hasNext needs all three tests: a positive page size, items beyond the pages so far, and
        // a full current page. Example: perPage 20, currentPage 2, total 45 and 20 items gives 40
        // < 45 and a full page, so true; page 3 with 5 items gives 60 < 45, so false. perPage 0
        // always gives false, which keeps a bad page size from paging without end.
        boolean hasNext = perPage > 0
                && data.getCurrentPage() * perPage < data.getTotal()
                && size >= perPage;
        callback.onPage(true, data.getData(), hasNext);
    }

    /**
     * 统一处理消息分页接口响应，计算 hasNext。
     */
    private void handleMessagePageResponse(BaseResponse<BasePageResponseV12<List<NetplayMessageInfo>>> resp,
                                           MessagePageCallback callback) {
        // Same flow as handleAppPageResponse, for message entries.
        if (callback == null) {
            return;
        }
        BasePageResponseV12<List<NetplayMessageInfo>> data = resp.isSuccess() ? resp.getData() : null;
        if (data == null) {
            callback.onPage(false, null, false);
            return;
        }
        int perPage = data.getPerPage();
        int size = data.getData() == null ? 0 : data.getData().size();
        // Same three-part hasNext rule as the app pages. A short page stops paging even when total
        // claims more items.
        boolean hasNext = perPage > 0
                && data.getCurrentPage() * perPage < data.getTotal()
                && size >= perPage;
        callback.onPage(true, data.getData(), hasNext);
    }

    /**
     * 统一处理在线用户分页接口响应，计算 hasNext。
     */
    private void handleOnlineUsersResponse(BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>> resp,
                                           OnlineUsersCallback callback) {
        // Shared by loadOnlineUsers, loadRecentUsers and searchOnlineUsers, so all three lists
        // page by one rule.
        if (callback == null) {
            return;
        }
        BasePageResponseV12<List<OnlineUsersInfo>> data = resp.isSuccess() ? resp.getData() : null;
        if (data == null) {
            callback.onPage(false, null, false);
            return;
        }
        int perPage = data.getPerPage();
        int size = data.getData() == null ? 0 : data.getData().size();
        boolean hasNext = perPage > 0
                && data.getCurrentPage() * perPage < data.getTotal()
                && size >= perPage;
        // The list is passed on as received, with success true even when it is null or empty.
        callback.onPage(true, data.getData(), hasNext);
    }
}
