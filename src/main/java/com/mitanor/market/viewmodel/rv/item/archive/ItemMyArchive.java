/*
 * Binds one cloud-archive row for the current user. convert fills an image strip from the
 * archive's images and labels the download button by whether the archive file already exists on
 * disk. It then sets the share button and the audit-status label from the audit status. The shared
 * flag sets share-button visibility first, and a later status branch can still hide the button, so
 * the order of these steps matters.
 */
package com.mitanor.market.viewmodel.rv.item.archive;

import adapter.item.ItemBase;

import android.content.Context;
import android.view.View;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemMyArchive extends ItemBase {
    public ArchiveInfo archiveInfo;
    public boolean shared;

    public ItemMyArchive(ArchiveInfo archiveInfo, boolean shared) {
        this.shared = shared;
        this.archiveInfo = archiveInfo;
    }

    public ArchiveInfo getArchiveInfo() {
        return archiveInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_my_archive;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvMyArchiveBinding binding = (ItemRvMyArchiveBinding) holder.getBinding();
        List<String> imgs = archiveInfo.getImages();
        // A null image list becomes an empty one, so the image part always receives a list.
        imgs = imgs == null ? new ArrayList<>() : imgs;
        // The part gets the activity that ActivityNavigator reports as current, cast to
        // BaseActivity, so that activity must be a BaseActivity when this row binds.
        // setAllShow(true) is applied before attachBinding hooks the part to the image container.
        new RemarkListImgsPart<>(holder.itemView.getContext(), (BaseActivity) ActivityNavigator.getCurrentActivity(), null, imgs)
                .setAllShow(true).attachBinding(binding.image);

        // The label reflects only local state: if a file exists for this archive the button reads
        // "使用", otherwise "下载".
        File file = ArchiveUtils.getArchiveFile(binding.downloadBtn.getContext(), archiveInfo);
        if (file.exists()) {
            binding.downloadBtn.setText("使用");
        } else {
            binding.downloadBtn.setText("下载");
        }
        if (shared) {
            binding.shareBtn.setVisibility(View.VISIBLE);
        } else {
            binding.shareBtn.setVisibility(View.GONE);
        }
        Context context = binding.shareBtn.getContext();
        //审核状态：-1审核失败，1审核中，2审核通过
        if (archiveInfo.getArchiveAuditStatus() == 0) {
            binding.auditStatus.setVisibility(View.GONE);
            binding.shareBtn.setEnabled(true);
            binding.shareBtn.setTextColor(context.getResources().getColor(R.color.white_fixed));
        } else if (archiveInfo.getArchiveAuditStatus() == -1) {
            binding.auditStatus.setVisibility(View.GONE);
            binding.shareBtn.setEnabled(false);
            binding.shareBtn.setTextColor(context.getResources().getColor(R.color.black_9));

            binding.auditStatus.setVisibility(View.VISIBLE);
            binding.auditStatus.setText("审核失败");
        } else if (archiveInfo.getArchiveAuditStatus() == 1) {
            binding.auditStatus.setVisibility(View.VISIBLE);
            binding.auditStatus.setTextColor(context.getResources().getColor(R.color.orange_FE9F13));
            binding.auditStatus.setText("后台审核中");
            binding.shareBtn.setEnabled(false);
            binding.shareBtn.setTextColor(context.getResources().getColor(R.color.black_9));
        } else if (archiveInfo.getArchiveAuditStatus() == 2) {
            binding.shareBtn.setEnabled(false);
            binding.shareBtn.setTextColor(context.getResources().getColor(R.color.black_9));

            binding.auditStatus.setVisibility(View.VISIBLE);
            // A rewarded approval appends the reward amount and then the money type, so a reward
            // of 10 reads "审核通过奖励+10" followed by the type text.
            if (archiveInfo.isReward()) {
                binding.auditStatus.setText("审核通过奖励+" + archiveInfo.getArchiveRewardNum() + archiveInfo.getMoneyType());
            } else {
                binding.auditStatus.setText("审核通过");
            }
            binding.auditStatus.setTextColor(context.getResources().getColor(R.color.green_31BC63));
        } else if (archiveInfo.getArchiveAuditStatus() == 3) {
            binding.shareBtn.setVisibility(View.GONE);
            binding.auditStatus.setVisibility(View.GONE);
        }

    }

}
