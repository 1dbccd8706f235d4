/*
 * Saves the publish screen's current state as a remark draft inside one DbFlow transaction. It
 * creates the activity's draft on first use, fills it from the view model's user, resource info,
 * rules flag and optional remark, and saves it. Once the draft row is saved, that draft's media
 * rows are deleted and rebuilt from the images now selected. The activity's own draft field is
 * changed in place, so the activity keeps working with that same object after the transaction.
 */
package com.mitanor.market.ui.activity.upShare;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.mitanor.market.dao.RemarkDraft;
import remarkdraft.RemarkDraftMedia;
import remarkdraft.RemarkDraftMediaTable;

public class SaveDraftCopyTransaction implements ITransaction {

    private final UpResRemarkPublishActivity activity;
    /**
     * Text to store, captured by the caller when the transaction was built rather than read from
     * the view model when it executes.
     */
    private final String content;

    public SaveDraftCopyTransaction(UpResRemarkPublishActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        User user = activity.getPublishViewModel().getUser().get();
        // A missing user fails the transaction with a NullPointerException before any row is
        // written, since the draft needs a user id.
        Objects.requireNonNull(user);
        int userId = user.getUserId();

        // Create time is set only when no draft exists yet; an existing draft keeps its original
        // create time and is updated in place.
        if (activity.draft == null) {
            activity.draft = new RemarkDraft();
            activity.draft.setCreateTime(System.currentTimeMillis());
        }

        // appInfo is read without a null check, so the view model must already hold the resource
        // info when this runs.
        UpResInfo appInfo = activity.getPublishViewModel().getUpResInfo().get();
        activity.draft.setContent(content);
        activity.draft.setRemarkSource(5);
        activity.draft.setAppId(String.valueOf(appInfo.getId()));
        activity.draft.setLogo(appInfo.getLogo());
        activity.draft.setAppName(appInfo.getName());
        activity.draft.setVercode(appInfo.getVercode());
        activity.draft.setVersion(appInfo.getVersion());
        activity.draft.setUserId(userId);
        activity.draft
                .setUsageTimeConfirmed(activity.getPublishViewModel().getAgreeRules().get());

        // The remark is serialised only when the view model holds one; otherwise any remark JSON
        // already on the draft stays as it was.
        if (activity.getPublishViewModel().getRemark() != null && activity.getPublishViewModel()
                                                                 .getRemark()
                                                                 .get() != null) {
            Remark remark = activity.getPublishViewModel().getRemark().get();
            Objects.requireNonNull(remark);
            // This changes the view model's own remark object, not a copy, so its replies are gone
            // on screen as well after a save.
            remark.setReplys(new ArrayList<>());//删除回复信息内容
            String remarkInfoStr = GsonUtils.toJson(remark);
            activity.draft.setRemarkJson(remarkInfoStr);
        }
        activity.draft.setUpdateTime(System.currentTimeMillis());
        // Media rows are rewritten only when the draft save reports success, because each row is
        // keyed by the draft's id.
        if (activity.draft.save(databaseWrapper)) {
            // Old media rows of this draft are removed first, so repeated saves replace the list
            // instead of adding duplicates.
            SQLite.delete()
                  .from(RemarkDraftMedia.class)
                  .where(RemarkDraftMediaTable.draftId.eq(activity.draft.getId()))
                  .execute(databaseWrapper);

            // Each selected item becomes one new row; an empty selection leaves the draft with no
            // media rows at all.
            for (LocalMedia media : (List<LocalMedia>) activity.showImagePart.getSelectedMedia()) {
                RemarkDraftMedia mediaItem = new RemarkDraftMedia();
                mediaItem.setDraftId(activity.draft.getId());
                mediaItem.setCompressPath(media.getCompressPath());
                mediaItem.setEdited(media.getSandboxPath());
                mediaItem.setSandboxPath(media.getSandboxPath());
                mediaItem.setDuration(media.getDuration());
                mediaItem.setDisplayName(media.getFileName());
                mediaItem.setFileName(media.getFileName());
                mediaItem.setMediaType(media.getMimeType());
                mediaItem.setSize(media.getSize());
                mediaItem.setRealPath(media.getRealPath());
                mediaItem.setPosition(media.getPosition());
                mediaItem.setCropPath(media.getCutPath());
                mediaItem.setCompressed(media.isCompressed());
                mediaItem.setCropTime(media.E());
                mediaItem.setFolderName(media.getParentFolderName());
                mediaItem.setChooseType(media.getChooseModel());
                mediaItem.setAlbum(media.P());
                mediaItem.setThumbnail(media.getVideoThumbnailPath());
                mediaItem.setCutPath(media.getCutPath());
                mediaItem.setBucketName(media.getParentFolderName());
                mediaItem.setPath(media.getPath());
                mediaItem.setOrientation(media.H());
                mediaItem.setMediaId(media.getId());
                mediaItem.setUpdateTime(media.getDateAddedTime());
                mediaItem.save(databaseWrapper);
            }
        }
    }
}
