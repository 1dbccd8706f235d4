package com.mitanor.market.ui.activity.other;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.RemarkDraftImage;
import com.mitanor.market.dao.RemarkDraftImageColumns;
import com.mitanor.market.dao.RemarkDraft;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the activity's current state into its type-1 draft, reusing the existing draft so the
 * same row is updated rather than duplicated.
 */
public class SaveDraftTransaction implements ITransaction {
    private final AppRemarkPublishActivity activity;
    private final String text;
    private final float score;
    private final boolean flag;

    public SaveDraftTransaction(AppRemarkPublishActivity activity, String text, float score, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.score = score;
        this.flag = flag;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // Requires a logged-in user; the user id is stored with the draft.
        User userTemp = activity.mVM.getUser().get();
        User user = userTemp;
        int userId = user.getUserId();
        if (activity.draft == null) {
            activity.draft = new RemarkDraft();
            activity.draft.setCreateTime(System.currentTimeMillis());
        }
        String appId = "";
        String appName = "";
        String appLogo = "";
        int kind = 0;
        // Only remark type 100 fills the app fields; otherwise appId stays "".
        if (activity.mVM.getRemarkType().get() == 100) {
            AppJson app = activity.mVM.getApp().get();
            appId = String.valueOf(app.getId());
            appName = activity.mVM.getApp().get().getName();
            appLogo = activity.mVM.getApp().get().getLogo();
            kind = activity.mVM.getApp().get().getType();
            activity.draft.setWatermarkUrl(activity.mVM.getApp().get().getWatermarkUrl());

            activity.mVM.loadLabels();
        }
        activity.draft.setContent(text);
        // Stored doubled: 3.5 stars becomes 7.
        activity.draft.setScore(score * 2);
        activity.draft.setType(1);
        activity.draft.setAppId(appId);
        activity.draft.setAppLogo(appLogo);
        activity.draft.setAppType(kind);
        activity.draft.setAppName(appName);
        activity.draft.setUserId(userId);
        activity.draft.setYouzhi(flag);
        // Replies are cleared on the view model's own remark object before it is serialized into
        // the draft.
        if (activity.mVM.getRemark() != null && activity.mVM.getRemark().get() != null) {
            Remark remark = activity.mVM.getRemark().get();
            remark.setReplys(new ArrayList<>());
            String remarkStr = GsonUtils.toJson(remark);
            activity.draft.setRemarkJson(remarkStr);
        }

        activity.draft.setUpdateTime(System.currentTimeMillis());
        // Image rows are written only if the draft row saved. Old rows are deleted first, so the
        // stored set always mirrors the current selection.
        if (activity.draft.save(databaseWrapper)) {
            // 清空再添加
            // 在数据库中删除图片
            SQLite.delete()
                    .from(RemarkDraftImage.class)
                    .where(RemarkDraftImageColumns.draftId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
            List<LocalMedia> imgList = activity.imagePart.getSelectedMedia();
            for (LocalMedia media : imgList) {
                RemarkDraftImage draftImage = new RemarkDraftImage();
                draftImage.setDraftId(activity.draft.getId());
                draftImage.setMediaId(media.getId());
                draftImage.setRealPath(media.getRealPath());
                draftImage.setPath(media.getPath());
                draftImage.setOriginalPath(media.getOriginalPath());
                draftImage.setCompressPath(media.getCompressPath());
                draftImage.setCutPath(media.getCutPath());
                draftImage.setSandboxPath(media.getSandboxPath());
                draftImage.setMimeType(media.getMimeType());
                draftImage.setChecked(media.isChecked());
                draftImage.setCut(media.isCut());
                draftImage.setPosition(media.getPosition());
                draftImage.setNum(media.getNum());
                draftImage.setChooseModel(media.getChooseModel());
                draftImage.setCompressed(media.isCompressed());
                draftImage.setOriginal(media.isOriginal());
                draftImage.setWidth(media.getWidth());
                draftImage.setHeight(media.getHeight());
                draftImage.setSize(media.getSize());
                draftImage.setFileName(media.getFileName());
                draftImage.setParentFolderName(media.getParentFolderName());
                draftImage.setBucketId(media.getBucketId());
                draftImage.setLocalId(media.getId());
                draftImage.setDateAddedTime(media.getDateAddedTime());
                draftImage.save(databaseWrapper);
            }
        }
    }
}
