/*
 * Adapts one game's save states to the SimulatorCoreBridge interface, using a saves directory,
 * game name, app id and an ips id and name fixed at construction. A positive ips id counts as
 * ready and inserts "_ips_<id>" into state and thumbnail names, so states made with and without it
 * stay apart. Saving runs through exportSlot. It serializes the GLRetroView state on an IO thread,
 * writes it to a path, and copies a shared save image into a per-slot thumbnail. importSave and
 * resetSlot wrap exportSlot to record the ips key in SimulatorIpsCache and show toasts.
 * queryPlayState renames existing states into that naming scheme, and fetchSlotInfo stores a
 * SaveRecord in the background.
 */
package app.simulator.save;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.SimulatorIpsCache;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.retrodroid.GLRetroView;

import app.simulator.ResultCallback;
import app.simulator.core.SimulatorCoreBridge;
import app.storage2.ToastHelper;

import java.io.File;

import kotlin.Triple;

import xyz.calvevia.android.FileHelper;

public class SimulatorSaveStrategy implements SimulatorCoreBridge {
    public final String tag;
    public final String gameName;
    /**
     * Base folder for state files and thumbnails; it also holds the "online" subfolder used by
     * isPlayable.
     */
    public final String savesDir;
    public final int appId;
    /**
     * Only a value above zero turns on the "_ips_" name suffix and the cache entry.
     */
    public final int ipsId;
    /**
     * Together with isCoreReady, a non-empty value is required before the ips cache is written.
     */
    public final String ipsName;

    public SimulatorSaveStrategy(int appId, String gameName, String savesDir, int ipsId, String ipsName) {
        this.tag = "SimulatorSaveStrategy";
        this.appId = appId;
        this.gameName = gameName;
        this.savesDir = savesDir;
        this.ipsId = ipsId;
        this.ipsName = ipsName;
    }

    @Override
    public int getSlotCount() {
        return 0;
    }

    @Override
    public int getSlotSelection() {
        // Reports the ips id rather than a slot index.
        return ipsId;
    }

    @Override
    public String getCoreDirectory() {
        return savesDir;
    }

    @Override
    public String getLastCoreName() {
        // For savesDir "/saves" this gives "/saves/online/"; the trailing separator lets
        // isPlayable append a bare file name.
        return savesDir + File.separator + "online" + File.separator;
    }

    @Override
    public String getSaveRootPath() {
        return ipsName;
    }

    @Override
    public String getMissAppIds() {
        return gameName;
    }

    @Override
    public String getVideoPath() {
        return savesDir;
    }

    @Override
    public String getLastSlotName() {
        return "";
    }

    @Override
    public CheckResult checkSaveFile(String filePath) {
        // A null path fails early; an empty path reaches exists(), which is false, so it fails
        // with the second message.
        if (filePath == null) {
            return CheckResult.failure("文件路径为空");
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return CheckResult.failure("文件不存在");
        }
        return CheckResult.success();
    }

    @Override
    public boolean isCoreReady() {
        return ipsId > 0;
    }

    @Override
    public Triple<String, Long, Long> parseCoreInfo(String filePath, String imagePath) {
        File file = new File(filePath);
        // Returns the file's name, last-modified time and length as a triple.
        long lastModify = FileUtils.getFileLastModified(file);
        return new Triple<>(file.getName(), lastModify, file.length());
    }

    @Override
    public void importSave(String filePath, String imagePath, GLRetroView glRetroView, OperationCallback callback) {
        // The slot index comes from the file path and only shapes the thumbnail name built in
        // exportSlot.
        int slot = SimulatorGameStateManagerFragment.parseStateIndex(filePath);
        exportSlot(slot, filePath, imagePath, glRetroView, new OperationCallback() {
            @Override
            public void onSuccess(String filePath, String imagePath, String imageFilePath) {
                if (isCoreReady() && !TextUtils.isEmpty(ipsName)) {
                    // The key fills the pattern ips_%d_%d with appId and ipsId, so appId 7 and
                    // ipsId 3 map "ips_7_3" to this game name.
                    SimulatorIpsCache.INSTANCE.put(FileHelper.format("ips_%d_%d", appId, ipsId), gameName);
                }
                // The caller gets the original paths plus the thumbnail path that exportSlot
                // copied.
                if (callback != null)
                    callback.onSuccess(filePath, imagePath, imageFilePath);
                ToastHelper.showIfNotEmpty("存档覆盖成功");
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastHelper.showIfNotEmpty("存档覆盖失败: " + errorMsg);
                if (callback != null)
                    callback.onFailure("存档覆盖失败: " + errorMsg);
            }
        });
    }

