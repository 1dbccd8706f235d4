package com.mitanor.market.ui.activity.question;

import com.mitanor.base.repository.User;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import drafts.DraftImage;
import drafts.DraftImageTable;
import drafts.DraftEntity;

import java.util.List;
import java.util.Objects;

/**
 * Writes the draft row and its image rows within one DBFlow transaction on the given wrapper.
 */
class SaveDraftTransaction implements ITransaction {
    private final QuestionPublishActivity activity;
    private final String title;
    private final String content;
    private final boolean showDevice;

    public SaveDraftTransaction(QuestionPublishActivity activity, String title, String content, boolean showDevice) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.showDevice = showDevice;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        User accountInfo = activity.vmForUser().getUser().get();
        // With no logged-in user this throws before anything is written.
        Objects.requireNonNull(accountInfo);
        int userId = accountInfo.getUserId();
        // A new draft gets its creation time, user and app fields once. It is stored on the
        // activity so later back presses and deletes see it.
        if (activity.getDraft() == null) {
            activity.setDraft(new DraftEntity());
            activity.getDraft().setCreateTime(System.currentTimeMillis());
            activity.getDraft().setUserId(userId);
            activity.getDraft().setAppId(activity.vmForSave().getAppId().get());
            activity.getDraft().setAppType(activity.getAppType());
            activity.getDraft().setAppName(activity.getAppName());
            activity.getDraft().setAppIcon(activity.getAppIcon());
            activity.getDraft().setAppWatermarkUrl(activity.getAppWatermarkUrl());
        }
        // These fields and the update time are refreshed on every save.
        activity.getDraft().setTitle(title);
        activity.getDraft().setContent(content);
        activity.getDraft().setIsShowDevice(showDevice ? 1 : 0);
        activity.getDraft().setUpdateTime(System.currentTimeMillis());
        // Images are rewritten only after the draft row saved, keyed by its id. All old rows are
        // deleted and the current list is re-inserted, so removed images do not linger.
        if (activity.getDraft().save(databaseWrapper)) {
            //删除暂存图片
            SQLite.delete().from(DraftImage.class)
                    .where(DraftImageTable.draftId.eq(activity.getDraft().getId()))
                    .execute(databaseWrapper);
            //暂存图片
            for (LocalMedia media : (List<LocalMedia>) activity.getImagePart().getImages()) {
                DraftImage image = new DraftImage();
                image.setDraftId(activity.getDraft().getId());
                image.setMediaId(media.getId());
                image.setPath(media.getPath());
                image.setRealPath(media.getRealPath());
                image.setOriginalPath(media.getOriginalPath());
                image.setCompressPath(media.getCompressPath());
                image.setCutPath(media.getCutPath());
                image.setSandboxPath(media.getSandboxPath());
                image.setDuration(media.getDuration());
                image.setChecked(media.isChecked());
                image.setCut(media.isCut());
                image.setPosition(media.getPosition());
                image.setNum(media.getNum());
                image.setMimeType(media.getMimeType());
                image.setChooseModel(media.getChooseModel());
                image.setCompressed(media.isCompressed());
                image.setWidth(media.getWidth());
                image.setHeight(media.getHeight());
                image.setSize(media.getSize());
                image.setOriginal(media.isOriginal());
                image.setFileName(media.getFileName());
                image.setParentFolderName(media.getParentFolderName());
                image.setBucketId(media.getBucketId());
                image.setLongImage(media.O());
                // Saved on the same wrapper, so the image rows belong to this transaction.
                image.save(databaseWrapper);
            }
        }
    }
}
