/*
 * Saves and loads PPSSPP states through NativeApp on an I/O thread and reports each result on the
 * given callback. A state file sits in the video path directory as <game>.state<slot> unless the
 * caller passes a non-empty path, which resolveStatePath uses as given. Imports are recorded in
 * place without copying. A state counts as playable when PpssppStateFileCompat finds a cache
 * matching the recorded file size.
 */
package app.simulator.save;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.ppsspp.NativeApp;
import com.mitanor.market.simulator.ppsspp.PpssppStateFileCompat;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.retrodroid.GLRetroView;

import app.simulator.ResultCallback;
import app.simulator.core.SimulatorCoreBridge;
import app.storage2.ToastHelper;

import java.io.File;

import xyz.calvevia.android.FileHelper;

/**
 * PPSSPP 存档策略：存档的保存与加载通过 NativeApp 在子线程执行。
 */
public class PpssppSaveStrategy extends SimulatorSaveStrategy {

    public static final String TAG = "PpssppSaveStrategy";

    public PpssppSaveStrategy(String gameName, String saveDir) {
        super(0, gameName, saveDir, 0, "");
    }

    @Override
    public int getSlotCount() {
        return 0;
    }

    @Override
    public SimulatorCoreBridge.CheckResult checkSaveFile(String path) {
        if (TextUtils.isEmpty(path) || !FileUtils.isFileExists(path)) {
            return SimulatorCoreBridge.CheckResult.failure("存档文件不存在");
        }
        if (FileUtils.getLength(path) <= 0) {
            return SimulatorCoreBridge.CheckResult.failure("存档文件为空");
        }
        return SimulatorCoreBridge.CheckResult.success();
    }

    /**
     * Loads rather than writes. The path, given or built from the slot, goes through
     * PpssppStateFileCompat.resolveLoadPath, and an empty result counts as failure without calling
     * the core. On success the callback gets the unresolved path with empty map and image strings.
     * A null callback drops the result.
     */
    @Override
    public void writeSlot(int slot, String fileName, String mapFile, GLRetroView glRetroView,
                     OperationCallback onSuccess) {
        String stateFilePath = resolveStatePath(slot, fileName);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // 解析实际可加载的存档路径后加载
                String loadPath = PpssppStateFileCompat.resolveLoadPath(stateFilePath);
                return !TextUtils.isEmpty(loadPath)
                        && NativeApp.loadStateFromFile(loadPath, slot);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (onSuccess == null) {
                    return;
                }
                if (Boolean.TRUE.equals(result)) {
                    onSuccess.onSuccess(stateFilePath, "", "");
                } else {
                    onSuccess.onFailure("存档加载失败");
                }
            }
        });
    }

    /**
     * A missing file path is filled from getLastCoreName plus the file name and stored on the item
     * before the cache check. The item itself must not be null.
     */
    @Override
    public boolean isPlayable(SimulatorGameState item) {
        String path = item.getFilePath();
        if (TextUtils.isEmpty(path)) {
            path = getLastCoreName() + item.getFileName();
            item.setFilePath(path);
        }
        return PpssppStateFileCompat.hasStateCache(path, item.getFileSize());
    }

    /**
     * Nothing is copied, so both file and map path point at the imported file where it lies, and
     * the slot is always 0. An exception from save() is logged and delivered as null.
     */
    @Override
    public void fetchSlotInfo(String mapFile, SimulatorCoreBridge.SimulatorSlot slot,
                              ResultCallback<SaveRecord> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SaveRecord>() {
            @Override
            public SaveRecord doInBackground() {
                // 导入文件直接作为存档文件记录，不做复制
                SaveRecord state = new SaveRecord();
                state.setUserId(slot.userId);
                state.setAppId(slot.appId);
                state.setGameName(getMissAppIds());
                state.setCoreName(slot.coreName);

                state.setFilePath(mapFile);
                state.setMapFilePath(mapFile);
                state.setOriginalFileName(new File(mapFile).getName());
                state.setSlot(0);
                state.setImportSlot(slot.importSlot);

                state.setFileSize(new File(mapFile).length());
                state.setCreatedAt(System.currentTimeMillis());
                state.save();
                return state;
            }

            @Override
            public void onFail(Throwable t) {
                Log.e(TAG, "doImport failed", t);
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onSuccess(SaveRecord result) {
                if (callback != null) callback.onResult(result);
            }
        });
    }

    /**
     * After NativeApp saves to the resolved path, the game's screenshot at buildSaveImagePath is
     * copied to buildStateImagePath beside the state. That image path is returned even when no
     * screenshot existed or the copy failed. Success therefore reflects only the native save, and
     * the reported image may be absent.
     */
    @Override
    public void exportSlot(int slot, String fileName, String mapFile, GLRetroView glRetroView,
                           OperationCallback onSuccess) {
        String stateFilePath = resolveStatePath(slot, fileName);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                if (!NativeApp.saveStateToFile(stateFilePath, slot)) {
                    return null;
                }

                // 把截图复制到存档对应的图片路径
                String destImgPath = GameConfigFactory.buildSaveImagePath(getVideoPath(), getMissAppIds());
                String fileImgPath = GameConfigFactory.buildStateImagePath(stateFilePath);
                if (FileUtils.isFileExists(destImgPath)) {
                    FileUtils.copy(destImgPath, fileImgPath);
                }
                return fileImgPath;
            }

            @Override
            public void onSuccess(String mImgPath) {
                if (mImgPath == null || TextUtils.isEmpty(mImgPath)) {
                    if (onSuccess != null) {
                        onSuccess.onFailure("存档保存失败");
                    }
                } else {
                    if (onSuccess != null) {
                        onSuccess.onSuccess(stateFilePath, "", mImgPath);
                    }
                }
            }
        });
    }

    @Override
    public void resetSlot(int slot, GLRetroView glRetroView, OperationCallback callback) {
        // Always targets <video path>/<game>.state<slot>, for example <game>.state2 for slot 2,
        // and passes an empty map file.
        String saveFilePath = FileHelper.format("%s%s%s.state%d",
                getVideoPath(), File.separator, getMissAppIds(), slot);

        exportSlot(slot, saveFilePath, "", glRetroView, new OperationCallback() {
            @Override
            public void onSuccess(String out, String mFile, String cache) {
                if (callback != null) {
                    callback.onSuccess(out, mFile, cache);
                }
                ToastHelper.showIfNotEmpty("新建存档成功!!");
            }

            @Override
            public void onFailure(String err) {
                ToastHelper.showIfNotEmpty("存档保存失败: " + err);
                if (callback != null) {
                    callback.onFailure("存档保存失败: " + err);
                }
            }
        });
    }

    /**
     * A non-empty fileName is treated as the full path. Otherwise the default slot path is built,
     * so an empty fileName and resetSlot's explicit path reach the same file.
     */
    public final String resolveStatePath(int slot, String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return FileHelper.format("%s%s%s.state%d",
                getVideoPath(), File.separator, getMissAppIds(), slot);
    }
}
