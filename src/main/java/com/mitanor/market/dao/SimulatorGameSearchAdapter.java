/*
 * Maps TopicSearchEntry objects to rows of tb_simulator_game_search, keyed by the keyword text
 * with a time and a num column. The time column holds a Date on the model and a Long in SQLite;
 * the adapter takes a DateConverter from the DatabaseHolder when constructed, and every bind and
 * load step passes time through it. The static timeProperty reaches that same converter lazily by
 * asking FlowManager for the adapter registered for the model class, so it works only once this
 * adapter has been registered. There is no generated column, so every insert binds all three
 * columns and the keyword alone identifies a row.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class SimulatorGameSearchAdapter extends ModelAdapter<TopicSearchEntry> {

    public static final Property<String> keywordProperty = new Property<String>(TopicSearchEntry.class, "keyword");

    /**
     * The getter casts whatever FlowManager returns for the model class to this adapter type, so
     * it relies on TopicSearchEntry being bound to SimulatorGameSearchAdapter.
     */
    public static final TypeConvertedProperty<Long, Date> timeProperty =
            new TypeConvertedProperty<Long, Date>(TopicSearchEntry.class, "time",
                    true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            return SimulatorGameSearchAdapter.getDateConverter((SimulatorGameSearchAdapter) FlowManager.getInstanceAdapter(modelClass));
                        }
                    });

    public static final Property<Integer> numProperty = new Property<Integer>(TopicSearchEntry.class, "num");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {keywordProperty, timeProperty, numProperty};

    /**
     * Shared by every time conversion in this adapter; the constructor's cast expects the holder
     * to have registered a DateConverter for Date.
     */
    public final DateConverter dateConverter;

    public SimulatorGameSearchAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<TopicSearchEntry> getModelClass() {
        return TopicSearchEntry.class;
    }

    @Override
    public final String getTableName() {
        return "`tb_simulator_game_search`";
    }

    /**
     * There is no id short-circuit here: every call runs a count query matching the keyword.
     */
    @Override
    public final boolean exists(TopicSearchEntry model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(TopicSearchEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Three placeholders in column order; a null time binds NULL, otherwise the converter's Long
     * value.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, TopicSearchEntry model, int start) {
        statement.bindStringOrNull(1 + start, model.getKeyword());
        statement.bindNumberOrNull(2 + start, model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        statement.bindLong(3 + start, model.getNum());
    }

    /**
     * The keyword is bound twice, as the SET value at 1 and the WHERE key at 4, so an update
     * rewrites time and num of the row holding that same keyword and leaves the key unchanged.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, TopicSearchEntry model) {
        statement.bindStringOrNull(1, model.getKeyword());
        statement.bindNumberOrNull(2, model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        statement.bindLong(3, model.getNum());
        statement.bindStringOrNull(4, model.getKeyword());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, TopicSearchEntry model) {
        // Rows are deleted by keyword match only.
        statement.bindStringOrNull(1, model.getKeyword());
    }

    /**
     * keyword is written along with the other columns because it is the key itself and no column
     * is generated.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, TopicSearchEntry model) {
        values.put("`keyword`", model.getKeyword());
        values.put("`time`", model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        values.put("`num`", model.getNum());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, TopicSearchEntry model) {
        model.setKeyword(cursor.getStringOrDefault("keyword"));
        // A missing time column (index -1) or a NULL value is still passed through getModelValue
        // as null rather than skipped, so the model always receives whatever the converter yields
        // for null.
        int columnIndex_time = cursor.getColumnIndex("time");
        if (columnIndex_time != -1 && !cursor.isNull(columnIndex_time)) {
            model.setTime(dateConverter.getModelValue(cursor.getLong(columnIndex_time)));
        } else {
            model.setTime(dateConverter.getModelValue(null));
        }
        model.setNum(cursor.getIntOrDefault("num"));
    }

    /**
     * keyword is the sole primary key, so this one equality identifies the row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(TopicSearchEntry model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(keywordProperty.eq(model.getKeyword()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final TopicSearchEntry newInstance() {
        return new TopicSearchEntry();
    }

    // Used by the time column's converter getter to reach the adapter's date converter.
    public static DateConverter getDateConverter(SimulatorGameSearchAdapter adapter) {
        return adapter.dateConverter;
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(keyword) makes a plain insert of a second row with the same keyword fail.
        return "CREATE TABLE IF NOT EXISTS `tb_simulator_game_search`(`keyword` TEXT, `time` INTEGER, `num` INTEGER, PRIMARY KEY(`keyword`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same three placeholders that bindToInsertStatement fills.
        return "INSERT INTO `tb_simulator_game_search`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_simulator_game_search` SET `keyword`=?,`time`=?,`num`=? WHERE `keyword`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_simulator_game_search` WHERE `keyword`=?";
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets a bare or backticked name match the same case; unknown names throw
        // IllegalArgumentException.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`keyword`": {
                return keywordProperty;
            }
            case "`time`": {
                return timeProperty;
            }
            case "`num`": {
                return numProperty;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