    @Override
    public void queryPlayState(SimulatorGameState gameState, ResultCallback<SimulatorGameState> callback) {
        // With no path there is nothing to rename, so the state is handed back unchanged and
        // synchronously.
        if (TextUtils.isEmpty(gameState.getFilePath())) {
            if (callback != null) {
                callback.onResult(gameState);
            }
            return;
        }
        String baseName = gameState.getFileNameNoExt();
        // With baseName "game", ipsId 3 and extension "state1", newName becomes
        // "game_ips_3.state1"; without ips it stays "game.state1".
        String saveName = baseName + (isCoreReady() ? "_ips_" + ipsId : "");
        String newName = saveName + "." + gameState.getFileExt();
        File oldFile = new File(gameState.getFilePath());
        // The rename keeps the file in its folder; on failure the state object is left as it was.
        boolean copyFile = FileUtils.rename(oldFile, newName);
        // The same example gives "game_ips_3_state1.jpeg" as the thumbnail name.
        String stateImagePath = baseName + (this.isCoreReady() ? "_ips_" + this.ipsId : "") + "_" + gameState.getFileExt() + ".jpeg";
        // The thumbnail is only renamed once the state file itself was renamed
        boolean copySaveThumb = copyFile && FileUtils.rename(gameState.getStateThumbnailPath(), stateImagePath);
        // The name and path are updated once the state file was renamed. The path is rebuilt in
        // the original directory under the new name.
        if (copyFile) {
            gameState.setFileName(newName);
            gameState.setFilePath(oldFile.getParent() + File.separator + newName);
            if (copySaveThumb) {
                // The thumbnail path is rebuilt from the new state path rather than taken from
                // stateImagePath.
                gameState.setStateThumbnailPath(GameConfigFactory.buildStateImagePath(gameState.getFilePath()));
            }
        }
        if (callback != null) {
            // The callback always receives the same object, renamed or not.
            callback.onResult(gameState);
        }
    }

    @Override
    public boolean isPlayable(SimulatorGameState gameState) {
        String filePath = gameState.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            // A missing path is resolved inside the online folder and written back into the state
            // as a side effect.
            filePath = getLastCoreName() + gameState.getFileName();
            gameState.setFilePath(filePath);
        }
        // Both checks must pass: the file exists and its length equals the recorded size.
        return FileUtils.isFileExists(filePath)
                && FileUtils.getFileLength(filePath) == gameState.getFileSize();
    }

    @Override
    public boolean canPlayState(SimulatorGameState gameState) {
        return true;
    }

    @Override
    public void fetchSlotInfo(String filePath, SimulatorSlot slot, ResultCallback<SaveRecord> callback) {
        // The record is built and saved off the calling thread; a thrown error is logged and
        // reported to the callback as null.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SaveRecord>() {
            @Override
            public SaveRecord doInBackground() {
                SaveRecord record = new SaveRecord();
                record.setUserId(slot.userId);
                record.setAppId(slot.appId);
                record.setGameName(gameName);
                record.setCoreName(slot.coreName);
                record.setFilePath(filePath);
                record.setMapFilePath(filePath);
                File file = new File(filePath);
                record.setOriginalFileName(file.getName());
                // Every record gets slot 0, and its map path is the same file path; the slot's own
                // importSlot is kept separately.
                record.setSlot(0);
                record.setImportSlot(slot.importSlot);
                // A missing file yields length 0 here rather than an error.
                record.setFileSize(new File(filePath).length());
                record.setCreatedAt(System.currentTimeMillis());

                // 保存到数据库
                record.save();
                return record;
            }

            @Override
            public void onFail(Throwable t) {
                Log.e(tag, "doImport failed", t);
                if (callback != null) {
                    callback.onResult(null);
                }

            }

            @Override
            public void onSuccess(SaveRecord result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    @Override
    public void exportSlot(int slotIndex, String filePath, String imagePath, GLRetroView glRetroView, OperationCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The emulator state is read on the IO thread before anything is written.
                byte[] sram = glRetroView.serializeState();
                boolean success = SimulatorStateManager.saveRawPath(filePath, sram);
                if (success) {
                    String firstPath = GameConfigFactory.buildSaveImagePath(savesDir, gameName);
                    // With savesDir "/saves", gameName "game", ipsId 3 and slot 2, the thumbnail
                    // is "/saves/game_ips_3_state2.jpeg".
                    String imageFileName = FileHelper.format("%s/%s%s_state%d.jpeg", savesDir, gameName, isCoreReady() ? "_ips_" + ipsId : "", slotIndex);
                    if (FileUtils.copy(firstPath, imageFileName)) {
                        return imageFileName;
                    }
                }
                // A failed write or failed image copy both end as null, which onSuccess turns into
                // a failure.
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Null and empty results are treated alike as a missing screenshot.
                if (result == null || TextUtils.isEmpty(result)) {
                    callback.onFailure("存档截图为空");
                    return;
                }
                callback.onSuccess(filePath, imagePath, result);
            }

            @Override
            public void onFail(Throwable t) {
                Log.e(tag, "exportSlot failed", t);
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                callback.onFailure(String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void writeSlot(int slotIndex, String filePath, String imagePath, GLRetroView glRetroView, OperationCallback callback) {
    }

    @Override
    public void resetSlot(int slotIndex, GLRetroView glRetroView, OperationCallback callback) {
        // Same example as exportSlot: "/saves/game_ips_3.state2"; the empty image path is passed
        // straight through to the callback.
        String stateFileName = FileHelper.format("%s/%s%s.state%d", savesDir, gameName, isCoreReady() ? "_ips_" + ipsId : "", slotIndex);
        String stateImageFileName = "";
        exportSlot(slotIndex, stateFileName, stateImageFileName, glRetroView, new OperationCallback() {
            @Override
            public void onSuccess(String filePath, String imagePath, String imageFilePath) {
                // Same cache rule as importSave; only the toast and failure prefix differ.
                if (isCoreReady() && !TextUtils.isEmpty(ipsName)) {
                    SimulatorIpsCache.INSTANCE.put(FileHelper.format("ips_%d_%d", appId, ipsId), gameName);
                }
                if (callback != null)
                    callback.onSuccess(filePath, imagePath, imageFilePath);
                ToastHelper.showIfNotEmpty("新建存档成功!!");
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastHelper.showIfNotEmpty("存档保存失败: " + errorMsg);
                if (callback != null)
                    callback.onFailure("存档保存失败: " + errorMsg);
            }
        });
    }

}
