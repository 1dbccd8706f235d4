/*
 * Holds the schema upgrade steps for the local DBFlow database, plus a helper that checks whether
 * a column already exists. Most steps are AlterTableMigration subclasses that queue new columns
 * for one model table in onPreMigrate. The remaining two are hand-written BaseMigration steps that
 * use hasColumn to stay idempotent. The dedupe step fills remark_id from the JSON stored in each
 * tab-1 draft. It then deletes older drafts, and the media rows tied to them, that a newer draft
 * for the same tab, user and remark supersedes.
 */
package app.db;

import android.database.Cursor;

import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MigrationUtils {
    public static final int MIGRATION_VERSION = 45;
    public static final String APP_TABLE_SUFFIX = "app_4";

    /**
     * Thin alias of findColumn; the BaseMigration steps below call this name before each ALTER
     * TABLE.
     */
    public static boolean hasColumn(DatabaseWrapper wrapper, String tableName, String columnName) {
        return findColumn(wrapper, tableName, columnName);
    }

    public static boolean findColumn(DatabaseWrapper wrapper, final String tableName, String columnName) {
        Cursor cursor = wrapper.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        if (cursor == null) {
            return false;
        }
        try {
            while (cursor.moveToNext()) {
                final int index = cursor.getColumnIndex("name");
                if (index >= 0 && columnName.equals(cursor.getString(index))) {
                    return true;
                }
            }
        } finally {
            cursor.close();
        }
        return false;
    }

    /**
     * Queues a column that DBFlow adds with ALTER TABLE ADD COLUMN when this migration runs.
     * Unlike the BaseMigration steps below, none of these subclasses checks hasColumn first, so
     * each one expects a table that lacks its columns, because SQLite rejects a duplicate column
     * name.
     */
    public static class RemarkColumnMigration extends AlterTableMigration<RemarkDraftsDao> {

        public RemarkColumnMigration(Class<RemarkDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "remark");
        }
    }

    public static class ImgIdColumnMigration extends AlterTableMigration<LocalMedia2> {

        public ImgIdColumnMigration(Class<LocalMedia2> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "img_id");
        }
    }

    public static class SandBoxPathColumnMigration extends AlterTableMigration<LocalMedia2> {

        public SandBoxPathColumnMigration(Class<LocalMedia2> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "sand_box_path");
        }
    }

    public static class RemarkDraftsTabColumnsMigration extends AlterTableMigration<RemarkDraftsDao> {

        public RemarkDraftsTabColumnsMigration(Class<RemarkDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Thirteen columns queued in one step; existing rows get NULL in each, since addColumn
            // is given no default.
            addColumn(SQLiteType.INTEGER, "create_time");
            addColumn(SQLiteType.INTEGER, "update_time");
            addColumn(SQLiteType.TEXT, "tab_name");
            addColumn(SQLiteType.TEXT, "tab_logo");
            addColumn(SQLiteType.TEXT, "tab_watermark_url");
            addColumn(SQLiteType.REAL, "tab_score");
            addColumn(SQLiteType.TEXT, "tab_desc");
            addColumn(SQLiteType.INTEGER, "tab_app_size");
            addColumn(SQLiteType.INTEGER, "tab_user_id");
            addColumn(SQLiteType.TEXT, "tab_user_name");
            addColumn(SQLiteType.TEXT, "tab_user_avatar");
            addColumn(SQLiteType.INTEGER, "tab_user_fav_num");
            addColumn(SQLiteType.INTEGER, "tab_user_fans");
        }
    }

    public static class EnNameTitleColumnsMigration extends AlterTableMigration<AppDownloadEntity> {

        public EnNameTitleColumnsMigration(Class<AppDownloadEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "en_name");
            addColumn(SQLiteType.TEXT, "title");
        }
    }

    public static class WatermarkTypeColumnsMigration extends AlterTableMigration<AppDownloadEntity> {

        public WatermarkTypeColumnsMigration(Class<AppDownloadEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "watermark_url");
            addColumn(SQLiteType.INTEGER, "type");
            addColumn(SQLiteType.INTEGER, "state_is_modify");
        }
    }

    public static class TitleColorColumnMigration extends AlterTableMigration<AppDownloadEntity> {

        public TitleColorColumnMigration(Class<AppDownloadEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "title_color");
        }
    }

    public static class TabAppTypeColumnMigration extends AlterTableMigration<RemarkDraftsDao> {

        public TabAppTypeColumnMigration(Class<RemarkDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "tab_app_type");
        }
    }

    public static class NoDownColumnMigration extends AlterTableMigration<AppDownloadEntity> {

        public NoDownColumnMigration(Class<AppDownloadEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "no_down");
        }
    }

    public static class IsMultiVerColumnMigration extends AlterTableMigration<AppDownloadEntity> {

        public IsMultiVerColumnMigration(Class<AppDownloadEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "is_multi_ver");
        }
    }

    public static class SourceTopicColumnMigration extends AlterTableMigration<DiscussionDraftsDao> {

        public SourceTopicColumnMigration(Class<DiscussionDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "source_topic");
        }
    }

    public static class QuoteArchiveColumnMigration extends AlterTableMigration<DiscussionDraftsDao> {

        public QuoteArchiveColumnMigration(Class<DiscussionDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "quote_collection");
            addColumn(SQLiteType.TEXT, "quote_archive");
        }
    }

    public static class QuoteLinkColumnMigration extends AlterTableMigration<DiscussionDraftsDao> {

        public QuoteLinkColumnMigration(Class<DiscussionDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "quote_link");
        }
    }

    public static class ImagesJsonColumnMigration extends AlterTableMigration<RemarkDraftsDao> {

        public ImagesJsonColumnMigration(Class<RemarkDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "images_json");
        }
    }

    public static class QuoteUpResColumnMigration extends AlterTableMigration<DiscussionDraftsDao> {

        public QuoteUpResColumnMigration(Class<DiscussionDraftsDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "quote_up_res");
        }
    }

    public static class GameSerialColumnMigration extends AlterTableMigration<SimulatorInstallDao> {

        public GameSerialColumnMigration(Class<SimulatorInstallDao> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "game_serial");
        }
    }

    public static class RecommendRemarkMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            // Each column is checked separately, so a rerun, or a table that already has one of
            // the two columns, adds only what is missing.
            if (!hasColumn(database, "tb_recommend_new", "remark_id")) {
                // SQLite accepts a NOT NULL column on an existing table only with a non-null
                // default, so every old row gets remark_id 0.
                database.execSQL("ALTER TABLE `tb_recommend_new` ADD COLUMN `remark_id` INTEGER NOT NULL DEFAULT 0");
            }
            if (!hasColumn(database, "tb_recommend_new", "remark")) {
                database.execSQL("ALTER TABLE `tb_recommend_new` ADD COLUMN `remark` TEXT");
            }
        }
    }

    /**
     * The order matters. It ensures remark_id exists, back-fills it from each tab-1 draft's remark
     * JSON, and only then uses it to find duplicates. Drafts left at remark_id 0 can never be
     * matched as duplicates.
     */
    public static class RemarkDraftsDedupeMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            if (!hasColumn(database, "tb_remark_drafts", "remark_id")) {
                database.execSQL("ALTER TABLE `tb_remark_drafts` ADD COLUMN `remark_id` INTEGER NOT NULL DEFAULT 0");
            }

            // Holds {rowId, remarkId} pairs; the UPDATEs run only after the cursor is closed, so
            // the table is not written while it is still being read. The length filter excludes
            // NULL and empty remarks, so getString(1) is never null here.
            List<long[]> migrated = new ArrayList<>();
            Cursor cursor = database.rawQuery(
                    "SELECT `id`, `remark` FROM `tb_remark_drafts` WHERE `tab` = 1 AND length(`remark`) > 0",
                    null
            );
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        try {
                            // the stored remark is a JSON object, possibly wrapped in a JSON string
                            Object value = new JSONTokener(cursor.getString(1).trim()).nextValue();
                            // Example: a stored value of "{\"id\":7}" first parses to the String
                            // {"id":7}. A second pass turns that into a JSONObject, giving
                            // remarkId 7. Text that does not parse throws JSONException and leaves
                            // that row at 0.
                            if (value instanceof String) {
                                value = new JSONTokener((String) value).nextValue();
                            }
                            if (value instanceof JSONObject) {
                                long remarkId = ((JSONObject) value).optLong("id", 0L);
                                // A missing, zero or negative id is skipped, so remark_id stays at
                                // its default 0 for that draft.
                                if (remarkId > 0) {
                                    migrated.add(new long[]{id, remarkId});
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            // Both values are longs, so concatenating them needs no quoting; each UPDATE touches
            // only the draft whose id matches.
            for (long[] item : migrated) {
                database.execSQL("UPDATE `tb_remark_drafts` SET `remark_id` = " + item[1]
                        + " WHERE `id` = " + item[0]);
            }

            // drafts superseded by a newer one for the same tab, user and remark
            String duplicateRemarkDrafts =
                    "SELECT older.`id` FROM `tb_remark_drafts` AS older"
                            + " WHERE older.`tab` = 1"
                            + " AND EXISTS ("
                            + "SELECT 1 FROM `tb_remark_drafts` AS newer"
                            + " WHERE newer.`tab` = older.`tab`"
                            + " AND (newer.`tab_id` = older.`tab_id`"
                            + " OR (newer.`tab_id` IS NULL AND older.`tab_id` IS NULL))"
                            + " AND (newer.`user_id` = older.`user_id`"
                            + " OR (newer.`user_id` IS NULL AND older.`user_id` IS NULL))"
                            + " AND older.`remark_id` > 0"
                            + " AND newer.`remark_id` = older.`remark_id`"
                            + " AND (COALESCE(newer.`update_time`, 0) > COALESCE(older.`update_time`, 0)"
                            + " OR (COALESCE(newer.`update_time`, 0) = COALESCE(older.`update_time`, 0)"
                            + " AND newer.`id` > older.`id`))"
                            + ")";
            // Example: drafts A (id 3, update_time 100), B (id 5, update_time 100) and C (id 4,
            // update_time 200) share tab_id, user_id and remark_id 7. C outranks both through its
            // later time, and B also outranks A through the higher id on the tie, so A and B match
            // and only C survives. A NULL update_time counts as 0. Media goes first because, once
            // the drafts are deleted, the same subquery no longer returns their ids.
            database.execSQL("DELETE FROM `tb_local_media` WHERE `remark_id` IN ("
                    + duplicateRemarkDrafts + ")");
            // Reuses the identical subquery, so the drafts removed are exactly those whose media
            // rows were just deleted.
            database.execSQL("DELETE FROM `tb_remark_drafts` WHERE `id` IN ("
                    + duplicateRemarkDrafts + ")");
        }
    }
}
