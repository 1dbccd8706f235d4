/*
 * Maps a running game's save states to slot files under stateDir/sstates and keeps related map
 * files and thumbnails under mapStateDir. Each slot file is named from the serial and CRC that
 * NativeLibrary reports. Imported and online saves go into the first free slot from 200 upward.
 * canPlayState stores the chosen slot in the bfsx2_preferences store under the file name, and
 * isPlayable reads it back to rebuild the same path. Saving runs on an I/O thread: the native core
 * writes the state, the code polls for a non-empty file, then writes a thumbnail and reports
 * through the callback.
 */
package app.simulator.save;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.retrodroid.GLRetroView;

import app.simulator.ResultCallback;
import app.simulator.core.SimulatorCoreBridge;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * PCSX2 (CalveVia) 存档策略，导入与 online 存档使用从 200 起的空闲槽位。
 */
public class EmulationSaveStrategy implements SimulatorCoreBridge {

    /**
     * 存放 Simulator 配置的 SharePreferences 文件名
     */
    public final String prefsName = "bfsx2_preferences";

    /**
     * 应用/游戏名称
     */
    public final String gameName;
    /**
     * 模拟器游戏的基础存档路径
     */
    public final String stateDir;
    /**
     * APP 数据区用于保存缓存截图 / 存档 map 数据的目录
     */
    public final String mapStateDir;

    public EmulationSaveStrategy(String gameName, String stateDir, String mapStateDir) {
        this.gameName = gameName;
        this.stateDir = stateDir;
        this.mapStateDir = mapStateDir;
    }

    @Override
    public String getVideoPath() {
        return stateDir;
    }

    @Override
    public String getCoreDirectory() {
        return mapStateDir;
    }


    @Override
    public String getMissAppIds() {
        return gameName;
    }

    @Override
    public String getSaveRootPath() {
        return "";
    }

    /**
     * Returns the first free import slot for the running game rather than a count, or -1 when
     * there is no game info or slots 200 to 228 are all taken. The key follows the %s (%08X)
     * pattern, so serial ABC with CRC 0x1F gives "ABC (0000001F)".
     */
    @Override
    public int getSlotCount() {
        GameInfo info = NativeLibrary.getGameInfo();
        if (info == null) return -1;
        String gameName = FileHelper.format("%s (%08X)", info.getSerial(), info.getCrc());
        String sstatesDir = stateDir + File.separator + "sstates";
        return findFreeSlot(sstatesDir, gameName);
    }

    @Override
    public String getLastSlotName() {
        return mapStateDir;
    }

