package com.mitanor.market.storage.db;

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

/**
 * Maps AppDao to the `app` table. The column order in ALL_COLUMN_PROPERTIES, the insert queries
 * and the bind positions in bindToInsertStatement must all stay the same, because values are
 * matched by position.
 */
public final class AppDao_Table extends ModelAdapter<AppDao>{

    /**
     * Creates an instance of {@link AppDao_Table} for {@link AppDao}
     */
    public AppDao_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition); 
    }

    /**
     * @return The {@link Class} that represents the table in this TableOperations
     */
    @Override
    public final Class<AppDao> getModelClass() {
        return AppDao.class; 
    }

    /**
     * @return The name of the table
     */
    @Override
    public final String getTableName() {
        return "`app`"; 
    }


    /**
     * Property for the id column.
     */

    public static final IntProperty id = new IntProperty(AppDao.class, "id");

    /**
     * Property for the packge column.
     */

    public static final Property<String> packge = new Property<String>(AppDao.class, "packge");

    /**
     * Property for the ext column.
     */

    public static final Property<String> ext = new Property<String>(AppDao.class, "ext");

    /**
     * Property for the download_url column.
     */

    public static final Property<String> download_url = new Property<String>(AppDao.class, "download_url");

    /**
     * Property for the ver_code column.
     */

    public static final IntProperty ver_code = new IntProperty(AppDao.class, "ver_code");

    /**
     * Property for the version column.
     */

    public static final Property<String> version = new Property<String>(AppDao.class, "version");

    /**
     * Property for the received_bytes column.
     */

    public static final LongProperty received_bytes = new LongProperty(AppDao.class, "received_bytes");

    /**
     * Property for the total_bytes column.
     */

    public static final LongProperty total_bytes = new LongProperty(AppDao.class, "total_bytes");

    /**
     * Property for the extract_bytes column.
     */

    public static final LongProperty extract_bytes = new LongProperty(AppDao.class, "extract_bytes");

    /**
     * Property for the total_extract_bytes column.
     */

    public static final LongProperty total_extract_bytes = new LongProperty(AppDao.class, "total_extract_bytes");

    /**
     * Property for the download_time column.
     */

    public static final LongProperty download_time = new LongProperty(AppDao.class, "download_time");

    /**
     * All column properties of the table.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,packge,ext,download_url,ver_code,version,received_bytes,total_bytes,extract_bytes,total_extract_bytes,download_time};

    /**
     * @return All {@link IProperty} for overriding operations.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Retrieves the property based on the column name specified.
     *
     * @param columnName Any format related to the {@link AppDao} table.
     * @return The property for the column, or throws exception.
     */
    @Override
    public final BaseProperty getProperty(String columnName) {
        // The name is put in backticks if it is not already, so both "id" and "`id`" reach the
        // same case label.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`packge`": {
                return packge;
            }
            case "`ext`": {
                return ext;
            }
            case "`download_url`": {
                return download_url;
            }
            case "`ver_code`": {
                return ver_code;
            }
            case "`version`": {
                return version;
            }
            case "`received_bytes`": {
                return received_bytes;
            }
            case "`total_bytes`": {
                return total_bytes;
            }
            case "`extract_bytes`": {
                return extract_bytes;
            }
            case "`total_extract_bytes`": {
                return total_extract_bytes;
            }
            case "`download_time`": {
                return download_time;
            }
            default: {
                // An unknown column name throws instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Puts the values of the model into the content values.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, AppDao model) {

        // The id is an int and is written as is, so a model that never had an id set stores 0.
        contentValues.put("`id`", model.getId());

        String refpackge = model.getPackge();
        // A null string stays null and is stored as SQL NULL in the column.
        if (refpackge == null) {
            refpackge = null;
        }

        contentValues.put("`packge`", refpackge);

        String refext = model.getExt();
        if (refext == null) {
            refext = null;
        }

        contentValues.put("`ext`", refext);

        String refdownloadUrl = model.getDownloadUrl();
        if (refdownloadUrl == null) {
            refdownloadUrl = null;
        }

        contentValues.put("`download_url`", refdownloadUrl);

        contentValues.put("`ver_code`", model.getVerCode());

        String refversion = model.getVersion();
        if (refversion == null) {
            refversion = null;
        }

        contentValues.put("`version`", refversion);

        contentValues.put("`received_bytes`", model.getReceivedBytes());

        contentValues.put("`total_bytes`", model.getTotalBytes());

        contentValues.put("`extract_bytes`", model.getExtractBytes());

        contentValues.put("`total_extract_bytes`", model.getTotalExtractBytes());

        contentValues.put("`download_time`", model.getDownloadTime());
    }


    /**
     * Puts the values of the model into the content values, same as for insert.
     *
     * @param values The content values to fill.
     * @param model  the model
     */
    @Override
    public final void bindToContentValues(ContentValues values, AppDao model) {
        // Updates write the same values as inserts, id included.
        bindToInsertValues(values, model);
    }

    /**
     * Binds the values of a model to a statement
     *
     * @param databaseStatement the statement
     * @param model             the model
     * @param start             starting position in the statement to bind to
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppDao model, int start) {
        // Positions start at 1 and are shifted by start. With start 0, id binds at 1 and
        // download_time at 11; with start 2, they bind at 3 and 13.
        databaseStatement.bindLong(1 + start, model.getId());
        String refpackge = model.getPackge();
        // A null string is bound with bindNull, so the column receives SQL NULL.
        if (refpackge != null) {
            databaseStatement.bindString(2 + start, refpackge);
        } else {
            databaseStatement.bindNull(2 + start);
        }
        String refext = model.getExt();
        if (refext != null) {
            databaseStatement.bindString(3 + start, refext);
        } else {
            databaseStatement.bindNull(3 + start);
        }
        String refdownloadUrl = model.getDownloadUrl();
        if (refdownloadUrl != null) {
            databaseStatement.bindString(4 + start, refdownloadUrl);
        } else {
            databaseStatement.bindNull(4 + start);
        }
        // Numeric fields are bound directly with no null branch, so they always hold a number.
        databaseStatement.bindLong(5 + start, model.getVerCode());
        String refversion = model.getVersion();
        if (refversion != null) {
            databaseStatement.bindString(6 + start, refversion);
        } else {
            databaseStatement.bindNull(6 + start);
        }
        databaseStatement.bindLong(7 + start, model.getReceivedBytes());
        databaseStatement.bindLong(8 + start, model.getTotalBytes());
        databaseStatement.bindLong(9 + start, model.getExtractBytes());
        databaseStatement.bindLong(10 + start, model.getTotalExtractBytes());
        databaseStatement.bindLong(11 + start, model.getDownloadTime());
    }

    /**
     * Binds the values of a model to a statement
     *
     * @param databaseStatement the statement
     * @param model             the model
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, AppDao model) {
        // A statement built for this table alone begins at offset 0.
        bindToInsertStatement(databaseStatement, model, 0);
    }

    /**
     * @return The insert statement query.
     */
    @Override
    public final String getInsertStatementQuery() {
        // The eleven placeholders match the eleven binds in bindToInsertStatement, in the same
        // order.
        return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * @return The non-atomic insert statement compiled.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * @return The query that creates the table.
     */
    @Override
    public final String getCreationQuery() {
        // id is the primary key, so a second row with an existing id conflicts even when packge
        // differs. A repeated (id, packge) pair fails the statement because of ON CONFLICT FAIL.
        return "CREATE TABLE IF NOT EXISTS `app`(`id` INTEGER,`packge` TEXT,`ext` TEXT,`download_url` TEXT,`ver_code` INTEGER,`version` TEXT,`received_bytes` INTEGER,`total_bytes` INTEGER,`extract_bytes` INTEGER,`total_extract_bytes` INTEGER,`download_time` INTEGER, UNIQUE(`id`,`packge`) ON CONFLICT FAIL, PRIMARY KEY(`id`));";
    }

    /**
     * Creates an {@link AppDao} from the cursor.
     *
     * @param cursor     The cursor from a query of {@link AppDao} conditions
     * @param instanceModel The model instance to load the cursor into.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, AppDao instanceModel) {
        // getColumnIndex returns -1 when the cursor lacks the column. A missing or NULL column
        // resets the field to 0 or null, so a reused instance keeps no values from an earlier row.
        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            instanceModel.setId(cursor.getInt(indexid));
        } else {
            instanceModel.setId(0);
        }

        int indexpackge = cursor.getColumnIndex("packge");
        if (indexpackge != -1 && !cursor.isNull(indexpackge)) {
            instanceModel.setPackge(cursor.getString(indexpackge));
        } else {
            instanceModel.setPackge(null);
        }

        int indexext = cursor.getColumnIndex("ext");
        if (indexext != -1 && !cursor.isNull(indexext)) {
            instanceModel.setExt(cursor.getString(indexext));
        } else {
            instanceModel.setExt(null);
        }

        int indexdownloadUrl = cursor.getColumnIndex("download_url");
        if (indexdownloadUrl != -1 && !cursor.isNull(indexdownloadUrl)) {
            instanceModel.setDownloadUrl(cursor.getString(indexdownloadUrl));
        } else {
            instanceModel.setDownloadUrl(null);
        }

        int indexverCode = cursor.getColumnIndex("ver_code");
        if (indexverCode != -1 && !cursor.isNull(indexverCode)) {
            instanceModel.setVerCode(cursor.getInt(indexverCode));
        } else {
            instanceModel.setVerCode(0);
        }

        int indexversion = cursor.getColumnIndex("version");
        if (indexversion != -1 && !cursor.isNull(indexversion)) {
            instanceModel.setVersion(cursor.getString(indexversion));
        } else {
            instanceModel.setVersion(null);
        }

        int indexreceivedBytes = cursor.getColumnIndex("received_bytes");
        if (indexreceivedBytes != -1 && !cursor.isNull(indexreceivedBytes)) {
            instanceModel.setReceivedBytes(cursor.getLong(indexreceivedBytes));
        } else {
            instanceModel.setReceivedBytes(0);
        }

        int indextotalBytes = cursor.getColumnIndex("total_bytes");
        if (indextotalBytes != -1 && !cursor.isNull(indextotalBytes)) {
            instanceModel.setTotalBytes(cursor.getLong(indextotalBytes));
        } else {
            instanceModel.setTotalBytes(0);
        }

        int indexextractBytes = cursor.getColumnIndex("extract_bytes");
        if (indexextractBytes != -1 && !cursor.isNull(indexextractBytes)) {
            instanceModel.setExtractBytes(cursor.getLong(indexextractBytes));
        } else {
            instanceModel.setExtractBytes(0);
        }

        int indextotalExtractBytes = cursor.getColumnIndex("total_extract_bytes");
        if (indextotalExtractBytes != -1 && !cursor.isNull(indextotalExtractBytes)) {
            instanceModel.setTotalExtractBytes(cursor.getLong(indextotalExtractBytes));
        } else {
            instanceModel.setTotalExtractBytes(0);
        }

        int indexdownloadTime = cursor.getColumnIndex("download_time");
        if (indexdownloadTime != -1 && !cursor.isNull(indexdownloadTime)) {
            instanceModel.setDownloadTime(cursor.getLong(indexdownloadTime));
        } else {
            instanceModel.setDownloadTime(0);
        }
    }

    /**
     * Checks whether the model exists in the database.
     *
     * @param model the model to look up.
     * @param databaseWrapper the database related to the model.
     * @return true if the model exists in the DB.
     */
    @Override
    public final boolean exists(AppDao model, DatabaseWrapper databaseWrapper) {
        // Existence is decided by id alone, through the primary condition clause.
        return SQLite.selectCountOf()
        .from(AppDao.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    /**
     * Retrieves the {@link ConditionGroup} of {@link AppDao}
     *
     * @param model The model to retrieve the primary condition group from.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(AppDao model) {
        ConditionGroup clause = ConditionGroup.clause();
                // Only id identifies a row here; packge plays no part in lookups, updates or
                // deletes.
                clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * @return A new instance of the model class associated with this TableOperations
     */
    @Override
    public final AppDao newInstance() {
        return new AppDao();
    }
}
