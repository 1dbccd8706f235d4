/*
 * Maps AppDao objects to and from rows of the SQLite table `app_4` as DBFlow's ModelAdapter for
 * that model. Static property objects name the sixteen columns for query building, and getProperty
 * resolves a column name to one of them. Writes go either through bindToInsertValues into
 * ContentValues or through bindToInsertStatement into the positional placeholders of the INSERT
 * SQL. Reads go through loadFromCursor. All three, together with ALL_COLUMN_PROPERTIES and the SQL
 * strings, must list the columns under the same names and in the same order, and rows are
 * identified by id alone.
 */
package com.mitanor.market.data.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AppDao_Table extends ModelAdapter<AppDao> {
    /**
     * Primary Key
     */
    public static final IntProperty id =
        new IntProperty(AppDao.class, "id");

    /**
     * The column name is spelled packge here, in every SQL string and in the model field, and
     * reads and writes only line up while all of these spellings agree.
     */
    public static final Property<String> packge =
        new Property<>(AppDao.class, "packge");

    public static final Property<String> ext =
        new Property<>(AppDao.class, "ext");

    public static final Property<String> download_url =
        new Property<>(AppDao.class, "download_url");

    public static final IntProperty ver_code =
        new IntProperty(AppDao.class, "ver_code");

    public static final Property<String> version =
        new Property<>(AppDao.class, "version");

    /**
     * The four byte counters and the two time columns are Java longs, stored in SQLite INTEGER
     * columns and bound with bindLong.
     */
    public static final LongProperty received_bytes =
        new LongProperty(AppDao.class, "received_bytes");

    public static final LongProperty total_bytes =
        new LongProperty(AppDao.class, "total_bytes");

    public static final LongProperty extract_bytes =
        new LongProperty(AppDao.class, "extract_bytes");

    public static final LongProperty total_extract_bytes =
        new LongProperty(AppDao.class, "total_extract_bytes");

    public static final LongProperty download_time =
        new LongProperty(AppDao.class, "download_time");

    public static final LongProperty add_time =
        new LongProperty(AppDao.class, "add_time");

    public static final Property<String> name =
        new Property<>(AppDao.class, "name");

    public static final Property<String> logo =
        new Property<>(AppDao.class, "logo");

    public static final IntProperty file_id =
        new IntProperty(AppDao.class, "file_id");

    public static final IntProperty down_num =
        new IntProperty(AppDao.class, "down_num");

    /**
     * The order here matches the INSERT column list and the placeholder positions in
     * bindToInsertStatement, so a column added or moved must change all three together.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, packge, ext, download_url, ver_code, version, received_bytes, total_bytes, extract_bytes, total_extract_bytes, download_time, add_time, name, logo, file_id, down_num};

    /**
     * The holder argument is not used; only the database definition is passed to the superclass.
     */
    public AppDao_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppDao> getModelClass() {
        return AppDao.class;
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // The name is quoted before matching, so both id and `id` resolve to the id property,
        // while an unknown or misspelled name reaches the default branch.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`packge`":
                return packge;
            case "`ext`":
                return ext;
            case "`download_url`":
                return download_url;
            case "`ver_code`":
                return ver_code;
            case "`version`":
                return version;
            case "`received_bytes`":
                return received_bytes;
            case "`total_bytes`":
                return total_bytes;
            case "`extract_bytes`":
                return extract_bytes;
            case "`total_extract_bytes`":
                return total_extract_bytes;
            case "`download_time`":
                return download_time;
            case "`add_time`":
                return add_time;
            case "`name`":
                return name;
            case "`logo`":
                return logo;
            case "`file_id`":
                return file_id;
            case "`down_num`":
                return down_num;
            // A name from another table lands here as well, because only the sixteen quoted names
            // of this table are accepted.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AppDao model) {
        // ContentValues keys are the backquoted column names, and primitive fields are always
        // written, so a default of 0 is stored as 0 and not as NULL.
        values.put("`id`", model.id);
        // String fields pass null through unchanged, so put stores SQL NULL for them.
        values.put("`packge`", model.packge != null ? model.packge : null);
        values.put("`ext`", model.ext != null ? model.ext : null);
        values.put("`download_url`", model.downloadUrl != null ? model.downloadUrl : null);
        values.put("`ver_code`", model.verCode);
        values.put("`version`", model.version != null ? model.version : null);
        values.put("`received_bytes`", model.receivedBytes);
        values.put("`total_bytes`", model.totalBytes);
        values.put("`extract_bytes`", model.extractBytes);
        values.put("`total_extract_bytes`", model.totalExtractBytes);
        values.put("`download_time`", model.downloadTime);
        values.put("`add_time`", model.addTime);
        values.put("`name`", model.name != null ? model.name : null);
        values.put("`logo`", model.logo != null ? model.logo : null);
        values.put("`file_id`", model.fileId);
        values.put("`down_num`", model.downNum);
    }

    @Override
    public final void bindToContentValues(ContentValues values, AppDao model) {
        // Updates use the same full set of sixteen columns as inserts, id included.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AppDao model, int start) {
        // Placeholder indexes are 1-based and shifted by start, so with start 0 id binds to 1,
        // packge to 2 and down_num to 16, matching the column order of getInsertStatementQuery.
        statement.bindLong(1 + start, model.id);
        // A null string is bound explicitly with bindNull rather than skipped, so every
        // placeholder is set on each call and no value is left over from an earlier row.
        if (model.packge != null) {
            statement.bindString(2 + start, model.packge);
        } else {
            statement.bindNull(2 + start);
        }
        if (model.ext != null) {
            statement.bindString(3 + start, model.ext);
        } else {
            statement.bindNull(3 + start);
        }
        if (model.downloadUrl != null) {
            statement.bindString(4 + start, model.downloadUrl);
        } else {
            statement.bindNull(4 + start);
        }
        // verCode, fileId and downNum are ints and are widened to long for bindLong.
        statement.bindLong(5 + start, model.verCode);
        if (model.version != null) {
            statement.bindString(6 + start, model.version);
        } else {
            statement.bindNull(6 + start);
        }
        statement.bindLong(7 + start, model.receivedBytes);
        statement.bindLong(8 + start, model.totalBytes);
        statement.bindLong(9 + start, model.extractBytes);
        statement.bindLong(10 + start, model.totalExtractBytes);
        statement.bindLong(11 + start, model.downloadTime);
        statement.bindLong(12 + start, model.addTime);
        if (model.name != null) {
            statement.bindString(13 + start, model.name);
        } else {
            statement.bindNull(13 + start);
        }
        if (model.logo != null) {
            statement.bindString(14 + start, model.logo);
        } else {
            statement.bindNull(14 + start);
        }
        statement.bindLong(15 + start, model.fileId);
        statement.bindLong(16 + start, model.downNum);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, AppDao model) {
        // A plain statement starts binding at offset 0, so its placeholders are exactly 1 to 16.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, AppDao model) {
        // Cursor lookups use the unquoted names, and getColumnIndex returns -1 when a projection
        // lacks the column.
        int columnIndex0 = cursor.getColumnIndex("id");
        // A missing column and a SQL NULL are handled alike, so the field is always overwritten
        // and an existing model is never left partly loaded with old values.
        if (columnIndex0 != -1 && !cursor.isNull(columnIndex0)) {
            model.id = cursor.getInt(columnIndex0);
        } else {
            // Int fields fall back to 0, long fields to 0L and string fields to null.
            model.id = 0;
        }
        int columnIndex1 = cursor.getColumnIndex("packge");
        if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
            model.packge = cursor.getString(columnIndex1);
        } else {
            model.packge = null;
        }
        int columnIndex2 = cursor.getColumnIndex("ext");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            model.ext = cursor.getString(columnIndex2);
        } else {
            model.ext = null;
        }
        int columnIndex3 = cursor.getColumnIndex("download_url");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            model.downloadUrl = cursor.getString(columnIndex3);
        } else {
            model.downloadUrl = null;
        }
        int columnIndex4 = cursor.getColumnIndex("ver_code");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            model.verCode = cursor.getInt(columnIndex4);
        } else {
            model.verCode = 0;
        }
        int columnIndex5 = cursor.getColumnIndex("version");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            model.version = cursor.getString(columnIndex5);
        } else {
            model.version = null;
        }
        int columnIndex6 = cursor.getColumnIndex("received_bytes");
        if (columnIndex6 != -1 && !cursor.isNull(columnIndex6)) {
            model.receivedBytes = cursor.getLong(columnIndex6);
        } else {
            model.receivedBytes = 0L;
        }
        int columnIndex7 = cursor.getColumnIndex("total_bytes");
        if (columnIndex7 != -1 && !cursor.isNull(columnIndex7)) {
            model.totalBytes = cursor.getLong(columnIndex7);
        } else {
            model.totalBytes = 0L;
        }
        int columnIndex8 = cursor.getColumnIndex("extract_bytes");
        if (columnIndex8 != -1 && !cursor.isNull(columnIndex8)) {
            model.extractBytes = cursor.getLong(columnIndex8);
        } else {
            model.extractBytes = 0L;
        }
        int columnIndex9 = cursor.getColumnIndex("total_extract_bytes");
        if (columnIndex9 != -1 && !cursor.isNull(columnIndex9)) {
            model.totalExtractBytes = cursor.getLong(columnIndex9);
        } else {
            model.totalExtractBytes = 0L;
        }
        int columnIndex10 = cursor.getColumnIndex("download_time");
        if (columnIndex10 != -1 && !cursor.isNull(columnIndex10)) {
            model.downloadTime = cursor.getLong(columnIndex10);
        } else {
            model.downloadTime = 0L;
        }
        int columnIndex11 = cursor.getColumnIndex("add_time");
        if (columnIndex11 != -1 && !cursor.isNull(columnIndex11)) {
            model.addTime = cursor.getLong(columnIndex11);
        } else {
            model.addTime = 0L;
        }
        int columnIndex12 = cursor.getColumnIndex("name");
        if (columnIndex12 != -1 && !cursor.isNull(columnIndex12)) {
            model.name = cursor.getString(columnIndex12);
        } else {
            model.name = null;
        }
        int columnIndex13 = cursor.getColumnIndex("logo");
        if (columnIndex13 != -1 && !cursor.isNull(columnIndex13)) {
            model.logo = cursor.getString(columnIndex13);
        } else {
            model.logo = null;
        }
        int columnIndex14 = cursor.getColumnIndex("file_id");
        if (columnIndex14 != -1 && !cursor.isNull(columnIndex14)) {
            model.fileId = cursor.getInt(columnIndex14);
        } else {
            model.fileId = 0;
        }
        int columnIndex15 = cursor.getColumnIndex("down_num");
        if (columnIndex15 != -1 && !cursor.isNull(columnIndex15)) {
            model.downNum = cursor.getInt(columnIndex15);
        } else {
            model.downNum = 0;
        }
    }

    @Override
    public final boolean exists(AppDao model, DatabaseWrapper wrapper) {
        // Counts rows matching the id condition and reports whether any exist, so the other
        // columns play no part in the check.
        return SQLite.selectCountOf().from(AppDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(AppDao model) {
        // The group holds the single equality on id taken from the model's current field value.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final AppDao newInstance() {
        return new AppDao();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same SQL as getInsertStatementQuery; it has sixteen placeholders, one per column, in the
        // order bindToInsertStatement fills them.
        return "INSERT INTO `app_4`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`,`add_time`,`name`,`logo`,`file_id`,`down_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The table has PRIMARY KEY(id) together with UNIQUE(id, packge) ON CONFLICT FAIL, and IF
        // NOT EXISTS makes repeated creation leave an existing table as it is.
        return "CREATE TABLE IF NOT EXISTS `app_4`(`id` INTEGER,`packge` TEXT,`ext` TEXT,`download_url` TEXT,`ver_code` INTEGER,`version` TEXT,`received_bytes` INTEGER,`total_bytes` INTEGER,`extract_bytes` INTEGER,`total_extract_bytes` INTEGER,`download_time` INTEGER,`add_time` INTEGER,`name` TEXT,`logo` TEXT,`file_id` INTEGER,`down_num` INTEGER, UNIQUE(`id`,`packge`) ON CONFLICT FAIL, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `app_4`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`,`add_time`,`name`,`logo`,`file_id`,`down_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Returned with backquotes, the same way the SQL strings above quote the table name.
        return "`app_4`";
    }
}
