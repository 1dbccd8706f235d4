/*
 * Maps SaveRecord objects to rows of the tb_simulator_import_state table for the DBFlow library.
 * The static properties name each column, the bind methods copy record getters into statement
 * parameters or ContentValues in a fixed column order, and loadFromCursor copies a row back
 * through the setters. The id column is an autoincrement key, so the plain insert path leaves it
 * out and the generated value comes back through updateAutoIncrement. The compiled insert, update
 * and delete paths bind the id explicitly. Each binder's parameter positions must stay in step
 * with the SQL string it serves, so adding a column means editing the property list, every binder,
 * every query string and the cursor loader together.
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

public final class GsonUtils2 extends ModelAdapter<SaveRecord> {
    /**
     * Column handles for building typed queries against this table; each names the raw column, and
     * getProperty resolves the same names back to these exact instances.
     */
    public static final Property<Integer> idProperty = new Property<>(SaveRecord.class, "id");

    public static final Property<Integer> userIdProperty = new Property<>(SaveRecord.class, "user_id");

    public static final Property<Integer> appIdProperty = new Property<>(SaveRecord.class, "app_id");

    public static final Property<String> gameNameProperty = new Property<>(SaveRecord.class, "game_name");

    public static final Property<String> coreNameProperty = new Property<>(SaveRecord.class, "core_name");

    public static final Property<String> filePathProperty = new Property<>(SaveRecord.class, "file_path");

    public static final Property<String> mapFilePathProperty = new Property<>(SaveRecord.class, "map_file_path");

    public static final Property<String> originalFileNameProperty = new Property<>(SaveRecord.class, "original_file_name");

    public static final Property<Integer> slotProperty = new Property<>(SaveRecord.class, "slot");

    public static final Property<Integer> importSlotProperty = new Property<>(SaveRecord.class, "import_slot");

    public static final Property<Long> fileSizeProperty = new Property<>(SaveRecord.class, "file_size");

    public static final Property<Long> createdAtProperty = new Property<>(SaveRecord.class, "created_at");

    /**
     * The same twelve columns in table order, returned as is by getAllColumnProperties, so the
     * order should keep matching the creation query.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{
            idProperty,
            userIdProperty,
            appIdProperty,
            gameNameProperty,
            coreNameProperty,
            filePathProperty,
            mapFilePathProperty,
            originalFileNameProperty,
            slotProperty,
            importSlotProperty,
            fileSizeProperty,
            createdAtProperty
    };

    public GsonUtils2(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Binds the eleven non-id columns to positions start+1 through start+11. With start 0 this
     * fills the eleven placeholders of getInsertStatementQuery; bindToStatement passes start 1 so
     * the same values land in slots 2 to 12 after the id.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement,
            SaveRecord saveRecord, int start) {
        databaseStatement.bindLong(1 + start, saveRecord.getUserId());
        databaseStatement.bindLong(2 + start, saveRecord.getAppId());
        databaseStatement.bindStringOrNull(3 + start, saveRecord.getGameName());
        databaseStatement.bindStringOrNull(4 + start, saveRecord.getCoreName());
        databaseStatement.bindStringOrNull(5 + start, saveRecord.getFilePath());
        databaseStatement.bindStringOrNull(6 + start, saveRecord.getMapFilePath());
        databaseStatement.bindStringOrNull(7 + start, saveRecord.getOriginalFileName());
        databaseStatement.bindLong(8 + start, saveRecord.getSlot());
        databaseStatement.bindLong(9 + start, saveRecord.getImportSlot());
        databaseStatement.bindLong(10 + start, saveRecord.getFileSize());
        databaseStatement.bindLong(11 + start, saveRecord.getCreatedAt());
    }

    /**
     * Full-row variant that writes the id first and then reuses bindToInsertValues for the other
     * eleven columns, so every key is backtick-quoted the same way.
     */
    @Override
    public void bindToContentValues(ContentValues contentValues,
            SaveRecord saveRecord) {
        contentValues.put("`id`", saveRecord.getId());
        bindToInsertValues(contentValues, saveRecord);
    }

    /**
     * Fills the twelve placeholders of getCompiledStatementQuery: the id goes to slot 1 and the
     * shared insert binder, offset by 1, fills slots 2 to 12. A different offset would shift every
     * value onto the wrong column.
     */
    @Override
    public void bindToStatement(DatabaseStatement databaseStatement,
            SaveRecord saveRecord) {
        databaseStatement.bindLong(1, saveRecord.getId());
        bindToInsertStatement(databaseStatement, saveRecord, 1);
    }

    /**
     * The only placeholder in getDeleteStatementQuery is the id in its WHERE clause.
     */
    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement,
            SaveRecord saveRecord) {
        databaseStatement.bindLong(1, saveRecord.getId());
    }

    /**
     * Receives the key the database generated for a newly inserted row and stores it on the record
     * as an int.
     */
    @Override
    public void updateAutoIncrement(SaveRecord saveRecord, Number id) {
        saveRecord.setId(id.intValue());
    }

    @Override
    public Number getAutoIncrementingId(SaveRecord saveRecord) {
        return saveRecord.getId();
    }

    /**
     * Must name the same column that getCreationQuery declares as INTEGER PRIMARY KEY
     * AUTOINCREMENT.
     */
    @Override
    public String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public Class<SaveRecord> getModelClass() {
        return SaveRecord.class;
    }

    @Override
    public String getTableName() {
        // Returned already backtick-quoted, matching the quoting used in the hand-written SQL
        // strings below.
        return "`tb_simulator_import_state`";
    }

    /**
     * Keys carry the same backticks as the SQL strings. The id is left out so that an insert
     * through ContentValues lets SQLite assign it.
     */
    @Override
    public void bindToInsertValues(ContentValues contentValues,
            SaveRecord saveRecord) {
        contentValues.put("`user_id`", saveRecord.getUserId());
        contentValues.put("`app_id`", saveRecord.getAppId());
        contentValues.put("`game_name`", saveRecord.getGameName());
        contentValues.put("`core_name`", saveRecord.getCoreName());
        contentValues.put("`file_path`", saveRecord.getFilePath());
        contentValues.put("`map_file_path`", saveRecord.getMapFilePath());
        contentValues.put("`original_file_name`", saveRecord.getOriginalFileName());
        contentValues.put("`slot`", saveRecord.getSlot());
        contentValues.put("`import_slot`", saveRecord.getImportSlot());
        contentValues.put("`file_size`", saveRecord.getFileSize());
        contentValues.put("`created_at`", saveRecord.getCreatedAt());
    }

    /**
     * Thirteen parameters: 1 to 12 are the SET list in table order, including id set to its own
     * value, and 13 is the WHERE id. Binding the id at both ends keeps the row matched by its
     * current key.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement,
            SaveRecord saveRecord) {
        databaseStatement.bindLong(1, saveRecord.getId());
        databaseStatement.bindLong(2, saveRecord.getUserId());
        databaseStatement.bindLong(3, saveRecord.getAppId());
        databaseStatement.bindStringOrNull(4, saveRecord.getGameName());
        databaseStatement.bindStringOrNull(5, saveRecord.getCoreName());
        databaseStatement.bindStringOrNull(6, saveRecord.getFilePath());
        databaseStatement.bindStringOrNull(7, saveRecord.getMapFilePath());
        databaseStatement.bindStringOrNull(8, saveRecord.getOriginalFileName());
        databaseStatement.bindLong(9, saveRecord.getSlot());
        databaseStatement.bindLong(10, saveRecord.getImportSlot());
        databaseStatement.bindLong(11, saveRecord.getFileSize());
        databaseStatement.bindLong(12, saveRecord.getCreatedAt());
        databaseStatement.bindLong(13, saveRecord.getId());
    }

    /**
     * A record whose id is 0 or less, such as a new instance whose int id still holds 0, counts as
     * absent without touching the database. Otherwise a COUNT query on the primary key decides.
     */
    @Override
    public boolean exists(SaveRecord saveRecord, DatabaseWrapper databaseWrapper) {
        return saveRecord.getId() > 0 && SQLite.selectCountOf()
                .from(SaveRecord.class).where(getPrimaryConditionClause(saveRecord))
                .hasData(databaseWrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(SaveRecord saveRecord) {
        // Builds WHERE `id` = the record's id; exists uses this to find the single matching row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(saveRecord.getId()));
        return clause;
    }

    @Override
    public String getUpdateStatementQuery() {
        // The SET order and the trailing WHERE placeholder must match bindToUpdateStatement
        // position by position.
        return "UPDATE `tb_simulator_import_state` SET `id`=?,`user_id`=?,`app_id`=?,`game_name`=?,`core_name`=?,`file_path`=?,`map_file_path`=?,`original_file_name`=?,`slot`=?,`import_slot`=?,`file_size`=?,`created_at`=? WHERE `id`=?";
    }

    @Override
    public String getInsertStatementQuery() {
        // Omits id so SQLite's AUTOINCREMENT assigns it; this statement pairs with
        // bindToInsertStatement called with start 0.
        return "INSERT INTO `tb_simulator_import_state`(`user_id`,`app_id`,`game_name`,`core_name`,`file_path`,`map_file_path`,`original_file_name`,`slot`,`import_slot`,`file_size`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getCompiledStatementQuery() {
        // Twelve placeholders including id, all filled by bindToStatement.
        return "INSERT INTO `tb_simulator_import_state`(`id`,`user_id`,`app_id`,`game_name`,`core_name`,`file_path`,`map_file_path`,`original_file_name`,`slot`,`import_slot`,`file_size`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getCreationQuery() {
        // Because of IF NOT EXISTS, this does nothing when the table is already there, so a column
        // added here does not reach an existing table by itself.
        return "CREATE TABLE IF NOT EXISTS `tb_simulator_import_state`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `app_id` INTEGER, `game_name` TEXT, `core_name` TEXT, `file_path` TEXT, `map_file_path` TEXT, `original_file_name` TEXT, `slot` INTEGER, `import_slot` INTEGER, `file_size` INTEGER, `created_at` INTEGER)";
    }

    @Override
    public ModelSaver<SaveRecord> createSingleModelSaver() {
        // Autoincrement saving pairs the id-less insert statement with updateAutoIncrement, so a
        // newly saved record gets its generated id written back.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `tb_simulator_import_state` WHERE `id`=?";
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    /**
     * Reads each column by name, so the column order in the cursor does not matter. The OrDefault
     * getters fall back when a column is absent or NULL; for example, a NULL slot loads as 0 and a
     * NULL game_name loads as null.
     */
    @Override
    public void loadFromCursor(FlowCursor flowCursor, SaveRecord saveRecord) {
        saveRecord.setId(flowCursor.getIntOrDefault("id"));
        saveRecord.setUserId(flowCursor.getIntOrDefault("user_id"));
        saveRecord.setAppId(flowCursor.getIntOrDefault("app_id"));
        saveRecord.setGameName(flowCursor.getStringOrDefault("game_name"));
        saveRecord.setCoreName(flowCursor.getStringOrDefault("core_name"));
        saveRecord.setFilePath(flowCursor.getStringOrDefault("file_path"));
        saveRecord.setMapFilePath(flowCursor.getStringOrDefault("map_file_path"));
        saveRecord.setOriginalFileName(flowCursor.getStringOrDefault("original_file_name"));
        saveRecord.setSlot(flowCursor.getIntOrDefault("slot"));
        saveRecord.setImportSlot(flowCursor.getIntOrDefault("import_slot"));
        saveRecord.setFileSize(flowCursor.getLongOrDefault("file_size"));
        saveRecord.setCreatedAt(flowCursor.getLongOrDefault("created_at"));
    }

    @Override
    public SaveRecord newInstance() {
        return new SaveRecord();
    }

    /**
     * Backtick-quotes the name first, so "slot" and "`slot`" both resolve to slotProperty. Any
     * name that is not a column of this table throws IllegalArgumentException instead of returning
     * null.
     */
    @Override
    public final Property getProperty(String name) {
        String quoted = QueryBuilder.quoteIfNeeded(name);
        return (Property) (switch (quoted) {
            case "`user_id`" -> userIdProperty;
            case "`slot`" -> slotProperty;
            case "`original_file_name`" -> originalFileNameProperty;
            case "`app_id`" -> appIdProperty;
            case "`created_at`" -> createdAtProperty;
            case "`id`" -> idProperty;
            case "`import_slot`" -> importSlotProperty;
            case "`game_name`" -> gameNameProperty;
            case "`file_path`" -> filePathProperty;
            case "`file_size`" -> fileSizeProperty;
            case "`map_file_path`" -> mapFilePathProperty;
            case "`core_name`" -> coreNameProperty;
            default -> throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        });
    }
}
