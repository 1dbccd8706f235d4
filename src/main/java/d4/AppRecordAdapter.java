/*
 * Maps AppRecord to the SQLite table `app` for DBFlow. Each static Property names one column and
 * getCreationQuery defines the table. The bind methods, the insert ContentValues and
 * loadFromCursor move field values in and out using one fixed order of 24 columns. Binding is
 * purely positional, so the insert SQL, the columns array and the bind positions must list the
 * columns in that same order. Update, delete and exists all match rows on `id` alone.
 */
package d4;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 应用记录表
 */
public final class AppRecordAdapter extends ModelAdapter<AppRecord> {

    /**
     * Key column: it is the only value bound for delete and the value bound to the WHERE of
     * update.
     */
    public static final Property<Integer> id = new Property<Integer>(AppRecord.class, "id");

    /**
     * The field packageName is stored under the column name packge, and every SQL string,
     * getProperty case and cursor read uses that spelling.
     */
    public static final Property<String> packageName = new Property<String>(AppRecord.class, "packge");

    public static final Property<String> ext = new Property<String>(AppRecord.class, "ext");

    public static final Property<String> downloadUrl = new Property<String>(AppRecord.class, "download_url");

    public static final Property<Integer> verCode = new Property<Integer>(AppRecord.class, "ver_code");

    public static final Property<String> version = new Property<String>(AppRecord.class, "version");

    public static final Property<Long> totalBytes = new Property<Long>(AppRecord.class, "total_bytes");

    public static final Property<Long> addTime = new Property<Long>(AppRecord.class, "add_time");

    public static final Property<String> name = new Property<String>(AppRecord.class, "name");

    public static final Property<String> logo = new Property<String>(AppRecord.class, "logo");

    public static final Property<Integer> fileId = new Property<Integer>(AppRecord.class, "file_id");

    public static final Property<Integer> downNum = new Property<Integer>(AppRecord.class, "down_num");

    public static final Property<Integer> minSupportVer = new Property<Integer>(AppRecord.class, "min_support_ver");

    /**
     * The field teenProhibit lives in the column state_is_teen_prohibit and is written as 0 or 1.
     */
    public static final Property<Boolean> teenProhibit = new Property<Boolean>(AppRecord.class, "state_is_teen_prohibit");

    public static final Property<Long> updatedAt = new Property<Long>(AppRecord.class, "updated_at");

    public static final Property<String> signature = new Property<String>(AppRecord.class, "signature");

    public static final Property<String> enName = new Property<String>(AppRecord.class, "en_name");

    public static final Property<String> title = new Property<String>(AppRecord.class, "title");

    public static final Property<String> watermarkUrl = new Property<String>(AppRecord.class, "watermark_url");

    public static final Property<Integer> type = new Property<Integer>(AppRecord.class, "type");

    public static final Property<Integer> stateIsModify = new Property<Integer>(AppRecord.class, "state_is_modify");

    public static final Property<String> titleColor = new Property<String>(AppRecord.class, "title_color");

    public static final Property<Integer> noDown = new Property<Integer>(AppRecord.class, "no_down");

    /**
     * multiVer maps to is_multi_ver. An existing table gets this column, like no_down, title_color
     * and several others, through DbMigrations, so rows written before that hold NULL there.
     */
    public static final Property<Boolean> multiVer = new Property<Boolean>(AppRecord.class, "is_multi_ver");

    /**
     * Same order as the insert statement and the bindToInsertStatement positions.
     * getAllColumnProperties returns this array.
     */
    public static final IProperty[] columns = new IProperty[]{id, packageName, ext, downloadUrl, verCode, version, totalBytes, addTime, name, logo, fileId, downNum, minSupportVer, teenProhibit, updatedAt, signature, enName, title, watermarkUrl, type, stateIsModify, titleColor, noDown, multiVer};

    public AppRecordAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppRecord> getModelClass() {
        return AppRecord.class;
    }

    @Override
    public final String getTableName() {
        // The name already carries backticks, so it can go straight into SQL text.
        return "`app`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backtick-quotes a bare name when needed, so both ver_code and `ver_code` reach the
        // ver_code case. A name with no case here falls to the default and throws.
        final String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`id`": {
                return id;
            }

            case "`packge`": {
                return packageName;
            }

