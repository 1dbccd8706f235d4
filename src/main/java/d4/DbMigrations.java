/*
 * Declares DBFlow AlterTableMigration subclasses, each of which adds columns to an existing table.
 * onPreMigrate only queues ALTER TABLE ADD COLUMN statements, which the base class then runs, and
 * rows already in the table read NULL in each new column. Five migrations target the app table of
 * AppRecord. The rest target RemarkDraft, LocalMedia2 and DiscussionDraft. The database name and
 * version constants close the class.
 */
package d4;

import com.mitanor.market.dao.DiscussionDraft;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.RemarkDraft;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * 数据库迁移
 */
public class DbMigrations {

    /**
     * Adds en_name and title as TEXT, the same types getCreationQuery declares, so an upgraded app
     * table and a fresh one end up with the same columns.
     */
    public static class EnNameTitleMigration extends AlterTableMigration<AppRecord> {

        public EnNameTitleMigration(Class<AppRecord> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "en_name");
            addColumn(SQLiteType.TEXT, "title");
        }
    }

    public static class RemarkMigration extends AlterTableMigration<RemarkDraft> {

        public RemarkMigration(Class<RemarkDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Existing draft rows read NULL in remark until they are written again.
            addColumn(SQLiteType.TEXT, "remark");
        }
    }

    public static class TabInfoMigration extends AlterTableMigration<RemarkDraft> {

        public TabInfoMigration(Class<RemarkDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds thirteen columns in one step. tab_score is REAL, the only floating-point column
            // this class adds, while times, ids, sizes and counts are INTEGER.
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

    public static class SandBoxPathMigration extends AlterTableMigration<LocalMedia2> {

        public SandBoxPathMigration(Class<LocalMedia2> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Existing media rows read NULL in sand_box_path.
            addColumn(SQLiteType.TEXT, "sand_box_path");
        }
    }

    public static class ImgIdMigration extends AlterTableMigration<LocalMedia2> {

        public ImgIdMigration(Class<LocalMedia2> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "img_id");
        }
    }

    public static class TabAppTypeMigration extends AlterTableMigration<RemarkDraft> {

        public TabAppTypeMigration(Class<RemarkDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "tab_app_type");
        }
    }

    public static class ImagesJsonMigration extends AlterTableMigration<RemarkDraft> {

        public ImagesJsonMigration(Class<RemarkDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "images_json");
        }
    }

    public static class NoDownMigration extends AlterTableMigration<AppRecord> {

        public NoDownMigration(Class<AppRecord> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Existing app rows read NULL here, and loadFromCursor turns that into a noDown of 0.
            addColumn(SQLiteType.INTEGER, "no_down");
        }
    }

    public static class MultiVerMigration extends AlterTableMigration<AppRecord> {

        public MultiVerMigration(Class<AppRecord> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Holds the multiVer flag as 0 or 1. A NULL in older rows is read back as false.
            addColumn(SQLiteType.INTEGER, "is_multi_ver");
        }
    }

    public static class SourceTopicMigration extends AlterTableMigration<DiscussionDraft> {

        public SourceTopicMigration(Class<DiscussionDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "source_topic");
        }
    }

    public static class QuoteCollectionArchiveMigration extends AlterTableMigration<DiscussionDraft> {

        public QuoteCollectionArchiveMigration(Class<DiscussionDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Both quote columns are TEXT and are added together in one migration.
            addColumn(SQLiteType.TEXT, "quote_collection");
            addColumn(SQLiteType.TEXT, "quote_archive");
        }
    }

    public static class QuoteLinkMigration extends AlterTableMigration<DiscussionDraft> {

        public QuoteLinkMigration(Class<DiscussionDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "quote_link");
        }
    }

    public static class QuoteUpResMigration extends AlterTableMigration<DiscussionDraft> {

        public QuoteUpResMigration(Class<DiscussionDraft> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "quote_up_res");
        }
    }

    public static class TitleColorMigration extends AlterTableMigration<AppRecord> {

        public TitleColorMigration(Class<AppRecord> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Existing app rows read NULL here, and loadFromCursor turns that into a null
            // titleColor.
            addColumn(SQLiteType.TEXT, "title_color");
        }
    }

    public static class WatermarkAndModifyMigration extends AlterTableMigration<AppRecord> {

        public WatermarkAndModifyMigration(Class<AppRecord> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds watermark_url as TEXT and type and state_is_modify as INTEGER, the types
            // getCreationQuery gives them. Older rows therefore load type and stateIsModify as 0.
            addColumn(SQLiteType.TEXT, "watermark_url");
            addColumn(SQLiteType.INTEGER, "type");
            addColumn(SQLiteType.INTEGER, "state_is_modify");
        }
    }

    /**
     * Name under which DBFlow opens the database that holds these tables.
     */
    public static final String DB_NAME = "app_4";
    /**
     * DBFlow runs a migration only when this version is higher than the one stored in an installed
     * database, so adding a column migration needs a higher version here.
     */
    public static final int DB_VERSION = 37;
}
