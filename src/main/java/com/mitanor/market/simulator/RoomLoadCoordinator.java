package com.mitanor.market.simulator;

import android.text.TextUtils;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Loads room info for playing users one room at a time and resolves each room's core name. It
 * records each result through PspGameHelper and republishes the spectate-disabled ids after every
 * step.
 */
public final class RoomLoadCoordinator {

    public interface RoomIdsListener {
        void onRoomIdsChanged(Set<Integer> roomIds);
    }

    public interface RoomCallback {
        void onRoomLoaded(SimulatorCreateRoomInfo room);
    }

    public interface RoomLoader {
        void loadRoom(int roomId, RoomCallback callback);
    }

    public interface SimulatorListener {
        void onSimulatorLoaded(AppJsonSimulator simulator);
    }

    public interface SimulatorLoader {
        void loadSimulator(int appId, SimulatorListener callback);
    }

    public final RoomLoader roomLoader;
    public final SimulatorLoader gameLoader;
    public final RoomIdsListener listener;

    /**
     * Every step, including callbacks, checks this flag, so after disable() any callback still in
     * flight does nothing and the chain stops.
     */
    public boolean enabled = true;

    public RoomLoadCoordinator(RoomLoader roomLoader, SimulatorLoader gameLoader, RoomIdsListener listener) {
        this.roomLoader = roomLoader;
        this.gameLoader = gameLoader;
        this.listener = listener;
    }

    public void disable() {
        enabled = false;
    }

    public void onOnlineUsers(List<OnlineUsersInfo> users) {
        // A null or empty list returns early and triggers no notification.
        if (!enabled || users == null || users.isEmpty()) return;

        List<Integer> roomIds = new ArrayList<>();
        for (OnlineUsersInfo user : users) {
            if (user == null) {
                continue;
            }
            if (!user.isPlaying()) {
                continue;
            }
            int roomId = user.getRoomId();
            // Non-positive ids and repeats are dropped, so each room is loaded at most once per
            // update.
            if (roomId <= 0 || roomIds.contains(roomId)) {
                continue;
            }
            // Rooms that already have a spectate flag are not loaded again.
            if (PspGameHelper.hasSpectateFlag(roomId)) {
                continue;
            }
            roomIds.add(roomId);
        }

        // The current ids are published first, so listeners are updated even when no room needs
        // loading.
        notifyRoomIds();
        loadRoomsFrom(roomIds, 0);
    }

    public final void notifyRoomIds() {
        if (!enabled || listener == null) return;
        listener.onRoomIdsChanged(PspGameHelper.getSpectateDisabledIds());
    }

    /**
     * Rooms load strictly in sequence: the next index starts only from the previous room's
     * callback. A callback that never fires stalls the rest of the list.
     */
    public final void loadRoomsFrom(List<Integer> roomIds, int index) {
        if (!enabled || index >= roomIds.size()) return;
        int roomId = roomIds.get(index);
        roomLoader.loadRoom(roomId, room -> onRoomInfo(roomIds, index, roomId, room));
    }

    public final void onRoomInfo(List<Integer> roomIds, int index, int roomId, SimulatorCreateRoomInfo room) {
        if (!enabled) return;

        // A missing room is skipped and the chain moves on.
        if (room == null) {
            loadRoomsFrom(roomIds, index + 1);
            return;
        }

        int appId = room.getAppId();
        // A name already stored for the appId avoids the simulator lookup.
        String coreName = appId > 0 ? PspGameHelper.getName(appId) : null;
        if (!TextUtils.isEmpty(coreName)) {
            registerRoomCore(roomId, coreName);
            notifyRoomIds();
            loadRoomsFrom(roomIds, index + 1);
            return;
        }

        // Without an appId, the room's own core name is the only source.
        if (appId <= 0) {
            registerRoomCore(roomId, room.getCoreName());
            notifyRoomIds();
            loadRoomsFrom(roomIds, index + 1);
            return;
        }

        gameLoader.loadSimulator(appId, simulator -> bindSimulatorRoom(
                roomIds, index, roomId, room, simulator));
    }

    private void bindSimulatorRoom(List<Integer> roomIds, int index, int roomId,
                                   SimulatorCreateRoomInfo room, AppJsonSimulator simulator) {
        bindRoomCore(roomIds, index, roomId, room, simulator);
    }

    public final void bindRoomCore(List<Integer> roomIds, int index, int roomId,
                              SimulatorCreateRoomInfo room, AppJsonSimulator simulator) {
        if (!enabled) return;

        String coreName = null;
        if (simulator != null && simulator.getSimulatorGameBean() != null) {
            coreName = simulator.getSimulatorGameBean().getCoreType();
        }
        // The simulator's core type is passed as-is, even when null. Registration then falls back
        // to the room's own core name.
        PspGameHelper.setName(room.getAppId(), coreName);
        registerRoomCore(roomId, !TextUtils.isEmpty(coreName) ? coreName : room.getCoreName());
        notifyRoomIds();
        loadRoomsFrom(roomIds, index + 1);
    }

    public final void registerRoomCore(int roomId, String coreName) {
        // An empty name leaves the room unregistered.
        if (TextUtils.isEmpty(coreName)) {
            return;
        }
        PspGameHelper.setSpectateFlag(roomId, PspGameHelper.isNotPsp(coreName));
    }
}
