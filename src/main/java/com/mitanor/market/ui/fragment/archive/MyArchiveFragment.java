/*
 * Shows the user's saved archives for one app in a refreshable list and drives the per-row actions
 * started by ArchiveListAdapter. Bundle arguments set the filter (package name, share flag), the
 * app id and an optional usage note before the view is built; initView creates the list part, and
 * onViewReady attaches the adapter and loads data. Download either imports an existing local file
 * or, after a login check, downloads it. Private sharing checks remaining free exchanges, may ask
 * to spend beans, then shows a copyable exchange code. An "upload_succeed_archive" bus event
 * reloads the list.
 */
package com.mitanor.market.ui.fragment.archive;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.simulator.ResultCallback;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyArchiveBinding;
import com.mitanor.market.databinding.ItemRvMyArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveExchangeinfo;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.fragment.archive.MyArchiveVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import java.io.File;

public class MyArchiveFragment extends BaseFragment<FragmentMyArchiveBinding, MyArchiveVM> {
    /**
     * Assigned in initView and configured in onViewReady; public fields here are read by
     * ArchiveListAdapter.
     */
    public SrlCommonPart srlPart;
    /**
     * Optional usage note; when non-empty it is shown as a dialog before every download.
     */
    public String archiveMark;
    public boolean isShare;
    public int appId;
    public String packageName;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean shouldLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_archive;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    public MyArchiveVM getViewModel() {
        return viewModel;
    }

    /**
     * Reads the filter and app arguments once at creation; without a bundle the fields keep their
     * defaults (false, 0, null).
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShare = bundle.getBoolean("is_share");
            appId = bundle.getInt("appId");
            packageName = bundle.getString("app_packge");
            archiveMark = bundle.getString("app_archive_mark");
        }
    }

    /**
     * Non-cancelable dialog, so it closes only through its own buttons; the callback fires only on
     * confirm and cancel reports nothing.
     */
    public final void showShareDialog(ResultCallback resultCallback) {
        // show
        View dialogContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_archive, null, false);
        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(dialogContentView);
        RadioGroup shareRadioGroup = dialogContentView.findViewById(R.id.idRadioGroup);
        TextView cancelBtn = dialogContentView.findViewById(R.id.idCancelbtn);
        TextView confirmBtn = dialogContentView.findViewById(R.id.idConfirmbtn);