    /**
     * Copies the item's file into a free sstates slot and points the item's map path at
     * mapStateDir/<key>.state<slot>. The slot comes from GameConfigFactory.nextAvailableIndex, not
     * from findFreeSlot. The map path is set before the copy, so it stays changed even if the copy
     * fails. Only a successful copy stores the slot under the file name, and isPlayable returns
     * false for a name with no stored slot.
     */
    @Override
    public boolean canPlayState(SimulatorGameState item) {
        if (item == null) {
            return false;
        }
        GameInfo info = NativeLibrary.getGameInfo();
        if (info == null) return false;
        String gameKey = FileHelper.format("%s (%08X)", info.getSerial(), info.getCrc());
        int slot = GameConfigFactory.nextAvailableIndex(stateDir + File.separator + "sstates", gameKey);
        if (slot < 0) {
            Log.e("EmulationSaveStrategy", "online slot exhausted (>=200), abort");
            return false;
        }
        // The slot is written with at least two digits, so slot 205 gives .205.p2s and slot 5
        // would give .05.p2s; findFreeSlot parses this number back from the name.
        String saveState = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s",
                stateDir, info.getSerial(), info.getCrc(), slot);
        item.setMapFilePath(mapStateDir + File.separator + gameKey + ".state" + slot);
        boolean success = FileUtils.copy(item.getFilePath(), saveState);
        if (success) {
            // 记录存档文件名对应的槽位号
            SPUtils.getInstance("bfsx2_preferences").put(item.getFileName(), slot);
        }
        return success;
    }

    /**
     * Overwrites the slot whose index parseStateIndex reads from mFile by saving the current state
     * to out through exportSlot. The wrapper shows a toast and passes the result on. A failure
     * message gets a prefix before it reaches the caller.
     */
    @Override
    public void importSave(String out, String mFile, GLRetroView mRetroView, OperationCallback callback) {
        exportSlot(SimulatorGameStateManagerFragment.parseStateIndex(mFile), out, mFile, mRetroView, new OperationCallback() {
            @Override
            public void onSuccess(String stateFile, String mapFile, String mImg) {
                if (null != callback) {
                    callback.onSuccess(stateFile, mapFile, mImg);
                }
                ToastHelper.showIfNotEmpty("存档覆盖成功");
            }

            @Override
            public void onFailure(String e) {
                ToastHelper.showIfNotEmpty("存档覆盖失败: " + e);
                if (null != callback) {
                    callback.onFailure("存档覆盖失败: " + e);
                }
            }
        });
    }

    /**
     * Builds the sstates path for the slot, and a map path named from gameName rather than the
     * serial/CRC key, for example mapStateDir/<gameName>.state3 for slot 3. It then saves the
     * current state there through exportSlot.
     */
    @Override
    public void resetSlot(int slot, GLRetroView mRetroView, OperationCallback callback) {
        final GameInfo info = NativeLibrary.getGameInfo();
        String dst = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s",
                stateDir, info.getSerial(), info.getCrc(), slot);
        String mapDst = FileHelper.format("%s/%s.state%d",
                mapStateDir, gameName, slot);

        exportSlot(slot, dst, mapDst, mRetroView, new OperationCallback() {
            @Override
            public void onSuccess(String out, String mFile, String mImg) {
                if (null != callback) {
                    callback.onSuccess(out, mFile, mImg);
                }
                ToastHelper.showIfNotEmpty("新建存档成功!!");
            }

            @Override
            public void onFailure(String e) {
                ToastHelper.showIfNotEmpty("存档保存失败: " + e);
                if (null != callback) {
                    callback.onFailure("存档保存失败: " + e);
                }
            }
        });
    }

    @Override
    public void writeSlot(int slot, String out, String mFile, GLRetroView mRetroView, OperationCallback callback) {
    }

    @Override
    public int getSlotSelection() {
        return 0;
    }

    /**
     * Asks the native core to save into the slot and waits for the flush, then sleeps a fixed 5 s
     * before polling out. The loop runs 16 times with 1 s pauses, so about 21 s pass in all before
     * the null timeout result.
     */
    @Override
    public void exportSlot(int slot, String out, String mFile, GLRetroView mRetroView, OperationCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                NativeLibrary.saveStateSlot(slot);
                NativeLibrary.waitForSaveStateFlush();
                SystemClock.sleep(5000);

                // 轮询检查写入结果
                for (int i = 5; i <= 20; i++) {
                    // A file that exists but is still empty is not accepted, so a half-started
                    // write keeps the loop polling.
                    if (FileUtils.isFileExists(out) && FileUtils.getLength(out) > 0) {
                        // Deleting and recreating leaves mFile as a new empty file, which marks
                        // the slot rather than holding state data.
                        FileUtils.createFileByDeleteOldFile(mFile);
                        // The thumbnail name repeats the slot, so each slot keeps its own image,
                        // for example <gameName>_state3.jpeg.
                        String imgPath = FileHelper.format("%s/%s_state%d.jpeg", mapStateDir, gameName, slot);

                        // 读取存档中的截图并保存
                        SimulatorStateManager.saveThumbnail(NativeLibrary.readSaveStateScreenshot(out), imgPath);
                        return imgPath;
                    }
                    SystemClock.sleep(1000);
                }
                return null;
            }

            // A null result means the polling gave up and is reported as a save timeout. callback
            // is used without a null check, so callers must pass one.
            @Override
            public void onSuccess(String imgPath) {
                if (imgPath == null || TextUtils.isEmpty(imgPath)) {
                    callback.onFailure("保存超时");
                } else {
                    callback.onSuccess(out, mFile, imgPath);
                }
            }
        });
    }

    @Override
    public boolean isCoreReady() {
        return false;
    }

    /**
     * Online save directory with a trailing separator, so a file name can be appended directly, as
     * isPlayable does.
     */
    @Override
    public String getLastCoreName() {
        return mapStateDir + File.separator + "online" + File.separator;
    }

    /**
     * Fills a missing file path from the online directory, then looks up the slot that
     * canPlayState stored for this file name. The item is playable only when that slot file exists
     * and its length equals the item's recorded size. The map path is set as a side effect even
     * when the answer is false.
     */
    @Override
    public boolean isPlayable(SimulatorGameState item) {
        if (item == null) return false;
        // filePath 为空时按 online 目录补全
        if (TextUtils.isEmpty(item.getFilePath())) {
            item.setFilePath(getLastCoreName() + item.getFileName());
        }

        // The default of -1 means a file never passed through canPlayState has no slot and is
        // not playable.
        int savedSlot = SPUtils.getInstance("bfsx2_preferences").getInt(item.getFileName(), -1);
        if (savedSlot < 0) return false;

        GameInfo info = NativeLibrary.getGameInfo();
        if (info == null) return false;
        String gameKey = FileHelper.format("%s (%08X)", info.getSerial(), info.getCrc());
        String saveState = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s",
                stateDir, info.getSerial(), info.getCrc(), savedSlot);
        item.setMapFilePath(mapStateDir + File.separator + gameKey + ".state" + savedSlot);

        return FileUtils.isFileExists(saveState) && FileUtils.getLength(saveState) == item.getFileSize();
    }

    /**
     * Without a map path the item is returned unchanged. Otherwise the name is rebuilt from base
     * name and extension: name save1 with extension p2s gives save1.p2s, and the thumbnail is
     * renamed to save1_p2s.jpeg.
     */
    @Override
    public void queryPlayState(SimulatorGameState item, ResultCallback<SimulatorGameState> callback) {
        if (TextUtils.isEmpty(item.getMapFilePath())) {
            if (callback != null) callback.onResult(item);
            return;
        }
        String name = item.getFileNameNoExt();
        String filename = name + "." + item.getFileExt();
        item.setFileName(filename);

        // 将 map 文件和缩略图重命名为存档名
        File destMapStateFile = new File(item.getMapFilePath());
        String destThumbFilename = name + "_" + item.getFileExt() + ".jpeg";

        // The path is updated once the map file was renamed, the thumbnail path once the
        // thumbnail was; the callback gets the item either way.
        if (FileUtils.rename(destMapStateFile, filename)) {
            String destDir = destMapStateFile.getParent() + File.separator;
            item.setFilePath(destDir + filename);
            if (FileUtils.rename(item.getStateThumbnailPath(), destThumbFilename)) {
                item.setStateThumbnailPath(destDir + destThumbFilename);
            }
        }
        if (callback != null) callback.onResult(item);
    }

    /**
     * Collects the slot numbers of files in dirPath named exactly <gameName>.<digits>.p2s and
     * returns the lowest number from 200 to 228 that is not among them, or -1. A missing or
     * unlistable directory yields no used slots, so 200 comes back. With .200.p2s and .201.p2s
     * present, 202 is returned.
     */
    public final int findFreeSlot(String dirPath, String gameName) {
        File dir = new File(dirPath);
        TreeSet<Integer> used = new TreeSet<>();
        File[] files = null;

        if (dir.exists()) {
            files = dir.listFiles();
        }

        if (files != null) {
            // 正则捕获槽位号，匹配范例名：123 (ABC).05.p2s
            Pattern pattern = Pattern.compile("^" + Pattern.quote(gameName) + "\\.(\\d+)\\.p2s$");
            for (File file : files) {
                if (!file.isFile()) continue;
                Matcher matcher = pattern.matcher(file.getName());
                if (matcher.matches()) {
                    try {
                        // Leading zeros parse normally, so 05 becomes 5. A digit run too long for
                        // an int is skipped by the catch.
                        used.add(Integer.parseInt(matcher.group(1)));
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
            }
        }

        // 从 200 起查找第一个未被占用的槽位
        final int START_SLOT = 200;
        final int MAX_SLOT = 229;
        // The upper bound is exclusive, so the highest slot this loop can return is 228.
        for (int i = START_SLOT; i < MAX_SLOT; i++) {
            if (!used.contains(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Runs doImport on an I/O thread. Any exception it throws, such as missing game info, no free
     * slot or a failed copy, is logged and delivered as a null result.
     */
    @Override
    public void fetchSlotInfo(String mMapFile, SimulatorCoreBridge.SimulatorSlot slotInfo, ResultCallback<SaveRecord> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SaveRecord>() {
            @Override
            public SaveRecord doInBackground() throws Throwable {

                return doImport(mMapFile, slotInfo);
            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EmulationSaveStrategy", "doImport failed", t);
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onSuccess(SaveRecord result) {
                if (callback != null) callback.onResult(result);
            }
        });
    }

    /**
     * Copies mapFile into the slot from findFreeSlot, creating sstates first if needed. It then
     * saves a SaveRecord whose file path is the slot copy and whose map path is the source, with
     * the size taken from the copy. The record is saved only after the copy succeeds, so a failed
     * import leaves no record.
     */
    private SaveRecord doImport(String mapFile, SimulatorCoreBridge.SimulatorSlot slot) {
        GameInfo info = NativeLibrary.getGameInfo();
        if (info == null) {
            throw new RuntimeException("未获取到当前游戏信息，无法导入存档");
        }

        // 组装 PS2 识别格式的标准名称
        String gameName = FileHelper.format("%s (%08X)", info.getSerial(), info.getCrc());

        // 查找空闲槽位
        String sstatesDir = stateDir + File.separator + "sstates";
        int slotNum = findFreeSlot(sstatesDir, gameName);
        if (slotNum < 0) {
            throw new RuntimeException("PS2 导入槽位已满（200-230），请先删除部分导入存档");
        }

        String dstPath = FileHelper.format("%s/sstates/%s (%08X).%02d.p2s",
                stateDir, info.getSerial(), info.getCrc(), slotNum);

        File parent = new File(dstPath).getParentFile();
        FileUtils.createOrExistsDir(parent);
        if (!FileUtils.copy(mapFile, dstPath)) {
            throw new RuntimeException("文件复制失败: " + mapFile);
        }

        SaveRecord state = new SaveRecord();
        state.setUserId(slot.userId);
        state.setAppId(slot.appId);
        state.setGameName(getMissAppIds());
        state.setCoreName(slot.coreName);

        // 复制到 sstates 下的槽位文件
        state.setFilePath(dstPath);
        // 导入来源文件
        state.setMapFilePath(mapFile);
        File targetMapFile = new File(mapFile);
        state.setOriginalFileName(targetMapFile.getName());
        // 槽位号
        state.setSlot(slotNum);
        state.setImportSlot(slot.importSlot);

        state.setFileSize(new File(dstPath).length());
        state.setCreatedAt(System.currentTimeMillis());
        state.save();

        return state;
    }

    /**
     * Rejects an empty path, a missing file and a zero-length file, each with its own message.
     */
    @Override
    public CheckResult checkSaveFile(String path) {
        if (TextUtils.isEmpty(path) || !FileUtils.isFileExists(path)) {
            return CheckResult.failure("存档文件不存在");
        }
        if (FileUtils.getLength(path) <= 0) {
            return CheckResult.failure("存档文件为空");
        }
        return CheckResult.success();
    }

    /**
     * Returns the map file's name with the target file's last-modified time and length in bytes.
     */
    @Override
    public Triple<String, Long, Long> parseCoreInfo(String targetFile, String mapFile) {
        File out = new File(targetFile);
        File mFile = new File(mapFile);
        long timeStamp = FileUtils.getFileLastModified(out);
        return new Triple<>(mFile.getName(), timeStamp, out.length());
    }

}
