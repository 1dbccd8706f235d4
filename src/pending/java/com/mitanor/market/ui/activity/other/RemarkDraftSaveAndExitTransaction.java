/*
 * Stores the remark being written in AppRemarkPublishActivity as a RemarkDraft row, plus one
 * LocalMedia2 row per selected image, inside a DBFlow transaction. The constructor captures the
 * text, star score and youZhi flag. execute reads the user, the remark type, the app info and any
 * remark under edit from the activity's view model. The activity's draft object is created on the
 * first run and reused afterwards, so repeated runs update the same draft. Media rows are
 * rewritten only after the draft save reports success.
 */
package com.mitanor.market.ui.activity.other;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RemarkDraft;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

public class RemarkDraftSaveAndExitTransaction implements ITransaction {
    private final AppRemarkPublishActivity activity;
    private final String content;
    private final float score;
    private final boolean youZhi;

    /**
     * Values are captured when the transaction is built, so execute writes what the form held at
     * that moment.
     */
    public RemarkDraftSaveAndExitTransaction(AppRemarkPublishActivity activity, String contentText, float score, boolean youzhiFlag) {
        this.activity = activity;
        this.content = contentText;
        this.score = score;
        this.youZhi = youzhiFlag;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // The user from the view model supplies the draft's userId; there is no null check here,
        // so a user must already be set.
        User user = AppRemarkPublishActivity.getViewModel(activity).getUser().get();
        int userId = user.getUserId();
        // A draft is created only when the activity has none, and createTime is set just then;
        // later runs keep that createTime and overwrite the other fields.
        if (AppRemarkPublishActivity.getRemarkDraft(activity) == null) {
            AppRemarkPublishActivity.setRemarkDraft(activity, new RemarkDraft());
            AppRemarkPublishActivity.getRemarkDraft(activity).setCreateTime(System.currentTimeMillis());
        }
        // These defaults (empty strings and type 0) are what get stored for any remark type other
        // than 100.
        String tabId = "";
        String tabTitle = "";
        String tabLogo = "";
        int tabType = 0;
        int remarkType = AppRemarkPublishActivity.getViewModel(activity).getRemarkType().get();
        // Only remark type 100 fills the tab fields from the app info: its id becomes tabId as a
        // string (id 42 gives "42"), and name, logo and type are copied alongside. The watermark
        // URL is set on the draft directly, so for other types a previously stored watermark stays
        // as it was.
        switch (remarkType) {
            case 100:
                AppJson appInfo = AppRemarkPublishActivity.getViewModel(activity).getAppInfo().get();
                tabId = String.valueOf(appInfo.getId());
                tabTitle = AppRemarkPublishActivity.getViewModel(activity).getAppInfo().get().getName();
                tabLogo = AppRemarkPublishActivity.getViewModel(activity).getAppInfo().get().getLogo();
                tabType = AppRemarkPublishActivity.getViewModel(activity).getAppInfo().get().getType();
                AppRemarkPublishActivity.getRemarkDraft(activity).setTabWatermarkUrl(AppRemarkPublishActivity.getViewModel(activity).getAppInfo().get().getWatermarkUrl());
                // Saving a type-100 remark also asks the view model to load suggestions.
                AppRemarkPublishActivity.getViewModel(activity).loadSuggestions();
                break;
        }
        AppRemarkPublishActivity.getRemarkDraft(activity).setContent(content);
        // The score is stored doubled; for example, 3.5 from the form becomes 7.0.
        AppRemarkPublishActivity.getRemarkDraft(activity).setScore(score * 2);
        AppRemarkPublishActivity.getRemarkDraft(activity).setTab(1);
        AppRemarkPublishActivity.getRemarkDraft(activity).setTabId(tabId);
        AppRemarkPublishActivity.getRemarkDraft(activity).setTabLogo(tabLogo);
        AppRemarkPublishActivity.getRemarkDraft(activity).setTabAppType(tabType);
        AppRemarkPublishActivity.getRemarkDraft(activity).setTabName(tabTitle);
        AppRemarkPublishActivity.getRemarkDraft(activity).setUserId(userId);
        AppRemarkPublishActivity.getRemarkDraft(activity).setYouZhi(youZhi);

        // Both the holder and its value are null-checked; when no remark is being edited, the
        // draft's remark field keeps whatever it held before.
        if (AppRemarkPublishActivity.getViewModel(activity).getEditingRemark() != null && AppRemarkPublishActivity.getViewModel(activity).getEditingRemark().get() != null) {
            Remark remark = AppRemarkPublishActivity.getViewModel(activity).getEditingRemark().get();
            // Replies are cleared before Gson serialises the remark, so the stored JSON carries an
            // empty reply list.
            remark.setReplys(new ArrayList<>());
            String remarkStr = GsonUtils.toJson(remark);
            AppRemarkPublishActivity.getRemarkDraft(activity).setRemark(remarkStr);
        }
        // updateTime changes on every run, while createTime changes only when the draft is first
        // created.
        AppRemarkPublishActivity.getRemarkDraft(activity).setUpdateTime(System.currentTimeMillis());
        // The draft id is read only after save succeeds, so the media rows link to the id the
        // stored draft holds.
        if (AppRemarkPublishActivity.getRemarkDraft(activity).save(databaseWrapper)) {
            // All existing media rows for this draft are deleted and then reinserted from the
            // current selection. Removed images therefore disappear, re-saving does not duplicate
            // rows, and an empty selection leaves no rows.
            SQLite.delete().from(LocalMedia2.class)
                    .where(LocalMediaAdapter.remarkId.eq(AppRemarkPublishActivity.getRemarkDraft(activity).getId()))
                    .execute(databaseWrapper);
            // Each selected LocalMedia is copied field by field into a LocalMedia2 linked to the
            // draft through remarkId.
            List<LocalMedia> selectedMedia = AppRemarkPublishActivity.getImagePart(activity).getSelectedMedia();
            for (LocalMedia media : selectedMedia) {
                LocalMedia2 localMedia2 = new LocalMedia2();
                localMedia2.setRemarkId(AppRemarkPublishActivity.getRemarkDraft(activity).getId());
                localMedia2.setImgId(media.getId());
                localMedia2.setPath(media.getPath());
                localMedia2.setRealPath(media.getRealPath());
                localMedia2.setOriginalPath(media.getOriginalPath());
                localMedia2.setCompressPath(media.getCompressPath());
                // finalPath holds getAvailablePath(), stored next to the individual path fields
                // rather than replacing them.
                localMedia2.setFinalPath(media.getAvailablePath());
                localMedia2.setSandboxPath(media.getSandboxPath());
                localMedia2.setDuration(media.getDuration());
                localMedia2.setChecked(media.isChecked());
                localMedia2.setCut(media.isCut());
                localMedia2.setPosition(media.getPosition());
                localMedia2.setNum(media.getNum());
                localMedia2.setMimeType(media.getMimeType());
                localMedia2.setChooseModel(media.getChooseModel());
                localMedia2.setCompressed(media.isCompressed());
                localMedia2.setWidth(media.getWidth());
                localMedia2.setHeight(media.getHeight());
                localMedia2.setSize(media.getSize());
                localMedia2.setOriginal(media.isOriginal());
                localMedia2.setFileName(media.getFileName());
                localMedia2.setParentFolderName(media.getParentFolderName());
                localMedia2.setBucketId(media.getBucketId());
                localMedia2.setMaxSelectEnabled(media.isMaxSelectEnabledMask());
                // Each row is saved through the same DatabaseWrapper as the draft save and the
                // delete.
                localMedia2.save(databaseWrapper);
            }
        }
    }
}
