/*
 * Shows a list of game details for the file path and core type passed in the fragment arguments,
 * and a tap on a row copies its text to the clipboard. For the "psp" core, a JSON summary from
 * NativeApp.queryGameSummary is parsed on an IO thread. For the "ps2" core, a GameListEntry is
 * built from NativeLibrary.getGameInfo instead. calculateCrc queues a native CRC job, and if it
 * starts, startPolling re-runs loadSummary once a second on a main-looper handler until a summary
 * reports a CRC or the poll limit is reached. The polling flag and counter are shared by
 * pollRunnable, loadSummary, startPolling and onDestroyView.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.emulation.cheat.GameListEntryUtils;
import app.storage2.ToastHelper;
import clipboard.ClipboardHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameSummaryBinding;
import com.mitanor.market.databinding.ItemRvEmulationGameSummaryBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.ppsspp.NativeApp;
import com.mitanor.market.simulator.settings.SystemId;

import viewmodel.BaseVM;

import java.util.ArrayList;

import org.json.JSONObject;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.GameListEntry;
import xyz.calvevia.android.NativeLibrary;

public class EmulationGameSummaryFragment
        extends BaseFragment<FragmentSimulatorGameSummaryBinding, BaseVM<?>> {

    /**
     * Bundle key for the game file path; the core type is read under the literal key
     * "GAME_CORE_TYPE" instead.
     */
    public static final String GAME_FILE_PATH_ARG = "GAME_FILE_PATH";
    /**
     * With POLL_INTERVAL_MS at 1000, this caps one polling session at 120 queries, about two
     * minutes after startPolling.
     */
    public static final int MAX_POLL_COUNT = 120;

    public static final long POLL_INTERVAL_MS = 1000L;
    public static final String PSP_CRC_ACTION_KEY = "psp_crc_action";

    public String coreType;
    public String filePath;

    /**
     * Created in initView and shared with the adapter, so loadSummary and populateSummary can only
     * write rows after initView has run.
     */
    public ObservableList<SettingInfo.StringSetting> settingList;

    /**
     * Read and written from handler callbacks and task callbacks; clearing it stops the poll chain
     * at its next tick.
     */
    public boolean polling;
    public int pollCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Re-queries the summary once per interval until polling is stopped or the limit is reached.
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued exits here once a summary reported a CRC or the view
            // was destroyed.
            if (!polling) {
                return;
            }

            // Passing false keeps the current rows on screen instead of swapping to the loading
            // page on every poll.
            loadSummary(false);
            pollCount++;

            // loadSummary is asynchronous, so polling may still be true here even if this query
            // will report a CRC; the next run then exits at the check above. Example: the 120th
            // run raises pollCount to 120, is not re-posted and clears polling.
            if (polling && pollCount < MAX_POLL_COUNT) {
                handler.postDelayed(this, POLL_INTERVAL_MS);
            } else {
                polling = false;
            }
        }
    };


    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Without arguments, coreType and filePath stay null, so the "psp" check fails and the
        // non-PSP branch runs.
        Bundle data = getArguments();
        if (null != data) {
            coreType = data.getString("GAME_CORE_TYPE");
            filePath = data.getString(GAME_FILE_PATH_ARG);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag and removing the pending runnable before teardown stops further polls
        // from being posted against a destroyed view.
        polling = false;
        handler.removeCallbacks(pollRunnable);
        super.onDestroyView();
    }

    @Override
    public void initView() {
        super.initView();
        // The same list object goes to both the adapter and settingList, so later writes through
        // settingList change what the adapter holds.
        ObservableList<SettingInfo.StringSetting> emulationGameSummaryList = new ObservableArrayList<>();
        settingList = emulationGameSummaryList;

        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmulationGameSummaryBinding, BaseVM<?>, SettingInfo.StringSetting>(R.layout.item_rv_emulation_game_summary,
                emulationGameSummaryList,
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmulationGameSummaryBinding> holder, SettingInfo.StringSetting stringSetting, int position) {
                super.onBindItemView(holder, stringSetting, position);
                // Debounced click copies the item's title text and toasts its summary followed by
                // "copied to clipboard".
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, v -> copyToClipboard(stringSetting, v));
            }

            private void copyToClipboard(SettingInfo.StringSetting item, View view) {
                ClipboardHelper.getInstance(EmulationGameSummaryFragment.this.context).setText(item.getTitle());
                ToastHelper.showIfNotEmpty(item.getSummary() + " 已复制到剪贴板。");
            }
        });

        // The PSP path shows the loading page through loadSummary(true); the other path shows it
        // itself before its IO task.
        if (TextUtils.equals(coreType, "psp")) {
            loadSummary(true);
        } else {
            showLoadingPage();
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<GameListEntry>() {
                @Override
                public GameListEntry doInBackground() throws Throwable {
                    // Only "ps2" reads native info; missing info or an empty serial returns null,
                    // and onSuccess then shows the page with no rows.
                    if (TextUtils.equals(coreType, "ps2")) {
                        GameInfo gameInfo = NativeLibrary.getGameInfo();
                        if (null != gameInfo && !TextUtils.isEmpty(gameInfo.getSerial())) {
                            gameInfo.getSerial();
                            return buildListEntry(gameInfo);
                        }
                    }
                    return null;

                }

                @Override
                public void onSuccess(GameListEntry entry) {
                    showSuccess(null);
                    if (null != entry) {
                        if (TextUtils.equals(coreType, "ps2")) {
                            if (null != entry.region) {
                                entry.regionName = entry.region.displayName;
                            }
                        }
                        appendEntryItems(emulationGameSummaryList, entry);
                    }
                }
            });
        }


    }

    /**
     * Queries the native layer for the summary JSON off the main thread and parses it there, so
     * malformed JSON ends in onFail. A result with ok true replaces all rows and clears polling if
     * a CRC is present; otherwise the loading state is shown and any error text is toasted.
     */
    public final void loadSummary(boolean showLoadding) {
        if (showLoadding) showLoadingPage();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<GameSummary>() {
            @Override
            public GameSummary doInBackground() throws Throwable {
                return GameSummary.fromJson(NativeApp.queryGameSummary(filePath));
            }

            @Override
            public void onSuccess(GameSummary summary) {
                if (null != summary && summary.ok) {
                    showSuccess(null);
                    populateSummary(settingList, summary);
                    if (summary.hasCrc) {
                        polling = false;
                    }
                } else {
                    showLoading();
                    if (null != summary && !TextUtils.isEmpty(summary.error)) {
                        ToastHelper.showIfNotEmpty(summary.error);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                showLoading();
                ToastHelper.showIfNotEmpty(t.getMessage());
            }
        });
    }

    /**
     * Clears the list, then adds rows in a fixed order; addItem skips empty values, so fewer than
     * six rows can appear.
     */
    public final void populateSummary(ObservableList<SettingInfo.StringSetting> list,
                                      GameSummary summary) {
        list.clear();
        addItem(list, "", summary.title, "游戏标题");
        addItem(list, "", summary.serial, "游戏编号");
        addItem(list, "", summary.gameRegion, "游戏区域");
        addItem(list, "", summary.discVersion, "游戏版本");
        addItem(list, "", summary.fileSize, "文件大小");
        // The uncompressed size appears only when present and different from the file size; if
        // both read "1.2 GB", just one size row is shown.
        if (!TextUtils.isEmpty(summary.uncompressedSize) && !TextUtils.equals(summary.fileSize, summary.uncompressedSize)) {
            addItem(list, "", summary.uncompressedSize, "解压大小");
        }

    }

    /**
     * Null or empty values add no row; every row is tagged with the PSP core name, and the key and
     * label pass straight through.
     */
    public final void addItem(ObservableList<SettingInfo.StringSetting> list,
                              String key,
                              String value,
                              String label) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        list.add(new SettingInfo.StringSetting(SystemId.PSP.getCoreName(), SettingItemType.TEXT, null, key, value, label, 0, "", false, new ArrayList<>()));
    }

    /**
     * Removing any pending runnable before posting keeps a single poll chain when this is called
     * repeatedly; the first query runs one interval later.
     */
    public final void startPolling() {
        pollCount = 0;
        polling = true;
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    /**
     * Boolean.TRUE.equals treats a null result as failure. A true result toasts "calculating CRC"
     * and starts polling, false toasts "CRC calculation failed", and an exception toasts its
     * message.
     */
    public final void calculateCrc() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NativeApp.queueGameSummaryCrc(filePath);
            }

            @Override
            public void onSuccess(Boolean started) {
                if (Boolean.TRUE.equals(started)) {
                    ToastHelper.showIfNotEmpty("正在计算CRC");
                    startPolling();
                } else {
                    ToastHelper.showIfNotEmpty("CRC计算失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                ToastHelper.showIfNotEmpty(t.getMessage());
            }
        });
    }

    /**
     * Title, serial and region rows are always added, even when empty, unlike addItem; the CRC
     * row, formatted with the "%08X" pattern, is added only for "ps2".
     */
    public final void appendEntryItems(ObservableList<SettingInfo.StringSetting> list, GameListEntry entry) {
        String title = GameListEntryUtils.getTitleOrFallback(entry);
        String serial = GameListEntryUtils.getSerialOrEmpty(entry);
        String region = GameListEntryUtils.getRegionOrEmpty(entry);
        list.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", title, "游戏标题", 0, "", false, new ArrayList<>()));
        list.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", serial, "游戏编号", 0, "", false, new ArrayList<>()));
        list.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", region, "游戏区域", 0, "", false, new ArrayList<>()));
        if (TextUtils.equals(coreType, "ps2")) {
            list.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", FileHelper.format("%08X", entry.getCRC()), "游戏CRC校验码", 0, "", false, new ArrayList<>()));
        }

    }

    /**
     * The region is inferred from the serial and passed as its ordinal, with the serial, name and
     * CRC taken from gameInfo. The other numeric arguments are zero and the other strings empty.
     */
    public final GameListEntry buildListEntry(GameInfo gameInfo) {
        GameListEntry.Region region = GameListEntry.inferRegion(gameInfo.getSerial());
        GameListEntry entry = new GameListEntry(
                region.ordinal(),
                0,
                "",
                gameInfo.getSerial(),
                gameInfo.getGameName(),
                0, 0, 0, 0,
                gameInfo.getCrc(), 0, "");
        entry.regionName = region.displayName;
        return entry;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    // Game summary as reported by the native layer in JSON form.
    public static class GameSummary {
        public boolean ok;
        public String error;
        public String title;
        public String serial;
        public String gameRegion;
        public String discVersion;
        public String fileSize;
        public String uncompressedSize;
        public String crcStr;
        public boolean hasCrc;
        public boolean supportsCrc;


        /**
         * Missing keys fall back to false or the org.json empty-string default; invalid JSON
         * throws, and loadSummary routes that to onFail.
         */
        public static GameSummary fromJson(String json) throws Exception {
            JSONObject object = new JSONObject(json);
            GameSummary summary = new GameSummary();
            summary.ok = object.optBoolean("ok", false);
            summary.error = object.optString("error");
            summary.title = object.optString("title");
            summary.serial = object.optString("game_serial");
            summary.gameRegion = object.optString("game_region");
            summary.discVersion = object.optString("disc_version");
            summary.fileSize = object.optString("file_size_text");
            summary.uncompressedSize = object.optString("uncompressed_size_text");
            summary.supportsCrc = object.optBoolean("supports_crc", false);
            summary.hasCrc = object.optBoolean("has_crc", false);
            summary.crcStr = object.optString("game_crc_str");
            return summary;
        }
    }


    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_summary;
    }
}
