/*
 * Saves the publish activity's current remark as a draft inside one database transaction. It fills
 * the activity's shared draft field from the text, score and flag plus the view model's user, app
 * and remark, then saves it. It then replaces the draft's stored image rows with the currently
 * selected media. Because the draft lives on the activity, the first run creates it and later runs
 * update the same object.
 */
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

public class SaveDraftWithImagesTransaction implements ITransaction {
    private final AppRemarkPublishActivity activity;
    private final String text;
    private final float score;
    private final boolean flag;

    public SaveDraftWithImagesTransaction(AppRemarkPublishActivity activity, String text, float score, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.score = score;
        this.flag = flag;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        User userTemp = activity.mVM.getUser().get();
        User user = userTemp;
        // Requires the view model to hold a non-null User.
        int userId = user.getUserId();
        // Only the first run creates the draft and stamps createTime, so the creation time stays
        // fixed across later saves.
        if (activity.draft == null) {
            activity.draft = new RemarkDraft();
            activity.draft.setCreateTime(System.currentTimeMillis());
        }
        // App fields stay empty strings and kind stays 0 unless the remark type is 100, so other
        // drafts carry no app data.
        String appId = "";
        String appName = "";
        String appLogo = "";
        int kind = 0;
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
        // The score is stored doubled; for example, 3.5 is saved as 7.0.
        activity.draft.setScore(score * 2);
        activity.draft.setType(1);
        activity.draft.setAppId(appId);
        activity.draft.setAppLogo(appLogo);
        activity.draft.setAppType(kind);
        activity.draft.setAppName(appName);
        activity.draft.setUserId(userId);
        activity.draft.setYouzhi(flag);
        // Both the holder and its value are checked; with no remark, remarkJson keeps whatever the
        // draft already held.
        if (activity.mVM.getRemark() != null && activity.mVM.getRemark().get() != null) {
            Remark remark = activity.mVM.getRemark().get();
            // Replies are replaced on the Remark instance returned by the view model, so the JSON
            // holds no replies and that instance also loses its replies.
            remark.setReplys(new ArrayList<>());
            String remarkStr = GsonUtils.toJson(remark);
            activity.draft.setRemarkJson(remarkStr);
        }

        // updateTime is refreshed on every run.
        activity.draft.setUpdateTime(System.currentTimeMillis());
        // Image rows change only when the draft save succeeds; deleting by draft id before
        // inserting leaves exactly one row per selected image, with none left over from earlier
        // saves.
        if (activity.draft.save(databaseWrapper)) {
            // 清空再添加
            // 在数据库中删除图片
            SQLite.delete()
                    .from(RemarkDraftImage.class)
                    .where(RemarkDraftImageColumns.draftId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
            // An empty selection leaves the draft with no image rows.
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
                // The media id fills both mediaId and localId.
                draftImage.setLocalId(media.getId());
                draftImage.setDateAddedTime(media.getDateAddedTime());
                // Saving through the same wrapper keeps each row inside this transaction.
                draftImage.save(databaseWrapper);
            }
        }
    }
}