            case "`ext`": {
                return ext;
            }

            case "`download_url`": {
                return downloadUrl;
            }

            case "`ver_code`": {
                return verCode;
            }

            case "`version`": {
                return version;
            }

            case "`total_bytes`": {
                return totalBytes;
            }

            case "`add_time`": {
                return addTime;
            }

            case "`name`": {
                // Qualified with the class because the local variable name, which holds the quoted
                // column string, hides the static name property inside this method.
                return AppRecordAdapter.name;
            }

            case "`logo`": {
                return logo;
            }

            case "`file_id`": {
                return fileId;
            }

            case "`down_num`": {
                return downNum;
            }

            case "`min_support_ver`": {
                return minSupportVer;
            }

            case "`state_is_teen_prohibit`": {
                return teenProhibit;
            }

            case "`updated_at`": {
                return updatedAt;
            }

            case "`signature`": {
                return signature;
            }

            case "`en_name`": {
                return enName;
            }

            case "`title`": {
                return title;
            }

            case "`watermark_url`": {
                return watermarkUrl;
            }

            case "`type`": {
                return type;
            }

            case "`state_is_modify`": {
                return stateIsModify;
            }

            case "`title_color`": {
                return titleColor;
            }

            case "`no_down`": {
                return noDown;
            }

            case "`is_multi_ver`": {
                return multiVer;
            }

            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getCreationQuery() {
        // A fresh table gets all 24 columns here. id is the primary key, and UNIQUE(`id`,`packge`)
        // ON CONFLICT FAIL makes an insert clashing on that pair fail instead of replacing the
        // row. An existing table gets the later columns from DbMigrations, so both paths must end
        // with the same names and types.
        return "CREATE TABLE IF NOT EXISTS `app`(`id` INTEGER, `packge` TEXT, `ext` TEXT, `download_url` TEXT, `ver_code` INTEGER, `version` TEXT, `total_bytes` INTEGER, `add_time` INTEGER, `name` TEXT, `logo` TEXT, `file_id` INTEGER, `down_num` INTEGER, `min_support_ver` INTEGER, `state_is_teen_prohibit` INTEGER, `updated_at` INTEGER, `signature` TEXT, `en_name` TEXT, `title` TEXT, `watermark_url` TEXT, `type` INTEGER, `state_is_modify` INTEGER, `title_color` TEXT, `no_down` INTEGER, `is_multi_ver` INTEGER, UNIQUE(`id`,`packge`) ON CONFLICT FAIL, PRIMARY KEY(`id`))";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppRecord model, int start) {
        // Each position is 1-based plus start. With start 0, id fills placeholder 1 and
        // is_multi_ver placeholder 24, matching getCompiledStatementQuery.
        databaseStatement.bindLong(1 + start, model.id);
        // A null string field binds SQL NULL.
        databaseStatement.bindStringOrNull(2 + start, model.packageName != null ? model.packageName : null);
        databaseStatement.bindStringOrNull(3 + start, model.ext != null ? model.ext : null);
        databaseStatement.bindStringOrNull(4 + start, model.downloadUrl != null ? model.downloadUrl : null);
        databaseStatement.bindLong(5 + start, model.verCode);
        databaseStatement.bindStringOrNull(6 + start, model.version != null ? model.version : null);
        databaseStatement.bindLong(7 + start, model.totalBytes);
        databaseStatement.bindLong(8 + start, model.addTime);
        databaseStatement.bindStringOrNull(9 + start, model.name != null ? model.name : null);
        databaseStatement.bindStringOrNull(10 + start, model.logo != null ? model.logo : null);
        databaseStatement.bindLong(11 + start, model.fileId);
        databaseStatement.bindLong(12 + start, model.downNum);
        databaseStatement.bindLong(13 + start, model.minSupportVer);
        // SQLite has no boolean type, so the flag is written as 1L or 0L, and loadFromCursor reads
        // it back with getBoolean.
        databaseStatement.bindLong(14 + start, model.teenProhibit ? 1L : 0L);
        databaseStatement.bindLong(15 + start, model.updatedAt);
        databaseStatement.bindStringOrNull(16 + start, model.signature != null ? model.signature : null);
        databaseStatement.bindStringOrNull(17 + start, model.enName != null ? model.enName : null);
        databaseStatement.bindStringOrNull(18 + start, model.title != null ? model.title : null);
        databaseStatement.bindStringOrNull(19 + start, model.watermarkUrl != null ? model.watermarkUrl : null);
        databaseStatement.bindLong(20 + start, model.type);
        databaseStatement.bindLong(21 + start, model.stateIsModify);
        databaseStatement.bindStringOrNull(22 + start, model.titleColor != null ? model.titleColor : null);
        databaseStatement.bindLong(23 + start, model.noDown);
        databaseStatement.bindLong(24 + start, model.multiVer ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AppRecord model) {
        // Positions 1 to 24 fill the SET list of getUpdateStatementQuery in column order, id
        // included.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.packageName != null ? model.packageName : null);
        databaseStatement.bindStringOrNull(3, model.ext != null ? model.ext : null);
        databaseStatement.bindStringOrNull(4, model.downloadUrl != null ? model.downloadUrl : null);
        databaseStatement.bindLong(5, model.verCode);
        databaseStatement.bindStringOrNull(6, model.version != null ? model.version : null);
        databaseStatement.bindLong(7, model.totalBytes);
        databaseStatement.bindLong(8, model.addTime);
        databaseStatement.bindStringOrNull(9, model.name != null ? model.name : null);
        databaseStatement.bindStringOrNull(10, model.logo != null ? model.logo : null);
        databaseStatement.bindLong(11, model.fileId);
        databaseStatement.bindLong(12, model.downNum);
        databaseStatement.bindLong(13, model.minSupportVer);
        databaseStatement.bindLong(14, model.teenProhibit ? 1L : 0L);
        databaseStatement.bindLong(15, model.updatedAt);
        databaseStatement.bindStringOrNull(16, model.signature != null ? model.signature : null);
        databaseStatement.bindStringOrNull(17, model.enName != null ? model.enName : null);
        databaseStatement.bindStringOrNull(18, model.title != null ? model.title : null);
        databaseStatement.bindStringOrNull(19, model.watermarkUrl != null ? model.watermarkUrl : null);
        databaseStatement.bindLong(20, model.type);
        databaseStatement.bindLong(21, model.stateIsModify);
        databaseStatement.bindStringOrNull(22, model.titleColor != null ? model.titleColor : null);
        databaseStatement.bindLong(23, model.noDown);
        databaseStatement.bindLong(24, model.multiVer ? 1L : 0L);
        // Placeholder 25 is the WHERE id and is bound to the same model.id, so an update rewrites
        // the row with this id and leaves its id unchanged.
        databaseStatement.bindLong(25, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AppRecord model) {
        // The only placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AppRecord model) {
        // Keys carry backticks in the same form as the quoted column names in the SQL strings.
        values.put("`id`", model.id);
        values.put("`packge`", model.packageName != null ? model.packageName : null);
        values.put("`ext`", model.ext != null ? model.ext : null);
        values.put("`download_url`", model.downloadUrl != null ? model.downloadUrl : null);
        values.put("`ver_code`", model.verCode);
        values.put("`version`", model.version != null ? model.version : null);
        values.put("`total_bytes`", model.totalBytes);
        values.put("`add_time`", model.addTime);
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`logo`", model.logo != null ? model.logo : null);
        values.put("`file_id`", model.fileId);
        values.put("`down_num`", model.downNum);
        values.put("`min_support_ver`", model.minSupportVer);
        // Written as int 1 or 0, the same values the statement path binds as longs.
        values.put("`state_is_teen_prohibit`", model.teenProhibit ? 1 : 0);
        values.put("`updated_at`", model.updatedAt);
        values.put("`signature`", model.signature != null ? model.signature : null);
        values.put("`en_name`", model.enName != null ? model.enName : null);
        values.put("`title`", model.title != null ? model.title : null);
        values.put("`watermark_url`", model.watermarkUrl != null ? model.watermarkUrl : null);
        values.put("`type`", model.type);
        values.put("`state_is_modify`", model.stateIsModify);
        values.put("`title_color`", model.titleColor != null ? model.titleColor : null);
        values.put("`no_down`", model.noDown);
        values.put("`is_multi_ver`", model.multiVer ? 1 : 0);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AppRecord model) {
        // Columns are read by name, so cursor column order does not matter. The OrDefault getters
        // return 0 or null when a column is absent or NULL, as in rows written before a migration
        // added it.
        model.id = cursor.getIntOrDefault("id");
        model.packageName = cursor.getStringOrDefault("packge");
        model.ext = cursor.getStringOrDefault("ext");
        model.downloadUrl = cursor.getStringOrDefault("download_url");
        model.verCode = cursor.getIntOrDefault("ver_code");
        model.version = cursor.getStringOrDefault("version");
        model.totalBytes = cursor.getLongOrDefault("total_bytes");
        model.addTime = cursor.getLongOrDefault("add_time");
        model.name = cursor.getStringOrDefault("name");
        model.logo = cursor.getStringOrDefault("logo");
        model.fileId = cursor.getIntOrDefault("file_id");
        model.downNum = cursor.getIntOrDefault("down_num");
        model.minSupportVer = cursor.getIntOrDefault("min_support_ver");
        // Booleans get the same fallback by hand: a missing column (index -1) or a NULL value
        // gives false, otherwise the stored 0 or 1 goes through getBoolean.
        int index_teenProhibit = cursor.getColumnIndex("state_is_teen_prohibit");
        if (index_teenProhibit != -1 && !cursor.isNull(index_teenProhibit)) {
            model.teenProhibit = cursor.getBoolean(index_teenProhibit);
        } else {
            model.teenProhibit = false;
        }
        model.updatedAt = cursor.getLongOrDefault("updated_at");
        model.signature = cursor.getStringOrDefault("signature");
        model.enName = cursor.getStringOrDefault("en_name");
        model.title = cursor.getStringOrDefault("title");
        model.watermarkUrl = cursor.getStringOrDefault("watermark_url");
        model.type = cursor.getIntOrDefault("type");
        model.stateIsModify = cursor.getIntOrDefault("state_is_modify");
        model.titleColor = cursor.getStringOrDefault("title_color");
        model.noDown = cursor.getIntOrDefault("no_down");
        // Same fallback for is_multi_ver, which rows written before its migration hold as NULL.
        int index_multiVer = cursor.getColumnIndex("is_multi_ver");
        if (index_multiVer != -1 && !cursor.isNull(index_multiVer)) {
            model.multiVer = cursor.getBoolean(index_multiVer);
        } else {
            model.multiVer = false;
        }
    }

    @Override
    public final boolean exists(AppRecord model, DatabaseWrapper wrapper) {
        // Builds a count query over rows whose id equals the model's id, using the same clause as
        // getPrimaryConditionClause.
        return SQLite.selectCountOf()
                .from(AppRecord.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AppRecord model) {
        // Only id forms the key, matching PRIMARY KEY(`id`). packge is not part of it, even though
        // it appears in the UNIQUE pair.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Placeholders 1 to 24 follow the column order that bindToInsertStatement uses with start
        // 0.
        return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`total_bytes`,`add_time`,`name`,`logo`,`file_id`,`down_num`,`min_support_ver`,`state_is_teen_prohibit`,`updated_at`,`signature`,`en_name`,`title`,`watermark_url`,`type`,`state_is_modify`,`title_color`,`no_down`,`is_multi_ver`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list reuses the insert column order, and the extra trailing placeholder is the
        // WHERE id bound at position 25.
        return "UPDATE `app` SET `id`=?,`packge`=?,`ext`=?,`download_url`=?,`ver_code`=?,`version`=?,`total_bytes`=?,`add_time`=?,`name`=?,`logo`=?,`file_id`=?,`down_num`=?,`min_support_ver`=?,`state_is_teen_prohibit`=?,`updated_at`=?,`signature`=?,`en_name`=?,`title`=?,`watermark_url`=?,`type`=?,`state_is_modify`=?,`title_color`=?,`no_down`=?,`is_multi_ver`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Removes by id alone, so a row is deleted whatever its package name.
        return "DELETE FROM `app` WHERE `id`=?";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return columns;
    }

    @Override
    public final AppRecord newInstance() {
        // Returns an empty model for loadFromCursor to fill. Its addTime starts at 0, so calling
        // fromAppJson on a fresh instance would stamp the current time.
        return new AppRecord();
    }
}
