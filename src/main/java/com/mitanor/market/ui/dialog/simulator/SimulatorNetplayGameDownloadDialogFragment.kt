/*
 * Runs the download and preparation of a netplay game's files in a dialog that the user can't
 * cancel, and reports readiness to a caller-supplied callback. The arguments supply the app
 * detail, the list of game files for the same app and a download directory; onCreate2 toasts and
 * dismisses if any of them is missing. initView creates an ItemSimulatorNetplayFileDownloadHelper,
 * binds it to the download button, shows its progress on the bar and size text, and posts
 * autoStartIfNeeded. Call setReadyCallback before preparation finishes. Every way out unbinds the
 * helper and clears the stored callback.
 */
package com.mitanor.market.ui.dialog.simulator

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import app.storage2.ToastHelper
import com.mitanor.base.fragment.BaseDialogFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogSimulatorNetplayFileDownloadBinding
import com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.utils.AppHelper
import viewmodel.BaseVM

class SimulatorNetplayGameDownloadDialogFragment :
    BaseDialogFragment<DialogSimulatorNetplayFileDownloadBinding, BaseVM<*>>() {

    private var downloadHelper: ItemSimulatorNetplayFileDownloadHelper? = null
    private var appDetail: AppJsonSimulator? = null
    private var prepareCallback: ItemSimulatorNetplayFileDownloadHelper.PrepareCallback? = null
    private var sameAppList: ArrayList<AppJsonSimulator.SimulatorGameFileInfo> = arrayListOf()
    private var downloadDir: String = ""

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        isCancelable = false
        arguments?.let { args ->
            if (args.containsKey("app_detail")) {
                appDetail = args.getParcelable<AppJsonSimulator>("app_detail")
            }
            sameAppList = args.getParcelableArrayList("same_app_list") ?: arrayListOf()
            downloadDir = args.getString(ARG_DOWNLOAD_DIR).orEmpty()
        }
        // Any missing input makes the dialog unusable, so it closes right away.
        if (appDetail == null || sameAppList.isEmpty() || downloadDir.isEmpty()) {
            ToastHelper.showIfNotEmpty("缺少有效的资源准备清单")
            dismissDialog()
        }
    }

    fun setReadyCallback(callback: ItemSimulatorNetplayFileDownloadHelper.PrepareCallback?) {
        prepareCallback = callback
    }

    override fun getLayoutId(): Int = R.layout.dialog_simulator_netplay_file_download

    override fun getTitleId(): Int = -1

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // initView returns early when appDetail is null, which is the case onCreate2 has already
        // dismissed.
        val detail = appDetail ?: return
        binding.appJsonSimulator = detail
        binding.executePendingBindings()
        binding.appNameText.setTextAndTitle(detail.name, detail.title, detail.titleColor)
        val fileSize = AppHelper.formatFileSize(detail.bytes)
        ItemSimulatorNetplayFileDownloadHelper().also { helper ->
            downloadHelper = helper
            // Before the first progress event the text reads zero over the formatted total size.
            binding.gameSizeText.text = "0KB/$fileSize"
            helper.bind(binding.downloadButton, detail, sameAppList, downloadDir)
            helper.setPrepareCallback(object : ItemSimulatorNetplayFileDownloadHelper.PrepareCallback {
                override fun onProgress(stage: Int, progress: Int, downloadedBytes: Long, totalBytes: Long) {
                    super.onProgress(stage, progress, downloadedBytes, totalBytes)
                    // Progress events that arrive after the fragment is detached are ignored, so
                    // they don't touch the binding.
                    if (!isAdded) return
                    binding.gameProgress.progress = progress
                    // Only stage 1 reports a byte count; other stages move the progress bar alone.
                    if (stage == 1) {
                        binding.gameSizeText.text = AppHelper.formatFileSize(downloadedBytes) + "/" + fileSize
                    }
                }

                override fun onReady() {
                    if (!isAdded) return
                    // The callback is read before unbindAndDismiss clears prepareCallback; reading
                    // it afterwards would always give null, and the caller would never hear
                    // onReady.
                    val callback = prepareCallback
                    unbindAndDismiss()
                    callback?.onReady()
                }
            })
            // post runs the auto-start on a later main-thread message, after initView has finished
            // wiring up the helper.
            binding.downloadButton.post { downloadHelper?.autoStartIfNeeded() }
        }
        setDebouncedClickListenersForArray(arrayOf(
            binding.cancelButton,
            binding.confirmButton,
        )) { view ->
            when (view.id) {
                R.id.idCancelbtn -> {
                    // Cancel stops the download before unbinding; confirm skips cancelDownload and
                    // only unbinds and dismisses.
                    downloadHelper?.cancelDownload()
                    unbindAndDismiss()
                }
                R.id.idConfirmbtn -> unbindAndDismiss()
            }
        }
    }

    override fun onDestroyView() {
        // This path also drops the helper reference, which onDismiss keeps, so unBind can run more
        // than once across these exits.
        downloadHelper?.unBind()
        downloadHelper = null
        prepareCallback = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        downloadHelper?.unBind()
        prepareCallback = null
        super.onDismiss(dialog)
    }

    /**
     * Shared exit for the buttons and onReady: detach the helper, forget the caller's callback,
     * close.
     */
    private fun unbindAndDismiss() {
        downloadHelper?.unBind()
        prepareCallback = null
        dismissDialog()
    }

    companion object {
        const val ARG_DOWNLOAD_DIR = "netplay_download_dir"
    }
}
