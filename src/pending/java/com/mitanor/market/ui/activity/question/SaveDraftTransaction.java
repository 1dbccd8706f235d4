/*
 * Persists an in-progress answer or question as a DBFlow draft row plus one image row per selected
 * media item, all written through the one DatabaseWrapper that the transaction receives. The
 * constructor chosen fixes the mode: execute checks questionActivity and hands off to
 * executeForQuestion, otherwise it builds the answer draft. In both modes the draft object lives
 * on the activity and is created on the first save, then reused, so later saves update the same
 * object. Image rows are replaced as a whole on each save, and only after the draft itself saves.
 */
package com.mitanor.market.ui.activity.question;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import model.AnswerDraft;
import model.DraftImage;
import model.DraftImageTable;

import java.util.List;
import java.util.Objects;

/**
 * Writes the activity's current answer as a draft, together with its image rows. Built from
 * QuestionPublishActivity, it writes the question draft instead (executeForQuestion).
 */
public class SaveDraftTransaction implements ITransaction {
    /**
     * Set only by the answer constructor and null in question mode, so only the answer branch of
     * execute may read it.
     */
    public final AnswerPublishActivity activity;
    public final String content;
    public final boolean showDevice;
    /**
     * Non-null only when the question constructor was used; execute relies on this to pick the
     * branch.
     */
    public final QuestionPublishActivity questionActivity;
    /**
     * Only the question constructor sets this; answer drafts take their title from the view model
     * instead.
     */
    public final String title;

    public SaveDraftTransaction(AnswerPublishActivity activity, String content, boolean showDevice) {
        this.activity = activity;
        this.content = content;
        this.showDevice = showDevice;
        this.questionActivity = null;
        this.title = null;
    }

