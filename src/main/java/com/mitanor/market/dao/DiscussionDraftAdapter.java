/*
 * Maps DiscussionDraft objects to rows of the tb_discussion_drafts SQLite table for DBFlow, in
 * both directions. Each column has a typed Property for building queries. The SQL strings at the
 * end define the table and the insert, update and delete statements, and the bind methods fill
 * their placeholders in column order. Writes go through an auto-increment saver, which stores the
 * id SQLite assigns back into the draft, and reads go through loadFromCursor, which fills a draft
 * made by newInstance. The bind methods, the SQL strings and ALL_COLUMN_PROPERTIES all list the
 * columns in the same order, so a column change must touch every one of them.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DiscussionDraftAdapter extends ModelAdapter<DiscussionDraft> {
    /**
     * Typed column handles for building where-clauses against this table; each name must match its
     * column in getCreationQuery.
     */
    public static final Property<Integer> ID = new Property<>(DiscussionDraft.class, "id");

    public static final Property<Integer> DISCUSSION_ID = new Property<>(DiscussionDraft.class, "discussion_id");

    public static final Property<Integer> DISCUSSION_TYPE = new Property<>(DiscussionDraft.class, "discussion_type");

    public static final Property<String> TITLE = new Property<>(DiscussionDraft.class, "title");

    public static final Property<String> CONTENT = new Property<>(DiscussionDraft.class, "content");

    public static final Property<String> JSON_CONTENT = new Property<>(DiscussionDraft.class, "json_content");

    public static final Property<String> SOURCE_TOPIC = new Property<>(DiscussionDraft.class, "source_topic");

    public static final Property<String> QUOTE_COLLECTION = new Property<>(DiscussionDraft.class, "quote_collection");

    public static final Property<String> QUOTE_ARCHIVE = new Property<>(DiscussionDraft.class, "quote_archive");

    /**
     * This column name differs from the model field it holds: it stores the value from
     * getQuoteTopicJson and is read back through setQuoteTopicJson.
     */
    public static final Property<String> QUOTE_UP_RES = new Property<>(DiscussionDraft.class, "quote_up_res");

    public static final Property<String> QUOTE_LINK = new Property<>(DiscussionDraft.class, "quote_link");

    public static final Property<Integer> USER_ID = new Property<>(DiscussionDraft.class, "user_id");

    public static final Property<Long> CREATE_TIME = new Property<>(DiscussionDraft.class, "create_time");

    public static final Property<Long> UPDATE_TIME = new Property<>(DiscussionDraft.class, "update_time");

    public static final Property<Integer> APP_ID = new Property<>(DiscussionDraft.class, "app_id");

    public static final Property<String> APP_NAME = new Property<>(DiscussionDraft.class, "app_name");

    public static final Property<String> APP_LOGO = new Property<>(DiscussionDraft.class, "app_logo");

    public static final Property<String> IMAGES = new Property<>(DiscussionDraft.class, "images");

    /**
     * Every column in table order, id first; it is returned by getAllColumnProperties, so it must
     * list the same 18 columns as the SQL strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, DISCUSSION_ID, DISCUSSION_TYPE, TITLE, CONTENT, JSON_CONTENT, SOURCE_TOPIC, QUOTE_COLLECTION, QUOTE_ARCHIVE, QUOTE_UP_RES, QUOTE_LINK, USER_ID, CREATE_TIME, UPDATE_TIME, APP_ID, APP_NAME, APP_LOGO, IMAGES};

    public DiscussionDraftAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DiscussionDraft discussionDraft) {
        // Keys are backtick-quoted column names; id is added here and the other 17 columns come
        // from bindToInsertValues, giving a full row image.
        contentValues.put("`id`", Integer.valueOf(discussionDraft.getId()));
        bindToInsertValues(contentValues, discussionDraft);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DiscussionDraft discussionDraft) {
        // Fills the single placeholder of getDeleteStatementQuery with the row's id.
        databaseStatement.bindLong(1, discussionDraft.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, DiscussionDraft discussionDraft, int i) {
        // Positions are offset by i so the same code serves two statements: with i = 0 the columns
        // land at 1 to 17, the placeholders of getInsertStatementQuery, which omits id;
        // bindToStatement passes i = 1 after putting id at 1, so they land at 2 to 18 of
        // getCompiledStatementQuery. bindLong takes the int fields widened to long, and
        // bindStringOrNull binds SQL NULL for a null string.
        databaseStatement.bindLong(i + 1, discussionDraft.getDiscussionId());
        databaseStatement.bindLong(i + 2, discussionDraft.getDiscussionType());
        databaseStatement.bindStringOrNull(i + 3, discussionDraft.getTitle());
        databaseStatement.bindStringOrNull(i + 4, discussionDraft.getContent());
        databaseStatement.bindStringOrNull(i + 5, discussionDraft.getJsonContent());
        databaseStatement.bindStringOrNull(i + 6, discussionDraft.getSourceTopicJson());
        databaseStatement.bindStringOrNull(i + 7, discussionDraft.getQuoteCollectionJson());
        databaseStatement.bindStringOrNull(i + 8, discussionDraft.getQuoteArchiveJson());
        databaseStatement.bindStringOrNull(i + 9, discussionDraft.getQuoteTopicJson());
        databaseStatement.bindStringOrNull(i + 10, discussionDraft.getQuoteLinkJson());
        databaseStatement.bindLong(i + 11, discussionDraft.getUserId());
        databaseStatement.bindLong(i + 12, discussionDraft.getCreateTime());
        databaseStatement.bindLong(i + 13, discussionDraft.getUpdateTime());
        databaseStatement.bindLong(i + 14, discussionDraft.getAppId());
        databaseStatement.bindStringOrNull(i + 15, discussionDraft.getAppName());
        databaseStatement.bindStringOrNull(i + 16, discussionDraft.getAppLogo());
        databaseStatement.bindStringOrNull(i + 17, discussionDraft.getImages());
    }

    @Override
    public final ModelSaver<DiscussionDraft> createSingleModelSaver() {
        // The auto-increment saver works with getAutoIncrementingId and updateAutoIncrement, so
        // after an insert the row id that SQLite generates is stored back into the draft.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, DiscussionDraft discussionDraft) {
        // Leaves id out so SQLite assigns one on insert; null strings are stored as NULL values.
        contentValues.put("`discussion_id`", Integer.valueOf(discussionDraft.getDiscussionId()));
        contentValues.put("`discussion_type`", Integer.valueOf(discussionDraft.getDiscussionType()));
        contentValues.put("`title`", discussionDraft.getTitle());
        contentValues.put("`content`", discussionDraft.getContent());
        contentValues.put("`json_content`", discussionDraft.getJsonContent());
        contentValues.put("`source_topic`", discussionDraft.getSourceTopicJson());
        contentValues.put("`quote_collection`", discussionDraft.getQuoteCollectionJson());
        contentValues.put("`quote_archive`", discussionDraft.getQuoteArchiveJson());
        contentValues.put("`quote_up_res`", discussionDraft.getQuoteTopicJson());
        contentValues.put("`quote_link`", discussionDraft.getQuoteLinkJson());
        contentValues.put("`user_id`", Integer.valueOf(discussionDraft.getUserId()));
        contentValues.put("`create_time`", Long.valueOf(discussionDraft.getCreateTime()));
        contentValues.put("`update_time`", Long.valueOf(discussionDraft.getUpdateTime()));
        contentValues.put("`app_id`", Integer.valueOf(discussionDraft.getAppId()));
        contentValues.put("`app_name`", discussionDraft.getAppName());
        contentValues.put("`app_logo`", discussionDraft.getAppLogo());
        contentValues.put("`images`", discussionDraft.getImages());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, DiscussionDraft discussionDraft) {
        // Full-row binding: id goes at 1 and the other 17 columns shift by one, matching the 18
        // placeholders of getCompiledStatementQuery.
        databaseStatement.bindLong(1, discussionDraft.getId());
        bindToInsertStatement(databaseStatement, discussionDraft, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DiscussionDraft discussionDraft) {
        // Positions 1 to 18 fill the SET list of getUpdateStatementQuery, id included, and
        // position 19 fills the WHERE id. Both get the same id, so the row keeps its key.
        databaseStatement.bindLong(1, discussionDraft.getId());
        databaseStatement.bindLong(2, discussionDraft.getDiscussionId());
        databaseStatement.bindLong(3, discussionDraft.getDiscussionType());
        databaseStatement.bindStringOrNull(4, discussionDraft.getTitle());
        databaseStatement.bindStringOrNull(5, discussionDraft.getContent());
        databaseStatement.bindStringOrNull(6, discussionDraft.getJsonContent());
        databaseStatement.bindStringOrNull(7, discussionDraft.getSourceTopicJson());
        databaseStatement.bindStringOrNull(8, discussionDraft.getQuoteCollectionJson());
        databaseStatement.bindStringOrNull(9, discussionDraft.getQuoteArchiveJson());
        databaseStatement.bindStringOrNull(10, discussionDraft.getQuoteTopicJson());
        databaseStatement.bindStringOrNull(11, discussionDraft.getQuoteLinkJson());
        databaseStatement.bindLong(12, discussionDraft.getUserId());
        databaseStatement.bindLong(13, discussionDraft.getCreateTime());
        databaseStatement.bindLong(14, discussionDraft.getUpdateTime());
        databaseStatement.bindLong(15, discussionDraft.getAppId());
        databaseStatement.bindStringOrNull(16, discussionDraft.getAppName());
        databaseStatement.bindStringOrNull(17, discussionDraft.getAppLogo());
        databaseStatement.bindStringOrNull(18, discussionDraft.getImages());
        databaseStatement.bindLong(19, discussionDraft.getId());
    }

    @Override
    public final boolean exists(DiscussionDraft discussionDraft, DatabaseWrapper databaseWrapper) {
        // An id of 0 or below gives false without touching the database; otherwise a count query
        // on the primary key clause decides.
        return discussionDraft.getId() > 0 && SQLite.selectCountOf().from(DiscussionDraft.class).where(getPrimaryConditionClause(discussionDraft)).hasData(databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<DiscussionDraft> getModelClass() {
        return DiscussionDraft.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalizes the name to its backtick-quoted form, so both id and `id` match the cases
        // below; any other name throws instead of returning null.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoteIfNeeded) {
            case "`id`":
                return ID;
            case "`discussion_id`":
                return DISCUSSION_ID;
            case "`discussion_type`":
                return DISCUSSION_TYPE;
            case "`title`":
                return TITLE;
            case "`content`":
                return CONTENT;
            case "`json_content`":
                return JSON_CONTENT;
            case "`source_topic`":
                return SOURCE_TOPIC;
            case "`quote_collection`":
                return QUOTE_COLLECTION;
            case "`quote_archive`":
                return QUOTE_ARCHIVE;
            case "`quote_up_res`":
                return QUOTE_UP_RES;
            case "`quote_link`":
                return QUOTE_LINK;
            case "`user_id`":
                return USER_ID;
            case "`create_time`":
                return CREATE_TIME;
            case "`update_time`":
                return UPDATE_TIME;
            case "`app_id`":
                return APP_ID;
            case "`app_name`":
                return APP_NAME;
            case "`app_logo`":
                return APP_LOGO;
            case "`images`":
                return IMAGES;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Number getAutoIncrementingId(DiscussionDraft discussionDraft) {
        // Exposes the int id as the auto-increment key that the saver reads.
        return Integer.valueOf(discussionDraft.getId());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DiscussionDraft discussionDraft) {
        // Matches the one row whose id equals the draft's id; exists uses this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(Integer.valueOf(discussionDraft.getId())));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, DiscussionDraft discussionDraft) {
        // Columns are read by name, so cursor column order does not matter. A column that is
        // missing from the cursor or holds NULL yields the cursor's default (0 for numbers, null
        // for strings) instead of failing.
        discussionDraft.setId(flowCursor.getIntOrDefault("id"));
        discussionDraft.setDiscussionId(flowCursor.getIntOrDefault("discussion_id"));
        discussionDraft.setDiscussionType(flowCursor.getIntOrDefault("discussion_type"));
        discussionDraft.setTitle(flowCursor.getStringOrDefault("title"));
        discussionDraft.setContent(flowCursor.getStringOrDefault("content"));
        discussionDraft.setJsonContent(flowCursor.getStringOrDefault("json_content"));
        discussionDraft.setSourceTopicJson(flowCursor.getStringOrDefault("source_topic"));
        discussionDraft.setQuoteCollectionJson(flowCursor.getStringOrDefault("quote_collection"));
        discussionDraft.setQuoteArchiveJson(flowCursor.getStringOrDefault("quote_archive"));
        // quote_up_res is read into the quote topic field, mirroring the write side.
        discussionDraft.setQuoteTopicJson(flowCursor.getStringOrDefault("quote_up_res"));
        discussionDraft.setQuoteLinkJson(flowCursor.getStringOrDefault("quote_link"));
        discussionDraft.setUserId(flowCursor.getIntOrDefault("user_id"));
        discussionDraft.setCreateTime(flowCursor.getLongOrDefault("create_time"));
        discussionDraft.setUpdateTime(flowCursor.getLongOrDefault("update_time"));
        discussionDraft.setAppId(flowCursor.getIntOrDefault("app_id"));
        discussionDraft.setAppName(flowCursor.getStringOrDefault("app_name"));
        discussionDraft.setAppLogo(flowCursor.getStringOrDefault("app_logo"));
        discussionDraft.setImages(flowCursor.getStringOrDefault("images"));
    }

    @Override
    public final DiscussionDraft newInstance() {
        return new DiscussionDraft();
    }

    @Override
    public final void updateAutoIncrement(DiscussionDraft discussionDraft, Number number) {
        // Receives the generated row id; the Number is narrowed to int to fit the id field.
        discussionDraft.setId(number.intValue());
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike getTableName, which returns the name inside backticks.
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full-row insert including id, with 18 placeholders filled by bindToStatement.
        return "INSERT INTO `tb_discussion_drafts`(`id`,`discussion_id`,`discussion_type`,`title`,`content`,`json_content`,`source_topic`,`quote_collection`,`quote_archive`,`quote_up_res`,`quote_link`,`user_id`,`create_time`,`update_time`,`app_id`,`app_name`,`app_logo`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this on an existing database a no-op. AUTOINCREMENT on id
        // keeps SQLite from reusing ids of deleted rows. No other column has a NOT NULL
        // constraint, so any of them may hold NULL.
        return "CREATE TABLE IF NOT EXISTS `tb_discussion_drafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `discussion_id` INTEGER, `discussion_type` INTEGER, `title` TEXT, `content` TEXT, `json_content` TEXT, `source_topic` TEXT, `quote_collection` TEXT, `quote_archive` TEXT, `quote_up_res` TEXT, `quote_link` TEXT, `user_id` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `app_id` INTEGER, `app_name` TEXT, `app_logo` TEXT, `images` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_discussion_drafts` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Insert without id, with 17 placeholders filled by bindToInsertStatement at i = 0,
        // leaving SQLite to assign the key.
        return "INSERT INTO `tb_discussion_drafts`(`discussion_id`,`discussion_type`,`title`,`content`,`json_content`,`source_topic`,`quote_collection`,`quote_archive`,`quote_up_res`,`quote_link`,`user_id`,`create_time`,`update_time`,`app_id`,`app_name`,`app_logo`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`tb_discussion_drafts`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Rewrites every column, id included, of the row chosen by the last placeholder;
        // bindToUpdateStatement fills it.
        return "UPDATE `tb_discussion_drafts` SET `id`=?,`discussion_id`=?,`discussion_type`=?,`title`=?,`content`=?,`json_content`=?,`source_topic`=?,`quote_collection`=?,`quote_archive`=?,`quote_up_res`=?,`quote_link`=?,`user_id`=?,`create_time`=?,`update_time`=?,`app_id`=?,`app_name`=?,`app_logo`=?,`images`=? WHERE `id`=?";
    }
}
