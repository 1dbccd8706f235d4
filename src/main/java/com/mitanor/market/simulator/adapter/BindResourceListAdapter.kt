/*
 * Binds one row per downloadable resource of a game, inside a nested list of the outer
 * installed-games adapter, and links each row to a download helper and click handling. On each
 * bind it asks the outer adapter to refresh that resource's state and picks the row background. It
 * fills the label and swaps the helper kept in the root view's tag for a new one. That helper's
 * download callback goes to onDownloadTaskUpdate, and its remove callback is a
 * ResourceBindingAdapterItem. Removal runs through the companion functions: confirmRemoveResource
 * shows a warning dialog, and its action calls startRemoveResource, which shows a loading dialog
 * and runs RemoveResourceTask on the IO pool.
 */
package com.mitanor.market.simulator.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import com.arialyy.aria.core.task.DownloadGroupTask
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBinding
import com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorResourceInfo
import com.mitanor.market.simulator.util.DebounceConfig
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.utils.AppHelper
import com.mitanor.market.widget.CommonDialogs
import viewmodel.BaseVM

// 游戏资源列表的子适配器
class BindResourceListAdapter(
    val dataList: ObservableArrayList<SimulatorResourceInfo>,
    val adapter: SimulatorGameInstalledAdapter,// 外部Adapter
    val simulator: AppJsonSimulator,
    val position: Int,
    val gameBean: AppJsonSimulator.SimulatorGameBean,
    val resourceName: String,
    val resourceList: MutableList<SimulatorResourceInfo>
) : BaseRecylerViewBindingAdapter<ItemRvEmulationGameResourceChildBinding, BaseVM<*>, SimulatorResourceInfo>(
    R.layout.item_rv_emulation_game_resource_child,
    dataList,
    true
) {

    /**
     * Here the parameter position is the row index in dataList, and this.position is the
     * constructor value (the game's index in the outer adapter). The code uses this.position for
     * outer-adapter calls and the bare position for this list.
     */
    override fun onBindItemView(
        holder: BaseBindingViewHolder<ItemRvEmulationGameResourceChildBinding>,
        simulatorResourceInfo: SimulatorResourceInfo,
        position: Int
    ) {
        // This runs before super.onBindItemView, so the outer adapter refreshes the resource state
        // before the base binding sees the item.
        adapter.refreshResourceState(simulator, simulatorResourceInfo,this.position)
        super.onBindItemView(holder, simulatorResourceInfo, position)
        val binding = holder.binding
        // The last row uses its own backgrounds, and the others alternate white and grey. With
        // three rows, index 0 gets white, index 1 gets grey_F8, and index 2 is last and even, so
        // it gets transparent.
        if (position == dataList.size - 1) {
            if (position % 2 == 0) {
                binding.clRoot.background =
                    ContextCompat.getDrawable(binding.root.context, R.color.transparent_fixed)
            } else {
                binding.clRoot.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_bg_resource_content_grey_f8
                )
            }
        } else {
            if (position % 2 == 0) {
                binding.clRoot.background =
                    ContextCompat.getDrawable(binding.root.context, R.color.white)
            } else {
                binding.clRoot.background =
                    ContextCompat.getDrawable(binding.root.context, R.color.grey_F8)
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the game serial.
        var remark = simulatorResourceInfo.remark
        if (TextUtils.isEmpty(remark)) {
            remark = gameBean.gameSerial
        }
        // The label is remark, then versionName, then the formatted file size in parentheses, with
        // no separators added.
        binding.tvContent.text = (remark + simulatorResourceInfo.versionName + "("
                + AppHelper.formatFileSize(simulatorResourceInfo.fileInfo.fileSize) + ")")
        val fileInfos = arrayListOf(simulatorResourceInfo.fileInfo)
        val root = binding.root
        val tag = root.tag
        // A recycled root may still carry the helper from an earlier item. It is unbound first, so
        // two helpers never drive the same dpbGame at once.
        var downloadHelper: ItemSimulatorGameResourceDownloadHelper? = null
        if (tag is ItemSimulatorGameResourceDownloadHelper) {
            downloadHelper = tag
        }
        if (downloadHelper != null) {
            downloadHelper.unBind()
        }
        val newDownloadHelper = ItemSimulatorGameResourceDownloadHelper()
        // 绑定数据（若数据未变化也需重新绑定，因为itemView可能复用不同数据）
        val callback = ResourceBindingAdapterItem(
            binding,
            resourceName,
            adapter,
            simulator,
            simulatorResourceInfo,
            this.position,
            position,
            dataList,
            resourceList,
            this,
            newDownloadHelper
        )
        newDownloadHelper.setRemoveResourceCallback(callback)
        // The lambda captures this row's item and both positions, so a later task update refers to
        // the item bound here, not to whatever the view shows by then.
        newDownloadHelper.setDownloadTaskCallback { task ->
            onDownloadTaskUpdate(adapter, simulator, simulatorResourceInfo, this@BindResourceListAdapter.position, dataList, position,task) }
        newDownloadHelper.bind(binding.dpbGame, simulator, fileInfos)
        // The root tag is the only place the next bind and onViewRecycled look for this helper, so
        // it must be stored after bind.
        root.tag = newDownloadHelper

        // clRoot and vEnable share one listener instance with a 300 ms debounce, so repeated taps
        // within that window on either view are filtered together.
        setDebouncedClickListenersForArray(
            arrayOf(binding.clRoot,binding.vEnable),
            DebounceConfig(300L),
            ResourceItemClickListener(simulatorResourceInfo, adapter, binding, resourceName, newDownloadHelper, simulator, this.position, dataList, position)
        )
    }

    /**
     * This unbinds the tagged helper when RecyclerView recycles the row. The tag itself is left in
     * place, and the next bind unbinds it again before replacing it.
     */
    override fun onViewRecycled(holder: BaseBindingViewHolder<ItemRvEmulationGameResourceChildBinding>) {
        super.onViewRecycled(holder)
        val root = holder.binding.root
        val tag = root.tag
        if (tag != null && tag is ItemSimulatorGameResourceDownloadHelper) {
            tag.unBind()
        }
    }
    companion object{
        // 处理下载任务状态更新
        @JvmStatic
        fun onDownloadTaskUpdate(
            adapter: SimulatorGameInstalledAdapter,
            simulator: AppJsonSimulator,
            item: SimulatorResourceInfo,
            gamePosition: Int,
            dataList: ObservableArrayList<SimulatorResourceInfo>,
            position: Int,
            task: DownloadGroupTask?
        ) {

            // Nothing happens unless the task is non-null and its state equals 1. Then the version
            // record is saved, the outer adapter refreshes with that record in place, and the row
            // is selected.
            if (task != null && task.state == 1) {
                adapter.saveVersionRecord(simulator, item,gamePosition)  // 保存版本记录
                adapter.refreshResourceState(simulator, item,gamePosition)  // 刷新外部Adapter状态
                adapter.selectResourceAt(dataList, position) // 选中当前游戏
            }
        }

        // 启动删除资源任务
        @JvmStatic
        fun startRemoveResource(
            adapter: SimulatorGameInstalledAdapter,
            binding: ItemRvEmulationGameResourceChildBinding,
            resourceName: String,
            simulator: AppJsonSimulator,
            item: SimulatorResourceInfo,
            gamePosition: Int,
            position: Int,
            dataList: ObservableArrayList<SimulatorResourceInfo>,
            resourceList: MutableList<SimulatorResourceInfo>,
            bindResourceListAdapter: BindResourceListAdapter,
            newDownloadHelper: ItemSimulatorGameResourceDownloadHelper
        ) {
            val context = binding.root.context
            // The dialog reference is passed into RemoveResourceTask, so the background task can
            // close it when it finishes.
            val dialog = adapter.createLoadingDialog(context, "正在移除选中的" + resourceName + ", 请稍等...")
            dialog.show()

            // File removal runs on the IO thread pool and the caller returns right away. The
            // remaining parameters are passed through unchanged.
            ThreadUtils.executeByIo(
                RemoveResourceTask(
                    adapter,
                    simulator,
                    item,
                    gamePosition,  // 外部Adapter的position
                    position,
                    dataList,
                    resourceList,
                    bindResourceListAdapter,
                    newDownloadHelper,
                    dialog,
                    resourceName
                )
            )
        }

        // 显示删除确认对话框
        @JvmStatic
        fun confirmRemoveResource(
            binding: ItemRvEmulationGameResourceChildBinding,
            resourceName: String,
            adapter: SimulatorGameInstalledAdapter,
            simulator: AppJsonSimulator,
            item: SimulatorResourceInfo,
            gamePosition: Int,
            position: Int,
            dataList: ObservableArrayList<SimulatorResourceInfo>,
            resourceList: MutableList<SimulatorResourceInfo>,
            bindResourceListAdapter: BindResourceListAdapter,
            newDownloadHelper: ItemSimulatorGameResourceDownloadHelper,
            simulator1: AppJsonSimulator
        ) {
            val context = binding.root.context
            // The trailing lambda is the dialog's action, and it only forwards the same arguments
            // to startRemoveResource.
            CommonDialogs.showDefaultWarning(
                context, "温馨提示", "是否确定移除当前" + resourceName + "？", "取消", "确定"
            ) {
                startRemoveResource(
                    adapter,
                    binding,
                    resourceName,
                    simulator,
                    item,
                    gamePosition,
                    position,
                    dataList,
                    resourceList,
                    bindResourceListAdapter,
                    newDownloadHelper
                )
            }
        }
    }
}