        /**
         * 设置监听
         */
        shareRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The confirm label follows the selected option; any other checked id, including a
                // cleared group (-1), throws.
                switch (checkedId) {
                    case R.id.privateShare:
                        confirmBtn.setText("生成" + "兑换码");
                        break;
                    case R.id.publicShare:
                        confirmBtn.setText("确定");
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + checkedId);
                }
            }
        });

        // 确定时回传是否公开分享
        ClickUtils.applySingleDebouncing(new View[]{cancelBtn, confirmBtn}, v -> {
            switch (v.getId()) {
                case R.id.idCancelbtn:
                    dialog.dismiss();
                    break;
                case R.id.idConfirmbtn:
                    // Anything other than the public option, even no selection, reports FALSE and
                    // so leads to a private share.
                    if (shareRadioGroup.getCheckedRadioButtonId() == R.id.publicShare) {
                        resultCallback.onResult(Boolean.TRUE);
                    } else {
                        resultCallback.onResult(Boolean.FALSE);
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });

        dialog.show();
    }

    /**
     * Returns 0 when the view model has not produced a list yet, instead of failing on null.
     */
    public int getArchiveCount() {
        if (viewModel.getNormalArchives() == null) return 0;
        return viewModel.getNormalArchives().size();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        int grey = ContextCompat.getColor(context, R.color.grey_F8);
        binding.clRoot.setBackgroundColor(grey);
        binding.srlBinding.rvList.setBackgroundColor(grey);
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlBinding.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // srlPart is only created in initView, so this relies on initView having run before
        // onViewReady; the adapter shares the view model's observable items, so list changes reach
        // the rows.
        srlPart
                .setMult(true)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setMultAdapter(new ArchiveListAdapter(this, viewModel.getItems(), true))
                .attachBinding(binding.srlBinding);
        // The loading page stays until the data load started by filterArchives finishes, using the
        // current packageName and isShare filter.
        showLoadingPage();
        viewModel.filterArchives(packageName, isShare);
    }

    /**
     * Existing local file means it is ready to import; otherwise the user must be logged in before
     * it can be downloaded.
     */
    public final void onDownloadClick(File file, ArchiveInfo archiveInfo, ItemRvMyArchiveBinding binding) {
        if (file.exists()) {
            // 应用存档
            String prompt = String.format(getResources().getString(R.string.archive_import_prompt), archiveInfo.getArchiveName());
            CommonDialogs.showDeleteArchiveDialog(getContext(), prompt, "使用", true, new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    // The authority is the app package plus ".FileProvider" and must match the
                    // provider declared in the manifest, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".FileProvider", file);
                    ArchiveUtils.importArchive(getContext(), uri, packageName, archiveInfo);
                }
            });
        } else {
            //登录后 同步
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                // A missing user holder or an empty one both open the login page and stop here;
                // the click must be repeated after login.
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            // With an empty note the download starts right away; otherwise it starts only after
            // the note dialog is confirmed.
            if (TextUtils.isEmpty(archiveMark)) {
                //直接下载 使用
                downloadArchive(archiveInfo, binding);
            } else {
                //弹出使用说明
                CommonDialogs.showDeleteArchiveDialog(getContext(), archiveMark, "好的", false, new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        downloadArchive(archiveInfo, binding);
                    }
                });
            }
        }
    }

    /**
     * Queries remaining free exchanges for this app first, then fetches the code for the chosen
     * archive.
     */
    public final void requestPrivateShare(int archiveId) {
        UmengManager.logEvent("event_archive_private_share");
        viewModel.queryAppArchives(appId, new ApiSubscriber<ArchiveExchangeinfo>() {
            @Override
            public void onNext(BaseResponse<ArchiveExchangeinfo> baseResponse) {
                super.onNext(baseResponse);
                ArchiveExchangeinfo remainInfo = baseResponse.getData();
                // A failed response or missing data only toasts the server message and ends the
                // flow.
                if (!baseResponse.isSuccess() || remainInfo == null) {
                    ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                    return;
                }
                int remainCount = remainInfo.getCount();
                // Zero free exchanges means the code costs beans, so the user must confirm the
                // bean charge first; with any remaining count the code is fetched directly.
                if (remainCount == 0) {
                    CommonDialogs.showDeleteArchiveDialog(getContext(),
                            getString(R.string.archive_exchange_prompt, remainInfo.getBeans()),
                            "消耗" + remainInfo.getBeans() + "银豆", false, new ResultCallback() {
                                @Override
                                public void onResult(Object o) {
                                    fetchExchangeCode(archiveId, remainCount);
                                }
                            });
                } else {
                    fetchExchangeCode(archiveId, remainCount);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Runs on the main thread; the uploaded ArchiveInfo is ignored and the whole list is reloaded
     * with the current filter.
     */
    @BusUtils.Bus(tag = "upload_succeed_archive", threadMode = BusUtils.ThreadMode.MAIN)
    public void addArchiveItem(ArchiveInfo archiveInfo) {
        viewModel.filterArchives(packageName, isShare);
    }

    //兑换码
    public final void fetchExchangeCode(int archiveId, int remainCount) {
        // The view model's downloadArchive with the archive id is what returns the exchange code
        // as response data here.
        viewModel.downloadArchive(archiveId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onData(BaseResponse<String> baseResponse) {
                super.onData(baseResponse);
                // Both success and a non-empty code are needed; otherwise only the server message
                // is toasted.
                if (baseResponse.isSuccess() && !TextUtils.isEmpty(baseResponse.getData())) {
                    // remainCount is the count read before this exchange, e.g. 3 gives the prompt
                    // text "剩余3次免费兑换机会"; on the paid path it reads 0.
                    showCdkeyDialog(baseResponse.getData(), "剩余" + remainCount + "次免费兑换机会");
                } else {
                    ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Shows the code with the remaining-count prompt; confirm copies it to the clipboard, while
     * cancel just closes.
     */
    public final void showCdkeyDialog(String cdkey, String remainCount) {
        // show
        View dialogContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_generate_code, null, false);
        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(dialogContentView);
        TextView cdkeyTv = dialogContentView.findViewById(R.id.idCdkey);
        TextView remainCountTv = dialogContentView.findViewById(R.id.idPrompt);
        TextView cancelBtn = dialogContentView.findViewById(R.id.idCancelbtn);
        TextView confirmBtn = dialogContentView.findViewById(R.id.idConfirmbtn);

        remainCountTv.setText(remainCount);
        cdkeyTv.setText(cdkey);
        /**
         * 设置监听
         */
        ClickUtils.applySingleDebouncing(new View[]{cancelBtn, confirmBtn}, v -> {
                    switch (v.getId()) {
                        case R.id.idCancelbtn:
                            dialog.dismiss();
                            break;
                        case R.id.idConfirmbtn:
                            // The code is placed as the primary clip in plain text, replacing
                            // whatever was on the clipboard.
                            ClipboardManager copyManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData copyData;
                            copyData = ClipData.newPlainText("acmeCdkey", cdkey);
                            copyManager.setPrimaryClip(copyData);
                            ToastHelper.showIfNotEmpty("兑换码已复制到剪切板");
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }

                });

        dialog.show();
    }

    @Override
    public void initView() {
        // Built here because onViewReady only configures and attaches it.
        srlPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true);
    }

    /**
     * Reports the archive as applied for this app before the file transfer starts, so it is sent
     * even if the download later fails.
     */
    public final void downloadArchive(ArchiveInfo archiveInfo, ItemRvMyArchiveBinding binding) {
        viewModel.applyArchive(archiveInfo.getId(), appId);
        // 下载
        String saveDir = getContext().getExternalFilesDir("archive").getAbsolutePath();
        // Saved as "<archiveTime>_<id>.zip" under the app's external "archive" dir, e.g. time 1700
        // and id 42 give 1700_42.zip; progress is ignored.
        new DownloadUtils.DownloadTask2(getContext(), archiveInfo.getArchiveDownloadPath(), archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip", saveDir, new DownloadUtils.Downloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onDownloadSuccess() {
                // Only the label changes to the import text; the next click re-checks that the
                // file exists and then goes to import.
                binding.downloadBtn.setText("使用");
            }

            @Override
            public void onDownloadFailed() {
                // A failed download removes any partial file, so the next click does not treat it
                // as ready to import.
                File archiveFile = ArchiveUtils.getArchiveFile(getContext(), archiveInfo);
                if (archiveFile.exists())
                    FileStorageUtils.deleteRecursively(archiveFile);
            }
        });
    }
}
