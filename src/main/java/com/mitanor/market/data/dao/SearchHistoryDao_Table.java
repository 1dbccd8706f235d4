/*
 * Maps SearchHistoryDao objects to and from rows of the search_history table for DBFlow. The
 * static column properties let queries name keyword, time and num. The Date field goes through a
 * DateConverter that the constructor fetches from the DatabaseHolder, and the static time property
 * reaches that same converter by looking up this adapter through FlowManager. Writes bind the
 * three columns in a fixed order that matches the INSERT text, and reads fill a model from a
 * cursor by column name. Rows are identified by keyword alone, so exists and primary-key lookups
 * compare only that column.
 */
package com.mitanor.market.data.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class SearchHistoryDao_Table extends ModelAdapter<SearchHistoryDao> {
    public static final Property<String> keyword = new Property<>(SearchHistoryDao.class, "keyword");

    /**
     * The converter is not held statically: the getter below asks FlowManager for the registered
     * adapter instance and returns its field, so it works only once that adapter has been built.
     */
    public static final TypeConvertedProperty<Long, Date> time = new TypeConvertedProperty<>(SearchHistoryDao.class, "time", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    SearchHistoryDao_Table adapter = (SearchHistoryDao_Table) FlowManager.getInstanceAdapter(modelClass);
                    return adapter.global_typeConverterDateConverter;
                }
            });

    public static final IntProperty num = new IntProperty(SearchHistoryDao.class, "num");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{keyword, time, num};

    /**
     * Set once in the constructor and shared by the time property, every bind of time and every
     * load of time.
     */
    private final DateConverter global_typeConverterDateConverter;

    public SearchHistoryDao_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder returns its registered converter for Date, which is cast to DateConverter; if
        // the registration is a different converter type, the cast fails here at construction.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<SearchHistoryDao> getModelClass() {
        return SearchHistoryDao.class;
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Names are quoted first, so both keyword and `keyword` reach the back-quoted cases; any
        // other name, such as count, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`keyword`": {
                return keyword;
            }
            case "`time`": {
                return time;
            }
            case "`num`": {
                return num;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SearchHistoryDao model) {
        // A null keyword or time is stored as SQL NULL. num is a primitive, so it is always
        // written, 0 included.
        values.put("`keyword`", model.keyword != null ? model.keyword : null);
        // The Date becomes a Long through the shared converter, and that Long is the value stored
        // in the time column.
        Long dbValue = model.time != null ? global_typeConverterDateConverter.getDBValue(model.time) : null;
        values.put("`time`", dbValue != null ? dbValue : null);
        values.put("`num`", model.num);
    }

    @Override
    public final void bindToContentValues(ContentValues values, SearchHistoryDao model) {
        // Inserts and updates use the same three columns, so both take their content values from
        // one method.
        bindToInsertValues(values, model);
    }

    /**
     * start shifts all three indexes. With start 0 the positions are 1, 2 and 3, matching the ?
     * placeholders of the INSERT query in keyword, time, num order.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchHistoryDao model, int start) {
        if (model.keyword != null) {
            statement.bindString(1 + start, model.keyword);
        } else {
            statement.bindNull(1 + start);
        }
        Long dbValue = model.time != null ? global_typeConverterDateConverter.getDBValue(model.time) : null;
        if (dbValue != null) {
            statement.bindLong(2 + start, dbValue);
        } else {
            statement.bindNull(2 + start);
        }
        statement.bindLong(3 + start, model.num);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchHistoryDao model) {
        // An offset of 0 lines the bindings up with the compiled INSERT statement's placeholders.
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, SearchHistoryDao model) {
        // Columns are looked up by name, so a cursor that lacks a column still loads. A missing or
        // NULL column resets the field, so a reused model never keeps an old value.
        int index_keyword = cursor.getColumnIndex("keyword");
        if (index_keyword != -1 && !cursor.isNull(index_keyword)) {
            model.keyword = cursor.getString(index_keyword);
        } else {
            model.keyword = null;
        }
        int index_time = cursor.getColumnIndex("time");
        if (index_time != -1 && !cursor.isNull(index_time)) {
            model.time = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_time));
        } else {
            // A missing time is handed to the converter as null rather than assigned directly, so
            // the converter decides the resulting Date.
            model.time = global_typeConverterDateConverter.getModelValue(null);
        }
        int index_num = cursor.getColumnIndex("num");
        if (index_num != -1 && !cursor.isNull(index_num)) {
            model.num = cursor.getInt(index_num);
        } else {
            // num cannot hold null, so an absent or NULL value becomes 0.
            model.num = 0;
        }
    }

    @Override
    public final boolean exists(SearchHistoryDao model, DatabaseWrapper wrapper) {
        // Counts the rows whose keyword equals the model's keyword; any match makes this true.
        return SQLite.selectCountOf()
                .from(SearchHistoryDao.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(SearchHistoryDao model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only keyword forms the key, matching PRIMARY KEY(`keyword`) in the creation query, so
        // two models with the same keyword refer to one row.
        clause.and(keyword.eq(model.keyword));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `search_history`(`keyword` TEXT,`time` TEXT,`num` INTEGER, PRIMARY KEY(`keyword`));";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `search_history`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as the insert query. The statement bindings above fill its three placeholders
        // in keyword, time, num order.
        return "INSERT INTO `search_history`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`search_history`";
    }

    @Override
    public final SearchHistoryDao newInstance() {
        return new SearchHistoryDao();
    }
}
