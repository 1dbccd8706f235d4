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
 * Writes the activity's current answer as a draft, together with its image rows.
 */
public class SaveDraftTransaction implements ITransaction {
    public final AnswerPublishActivity activity;
    public final String content;
    public final boolean showDevice;

    public SaveDraftTransaction(AnswerPublishActivity activity, String content, boolean showDevice) {
        this.activity = activity;
        this.content = content;
        this.showDevice = showDevice;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        User user = activity.viewModel().getUser().get();
        // Throws when no user is set. Because this runs inside the asynchronous transaction, no
        // draft is written in that case.
        Objects.requireNonNull(user);
        int boundUserId = user.getUserId();
        // Creation time, owner, app, question and title are set only for a new draft. An existing
        // draft keeps them and gets only content, showDevice, source and update time refreshed.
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
            // The answer id is stored only when an answer is present.
            if (answer != null) {
                activity.draft.setAnswerId(answer.getId());
            }
        }
        activity.draft.setContent(content);
        activity.draft.setShowDevice(showDevice ? 1 : 0);
        activity.draft.setAnswerSource(activity.answerSource);
        activity.draft.setUpdateTime(System.currentTimeMillis());
        // The image rows are rewritten only if the draft row saved. They are written under the id
        // read after the save.
        if (activity.draft.save(databaseWrapper)) {
            // 删除历史图片列表
            SQLite.delete()
                    .from(DraftImage.class)
                    .where(DraftImageTable.draftId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
            // 重新保存图片列表
            for (LocalMedia localMedia : (List<LocalMedia>) activity.imagePart.getSelectedMedia()) {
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
                draftImage.setBucketId(localMedia.w());
                draftImage.setMaxSelectEnabledMask(localMedia.O());
                draftImage.save(databaseWrapper);
            }
        }
    }
}
