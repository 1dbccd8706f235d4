/*
 * Declares the operations a simulator core implementation must provide: reading last-used core and
 * slot names and paths, fetching, importing, exporting, writing and resetting save slots against a
 * GLRetroView, checking play state and save files, and parsing core information from JSON. Slot
 * and save operations return nothing and report through OperationCallback or ResultCallback, while
 * checks return a CheckResult or a Triple directly. The nested SimulatorSlot and CheckResult are
 * immutable holders with public final fields.
 */
package app.simulator.core;

import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.retrodroid.GLRetroView;

import app.simulator.ResultCallback;

import kotlin.Triple;

/**
 * 模拟器内核相关操作接口
 */
public interface SimulatorCoreBridge {

    /**
     * 模拟器插槽
     * */
    class SimulatorSlot {
        /**
         * All four fields are final and set only by the constructor, so a slot describes one fixed
         * target.
         */
        public final int appId;
        public final int userId;
        public final String coreName;
        public final int importSlot;

        public SimulatorSlot(int appId, int userId, String coreName, int importSlot) {
            this.appId = appId;
            this.userId = userId;
            this.coreName = coreName;
            this.importSlot = importSlot;
        }
    }

    /** 操作结果回调 */
    interface OperationCallback {
        /**
         * Success carries three strings, failure only a message.
         */
        void onSuccess(String path, String security, String key);

        void onFailure(String errorMsg);
    }

    /**
     * 校验结果
     * */
    class CheckResult {
        /**
         * success gives ok with an empty message, failure gives not ok with the message, and
         * withWarning gives ok plus a warning; the constructor itself accepts any combination.
         */
        public final boolean isOk;
        public final boolean needWarn;
        public final String warnMessage;

        public CheckResult(boolean isOk, boolean needWarn, String warnMessage) {
            this.isOk = isOk;
            this.needWarn = needWarn;
            this.warnMessage = warnMessage;
        }

        public static CheckResult success() {
            return new CheckResult(true, false, "");
        }

        public static CheckResult failure(String msg) {
            return new CheckResult(false, false, msg);
        }

        public static CheckResult withWarning(String warnMessage) {
            return new CheckResult(true, true, warnMessage);
        }
    }

    String getLastCoreName();

    String getLastSlotName();
    String getVideoPath();
    String getMissAppIds();
    int getSlotSelection();

    String getSaveRootPath();

    void fetchSlotInfo(String gameKey, SimulatorSlot slot,
            ResultCallback<SaveRecord> fetchCallback);
    void importSave(String gameKey, String zipPath, GLRetroView glRetroView,
            OperationCallback callback);
    void exportSlot(int importSlot, String gameKey, String slotId,
                    GLRetroView glRetroView, OperationCallback callback);

    void writeSlot(int dataSlotSelection, String playerName, String slotName,
                   GLRetroView glRetroView, OperationCallback callback);

    void resetSlot(int slotIdx, GLRetroView mGlRetroView,
            OperationCallback callback);
    boolean isCoreReady();

    boolean canPlayState(SimulatorGameState simulatorGameState);
    boolean isPlayable(SimulatorGameState simulatorGameState);

    void queryPlayState(SimulatorGameState localState, ResultCallback<SimulatorGameState> queryPlayStateCallback);
    CheckResult checkSaveFile(String gameKey);
    Triple<String, Long, Long> parseCoreInfo(String gameKey, String jsonString);

    String getCoreDirectory();

    public int getSlotCount();
}
