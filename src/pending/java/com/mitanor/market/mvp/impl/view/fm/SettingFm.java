/*
 * Builds a settings screen whose preferences live in the "setting" shared preferences file, with
 * entries for cache cleanup, package folder cleanup, opening system accessibility settings and
 * picking the download storage path. onCreate counts apps in state id 2 or 3 into downloadingSize,
 * and cache cleanup, package cleanup and path selection are each refused while that count is above
 * zero. Cache and package folder sizes are measured once at creation and shown as summaries, while
 * onResume refreshes the install and storage path entries. initCleanerMitanorPath fills paths,
 * which its confirm button later walks to delete files.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.Toast;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.mvp.impl.view.base.BaseListViewAdapter;
import com.mitanor.market.storage.db.LocalAppDB;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Cleaner;
import com.mitanor.market.util.FileSize;
import com.mitanor.market.util.Sp;
import com.mitanor.market.util.StorageInfo;
import com.mitanor.market.util.ZFile;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import me.drakeet.materialdialog.MaterialDialog;
import me.brisaren.dl.common.DL;

import rx.Observable;

/**
 * 设置页
 */
public class SettingFm extends PreferenceFragment {
    /**
     * Built on the first click of the package cleanup entry, then reused on later clicks.
     */
    private MaterialDialog materialApkDialog;
    /**
     * Built on the first click of the cache cleanup entry, then reused on later clicks.
     */
    private MaterialDialog materialDialog;
    /**
     * Replaced on each showStorage call; each row's click listener dismisses it.
     */
    DialogPlus dialogPlus;
    /**
     * Counted once in onCreate and not recounted anywhere in this class, so it reflects downloads
     * at the time the screen was created.
     */
    int downloadingSize = 0;
    /**
     * Byte total across all package folders, added to in initCleanerMitanorPath.
     */
    long mitanorSize;
    /**
     * One folder per storage entry, appended in initCleanerMitanorPath before that folder is
     * measured, so a folder whose size lookup throws is still cleaned.
     */
    private List<String> paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before addPreferencesFromResource so the inflated preferences bind to the "setting"
        // file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("setting");
        addPreferencesFromResource(R.xml.preferenc);
        downloadingSize = getDownloadingSize();
        //清空缓存文件
        initCleanerCache();
        initCleanerMitanorPath();
    }

    /**
     * Runs from onResume, so the summary is reset to DL.getApkDir() each time the screen returns,
     * not to the path saved by the storage dialog.
     */
    private void initStorageInfo() {
        Preference storePath = findPreference("store_path");
        storePath.setSummary(DL.getApkDir());
        storePath.setOnPreferenceClickListener(preference -> {
            // The storage list is queried on every click rather than kept.
            List<StorageInfo> storageList = StorageInfo.listAvaliableStorage(getActivity());
            showStorage(storageList);
            return true;
        });
    }

    /**
     * Sums the sizes of the internal and external cache folders; if either lookup throws, the sum
     * is never assigned and cacheSize stays 0, so the summary reports no cache files.
     */
    private void initCleanerCache() {
        //获取缓存文件夹大小
        long cacheSize = 0;
        FileSize fileSize = new FileSize();
        try {
            cacheSize = fileSize.getTotalSizeOfFilesInDir(getActivity().getCacheDir())
                    + fileSize.getTotalSizeOfFilesInDir(getActivity().getExternalCacheDir());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        Preference cleanCache = findPreference("clean_cache");
        // A size of 0 picks the no-cache text; any other value is wrapped around the text from
        // ZFile.size(cacheSize).
        cleanCache.setSummary(cacheSize == 0 ? "暂无缓存文件" : "共" + ZFile.size(cacheSize) + "缓存文件");
        cleanCache.setOnPreferenceClickListener(preference -> {
            // downloadingSize is read when the confirm button is pressed, not when the dialog is
            // built.
            if (materialDialog == null) {
                materialDialog = new MaterialDialog(getActivity())
                        .setTitle("提示")
                        .setMessage("删除缓存文件!")
                        .setPositiveButton("确定", view -> {
                            if (downloadingSize > 0) {
                                Toast.makeText(getActivity(), "检测到有正在下载中的任务，该功能暂停使用", Toast.LENGTH_SHORT).show();
                            } else {
                                // External cache is cleaned before internal cache; the summary is
                                // then set without measuring again.
                                Cleaner.cleanExternalCache(getActivity());
                                Cleaner.cleanInternalCache(getActivity());
                                cleanCache.setSummary("暂无缓存文件");
                            }
                            // Dismissed in both branches, so a blocked request still closes the
                            // dialog.
                            materialDialog.dismiss();
                        })
                        .setNegativeButton("取消", view -> materialDialog.dismiss());
            }
            // The message is set again before every show, so the reused dialog always shows the
            // same text.
            materialDialog.setMessage("删除缓存文件!");
            materialDialog.show();
            // Button colours and transparent backgrounds are applied after show() on every click.
            materialDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.text_color));
            materialDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            materialDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
            materialDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
            return true;
        });
    }

    /**
     * Runs on every return to the screen, so the install summary follows the flag read through
     * Sp.getBool after the user comes back from system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        Preference installSettings = findPreference("install_settings");
        boolean isOpen = Sp.getBool("com.mitanor.market", "install_setting");
        installSettings.setSummary(isOpen ? "已开启 免Root自动安装应用服务" : "点击开启 免Root自动安装应用服务");
        installSettings.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // The listener returns true only if the accessibility settings screen started; on
            // ActivityNotFoundException it shows a toast and returns false.
            boolean res = false;
            try {
                startActivity(intent);
                res = true;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "你的设备无法直接打开辅助功能界面开启免Root安装，请手动进入系统设置查看是否有该功能！", Toast.LENGTH_SHORT).show();
            }
            return res;
        });
        initStorageInfo();
    }

    /**
     * 弹出下载地址设置
     */
    public void showStorage(List<StorageInfo> storageList) {
        // Creates a new bottom dialog with one radio row per storage entry; the checked row is
        // whichever built path equals the value from Sp.getString.
        dialogPlus = DialogPlus.newDialog(getActivity())
                .setAdapter(new BaseListViewAdapter<StorageInfo>(storageList, R.layout.layout_store_path) {
                    @Override
                    protected void bindItem(BaseViewHolder holder, int position) {
                        StorageInfo info = storageList.get(position);
                        // The label adds a card type line above the path; only removable storage
                        // inserts the app data segment.
                        holder.setText(R.id.path, (info.isRemoveable ? "外置存储卡\n" : "内置存储卡\n") + info.path + File.separator + (info.isRemoveable ? "android/data/com.mitanor.market" + File.separator : "") + "mitanor/apk");
                        String path = Sp.getString("com.mitanor.market", "store_path");
                        // Must build exactly the same string as the label and the saved value, or
                        // no row ever shows as checked. For example, removable "/storage/sdcard1"
                        // gives "/storage/sdcard1/android/data/com.mitanor.market/mitanor/apk", and
                        // non-removable "/storage/emulated/0" gives
                        // "/storage/emulated/0/mitanor/apk".
                        if (path.equals(info.path + File.separator + (info.isRemoveable ? "android/data/com.mitanor.market" + File.separator : "") + "mitanor/apk")) {
                            ((RadioButton) holder.getView(R.id.path)).setChecked(true);
                        } else {
                            ((RadioButton) holder.getView(R.id.path)).setChecked(false);
                        }
                        // The listener sits on the radio view itself, so the dialog's item click
                        // listener below is a second way to close the dialog.
                        holder.getView(R.id.path).setOnClickListener(v -> {
                            if (downloadingSize > 0) {
                                Toast.makeText(getActivity(), "检测到有正在下载中的任务，该功能暂停使用", Toast.LENGTH_SHORT).show();
                            } else {
                                // Summary and saved value get the same built string, and
                                // notifyDataSetChanged rebinds every row so the earlier choice is
                                // unchecked by the comparison above.
                                findPreference("store_path").setSummary(info.path + File.separator + (info.isRemoveable ? "android/data/com.mitanor.market" + File.separator : "") + "mitanor/apk");
                                ((RadioButton) holder.getView(R.id.path)).setChecked(true);
                                Sp.setString("com.mitanor.market", "store_path", info.path + File.separator + (info.isRemoveable ? "android/data/com.mitanor.market" + File.separator : "") + "mitanor/apk");
                                notifyDataSetChanged();
                            }
                            // Closes the dialog whether or not the change was allowed.
                            dialogPlus.dismiss();
                        });
                    }
                }).setGravity(Gravity.BOTTOM)
                .setHeader(R.layout.store_path_dialog_title)
                .setContentHolder(new ListHolder())
                .setOnItemClickListener((dialog, item, view, position) -> dialog.dismiss()).create();
        dialogPlus.show();
    }

    /**
     * 清理APK地址
     */
    private void initCleanerMitanorPath() {

        // Measures each storage entry's package folder and keeps a running total for the summary.
        Preference cleanMitanorPath = findPreference("clean_mitanor_path");
        List<StorageInfo> storageList = StorageInfo.listAvaliableStorage(getActivity());
        Observable.from(storageList)
                .forEach(storageInfo -> {
                    // For a non-removable entry at "/storage/emulated/0" the result is
                    // "/storage/emulated/0/mitanor".
                    String path = "";
                    if (storageInfo.isRemoveable) {
                        // Targets the parent "mitanor" folder, so cleaning also covers the
                        // "mitanor/apk" download folder used by the store path dialog.
                        path = storageInfo.path + File.separator + "android/data/com.mitanor.market" + File.separator + "mitanor";
                    } else {
                        path = storageInfo.path + File.separator + "mitanor";
                    }
                    paths.add(path);
                    try {
                        mitanorSize += new FileSize().getTotalSizeOfFilesInDir(new File(path));
                        // The summary is rewritten after each folder, so the last write shows the
                        // full total; with no storage entries it is never set here.
                        cleanMitanorPath.setSummary(mitanorSize == 0 ? "暂无安装包" : "共" + ZFile.size(mitanorSize) + "大小");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                    }
                });
        cleanMitanorPath.setOnPreferenceClickListener(preference -> {
            if (materialApkDialog == null) {
                materialApkDialog = new MaterialDialog(getActivity())
                        .setTitle("提示")
                        .setMessage("清空安装包!")
                        .setPositiveButton("确定", view -> {
                            if (downloadingSize > 0) {
                                Toast.makeText(getActivity(), "检测到有正在下载中的任务，该功能暂停使用", Toast.LENGTH_SHORT).show();
                            } else {
                                // Every collected folder is passed to ZFile.clean with false;
                                // mitanorSize is not reset afterwards.
                                Observable.from(paths).forEach(path -> {
                                    ZFile.clean(new File(path), false);
                                });
                                // The summary is set without measuring again.
                                cleanMitanorPath.setSummary("暂无安装包");
                            }
                            materialApkDialog.dismiss();
                        })
                        .setNegativeButton("取消", view -> materialApkDialog.dismiss());
            }
            materialApkDialog.setMessage("清空安装包!");
            materialApkDialog.show();
            materialApkDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.text_color));
            materialApkDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            materialApkDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
            materialApkDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
            return true;
        });
    }

    /**
     * 获取正在下载中的数量
     */
    public int getDownloadingSize() {
        // A null list is treated as having no downloading apps, so the count stays 0.
        List<App> apps = LocalAppDB.getInstance().map2List(0);
        int size = 0;
        if (apps != null) {
            for (App app : apps) {
                // Counts apps whose state id is 2 or 3; for state ids 1, 2, 3, 3 the result is 3.
                if (app.fsm.getState().getId() == 3 || app.fsm.getState().getId() == 2) {
                    size++;
                }
            }
        }
        return size;
    }
}