    public SaveDraftTransaction(QuestionPublishActivity activity, String title, String content, boolean showDevice) {
        this.activity = null;
        this.questionActivity = activity;
        this.title = title;
        this.content = content;
        this.showDevice = showDevice;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (questionActivity != null) {
            executeForQuestion(databaseWrapper);
            return;
        }
        User user = activity.viewModel().getUser().get();
        // With no signed-in user this throws NullPointerException, which leaves execute before
        // anything is written.
        Objects.requireNonNull(user);
        int boundUserId = user.getUserId();
        // The identity fields (creation time, user, app, question, title, answer link) are set
        // only when the activity has no draft yet, so a second save keeps the first save's values
        // and refreshes only the fields below.
        if (activity.draft == null) {
            activity.draft = new AnswerDraft();
            activity.draft.setCreateTime(System.currentTimeMillis());
            activity.draft.setUserId(boundUserId);
            activity.draft.setAppId(activity.appId);
            activity.draft.setAppType(activity.appType);
            activity.draft.setAppName(activity.appName);
            activity.draft.setQuestionId(activity.viewModel().getTopicId().get());
            activity.draft.setTitle(activity.viewModel().getTitle().get());
            activity.draft.setAppIcon(activity.appIcon);
            activity.draft.setWatermarkUrl(activity.watermarkUrl);
            AnswerBean answer = activity.viewModel().getAnswer().get();
            // The draft gets an answer id only when the view model holds an AnswerBean; otherwise
            // that field is left unset.
            if (answer != null) {
                activity.draft.setAnswerId(answer.getId());
            }
        }
        activity.draft.setContent(content);
        // Stored as an integer flag: true becomes 1 and false becomes 0.
        activity.draft.setShowDevice(showDevice ? 1 : 0);
        activity.draft.setAnswerSource(activity.answerSource);
        // Refreshed on every save, so it marks the latest write while createTime keeps the first.
        activity.draft.setUpdateTime(System.currentTimeMillis());
        // Images are rewritten only if the draft row saves; when save returns false the old image
        // rows stay as they were.
        if (activity.draft.save(databaseWrapper)) {
            // 删除历史图片列表
            SQLite.delete()
                    .from(DraftImage.class)
                    .where(DraftImageTable.draftId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
            // 重新保存图片列表
            for (LocalMedia localMedia : (List<LocalMedia>) activity.imagePart.getSelectedMedia()) {
                // The earlier delete makes the stored set mirror the current selection: with three
                // saved images and one removed, three rows go and two are inserted, whereas
                // without the delete the removed image would stay tied to the draft. Each selected
                // LocalMedia is copied field by field into a new row keyed to the draft's id.
                DraftImage draftImage = new DraftImage();
                draftImage.setDraftId(activity.draft.getId());
                draftImage.setId(localMedia.w());
                draftImage.setPath(localMedia.B());
                draftImage.setRealPath(localMedia.D());
                draftImage.setOriginalPath(localMedia.z());
                draftImage.setCompressPath(localMedia.k());
                draftImage.setCutPath(localMedia.r());
                draftImage.setSandboxPath(localMedia.E());
                draftImage.setDuration(localMedia.t());
                draftImage.setChecked(localMedia.J());
                draftImage.setCut(localMedia.L());
                draftImage.setPosition(localMedia.C());
                draftImage.setNum(localMedia.y());
                draftImage.setMimeType(localMedia.x());
                draftImage.setChooseModel(localMedia.i());
                draftImage.setCompressed(localMedia.K());
                draftImage.setWidth(localMedia.I());
                draftImage.setHeight(localMedia.v());
                draftImage.setSize(localMedia.F());
                draftImage.setOriginal(localMedia.P());
                draftImage.setFileName(localMedia.u());
                draftImage.setParentFolderName(localMedia.A());
                draftImage.setBucketId(localMedia.getBucketId());
                draftImage.setMaxSelectEnabledMask(localMedia.O());
                // Each image row saves through the same wrapper, and its return value is not
                // checked, so the loop goes on whatever one save returns.
                draftImage.save(databaseWrapper);
            }
        }
    }

    /**
     * Follows the same create-once, then-update flow as the answer branch, but for the question's
     * drafts.DraftEntity reached through the activity's getters and setters. The app id comes from
     * the vmForSave view model rather than an activity field, and the title given to the
     * constructor is written on every save.
     */
    private void executeForQuestion(DatabaseWrapper databaseWrapper) {
        QuestionPublishActivity activity = questionActivity;
        User accountInfo = activity.vmForUser().getUser().get();
        Objects.requireNonNull(accountInfo);
        int userId = accountInfo.getUserId();
        if (activity.getDraft() == null) {
            activity.setDraft(new drafts.DraftEntity());
            activity.getDraft().setCreateTime(System.currentTimeMillis());
            activity.getDraft().setUserId(userId);
            activity.getDraft().setAppId(activity.vmForSave().getAppId().get());
            activity.getDraft().setAppType(activity.getAppType());
            activity.getDraft().setAppName(activity.getAppName());
            activity.getDraft().setAppIcon(activity.getAppIcon());
            activity.getDraft().setAppWatermarkUrl(activity.getAppWatermarkUrl());
        }
        activity.getDraft().setTitle(title);
        activity.getDraft().setContent(content);
        activity.getDraft().setIsShowDevice(showDevice ? 1 : 0);
        activity.getDraft().setUpdateTime(System.currentTimeMillis());
        // As in the answer branch, image rows are replaced only after the draft saves: every
        // drafts.DraftImage row with this draft id is deleted, then one row is inserted per item
        // from getImagePart().getImages().
        if (activity.getDraft().save(databaseWrapper)) {
            //删除暂存图片
            SQLite.delete().from(drafts.DraftImage.class)
                    .where(drafts.DraftImageTable.draftId.eq(activity.getDraft().getId()))
                    .execute(databaseWrapper);
            //暂存图片
            for (LocalMedia media : (List<LocalMedia>) activity.getImagePart().getImages()) {
                drafts.DraftImage image = new drafts.DraftImage();
                image.setDraftId(activity.getDraft().getId());
                // Unlike the answer image rows, the media's id goes into a separate mediaId column
                // instead of the row's own id.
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
                image.save(databaseWrapper);
            }
        }
    }
}
