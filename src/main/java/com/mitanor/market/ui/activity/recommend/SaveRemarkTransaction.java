/*
 * Saves the recommendation being edited in RecommendPublishActivity, with its selected images,
 * inside a DBFlow transaction. It reuses activity.draft when one exists and otherwise creates one
 * and stores it back on the activity, so a later run updates that same object. Content, score,
 * source, user id and update time are overwritten on every run, and the app fields only when an
 * AppJson is given. Once the record saves, its image rows are replaced by one LocalMedia2 row per
 * media currently selected in activity.imagePart.
 */
package com.mitanor.market.ui.activity.recommend;

import com.mitanor.base.repository.User;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;
import java.util.Objects;

public class SaveRemarkTransaction implements ITransaction {
    private final RecommendPublishActivity activity;
    /**
     * Text and score are taken when the transaction is built; json may be null, and then the
     * record's app fields keep their earlier values.
     */
    private final String text;
    private final float score;
    private final AppJson json;

    public SaveRemarkTransaction(RecommendPublishActivity activity, String text, float score, AppJson json) {
        this.activity = activity;
        this.text = text;
        this.score = score;
        this.json = json;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        RecommendPublishVM viewModel = activity.viewModel;
        // 用户数据
        User user = viewModel.getUser().get();
        // Throws NullPointerException when the view model holds no user; this happens before the
        // draft is changed, so nothing is written.
        int id = Objects.requireNonNull(user).getUserId();

        // 创建 或 更新安利
        if (activity.draft == null) {
            activity.draft = new RecommendDao();
            // Creation time is set only when the object is first made; later saves change only the
            // update time.
            activity.draft.setCreateTime(System.currentTimeMillis());
        }
        activity.draft.setContent(text);
        activity.draft.setScore(score);
        activity.draft.setSource(viewModel.getSource());
        activity.draft.setUserId(id);
        activity.draft.setUpdateTime(System.currentTimeMillis());
        // 安利内容
        if (json != null) {
            // updateFrom runs first, so appId and appType always end up as json.getId() and
            // json.getType(), whatever updateFrom wrote to them.
            activity.draft.updateFrom(json);
            activity.draft.setAppId(json.getId());
            activity.draft.setAppType(json.getType());
        }
        // 写入数据库
        if (activity.draft.save(databaseWrapper)) {
            // 清除已有安利草稿图片
            SQLite.delete()
                    .from(LocalMedia2.class)
                    .where(LocalMediaAdapter.remarkId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
            // 添加安利图片
            for (LocalMedia media : (List<LocalMedia>) activity.imagePart.getSelectedMedia()) {
                // Each row is linked to the record through remarkId, the key the delete above
                // matched. Saving twice with three images therefore leaves three rows, not six. An
                // empty selection leaves no image rows. If the record's save reports failure,
                // neither the delete nor these inserts run, and the old image rows stay.
                LocalMedia2 media2 = new LocalMedia2();
                media2.setRemarkId(activity.draft.getId());
                // Every listed field of the picker's LocalMedia is copied, so the stored images
                // can rebuild the same selection later.
                media2.setImgId(media.getId());
                media2.setPath(media.getPath());
                media2.setRealPath(media.getRealPath());
                media2.setOriginalPath(media.getOriginalPath());
                media2.setCompressPath(media.getCompressPath());
                media2.setCutPath(media.getCutPath());
                media2.setSandboxPath(media.getSandboxPath());
                media2.setDuration(media.getDuration());
                media2.setChecked(media.isChecked());
                media2.setCut(media.isCut());
                media2.setPosition(media.getPosition());
                media2.setNum(media.getNum());
                media2.setMimeType(media.getMimeType());
                media2.setChooseModel(media.getChooseModel());
                media2.setCompressed(media.isCompressed());
                media2.setWidth(media.getWidth());
                media2.setHeight(media.getHeight());
                media2.setSize(media.getSize());
                media2.setOriginal(media.isOriginal());
                media2.setFileName(media.getFileName());
                media2.setParentFolderName(media.getParentFolderName());
                media2.setBucketId(media.getBucketId());
                media2.setMaxSelectEnabledMask(media.isMaxSelectEnabledMask());

                media2.save(databaseWrapper);
            }
        }
    }
}
