/*
 * Maps SearchHistory objects to rows of `tb_mini_game_search`, keyed by keyword. The time field is
 * stored as INTEGER through a DateConverter that the constructor takes from the DatabaseHolder.
 * timeProperty reaches that converter only through the adapter instance registered with
 * FlowManager, so the property can convert dates only once this adapter is registered. The bind
 * methods fill insert, update and delete placeholders in column order, keyword, time, num.
 * loadFromCursor reverses that mapping.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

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

public final class SearchHistoryAdapter extends ModelAdapter<SearchHistory> {
    public static final Property<String> keywordProperty = new Property<>(SearchHistory.class, "keyword");

    /**
     * The getter is asked for a converter on demand; the true flag has the property convert Date
     * values to their database form when they are used in conditions.
     */
    public static final TypeConvertedProperty<Long,Date> timeProperty = new TypeConvertedProperty<Long,Date>(SearchHistory.class, "time", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> modelClass) {
                            // dateConverter is an instance field, so the static property has to
                            // look up the registered adapter instance; the cast assumes that
                            // instance is a SearchHistoryAdapter.
                            return getDateConverter((SearchHistoryAdapter) FlowManager.getInstanceAdapter(modelClass));
                        }
            });

    public static final Property<Integer> numProperty = new Property<>(SearchHistory.class, "num");

    public static final IProperty[] allColumnProperties = new IProperty[]{keywordProperty,timeProperty,numProperty};
    /**
     * Set once in the constructor and used by every bind and load method for the time column.
     */
    public final DateConverter dateConverter;

    public static DateConverter getDateConverter(SearchHistoryAdapter adapter) {
        return adapter.dateConverter;
    }

    public SearchHistoryAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be a DateConverter, or this cast throws and the
        // adapter cannot be built.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull SearchHistory model, int i) {
        statement.bindStringOrNull(1 + i, model.getKeyword());
        // A null time is bound as SQL NULL; otherwise the converter turns the Date into the Long
        // stored in the INTEGER column.
        statement.bindNumberOrNull(2 + i, model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        statement.bindLong(3 + i, model.getNum());
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull SearchHistory model) {
        // A null keyword binds NULL, and since `keyword`=NULL is never true in SQL, such a delete
        // removes no row.
        statement.bindStringOrNull(1, model.getKeyword());
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull SearchHistory model) {
        // Placeholders 1 and 4 both come from the current keyword, so the update finds the row by
        // the keyword the model holds now; one whose keyword changed after loading updates the row
        // for the new keyword, if there is one.
        statement.bindStringOrNull(1, model.getKeyword());
        statement.bindNumberOrNull(2, model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        statement.bindLong(3, model.getNum());
        statement.bindStringOrNull(4, model.getKeyword());
    }

    @Override
    public final void bindToInsertValues(@NonNull ContentValues contentValues, @NonNull SearchHistory model) {
        contentValues.put("`keyword`", model.getKeyword());
        contentValues.put("`time`", model.getTime() != null ? dateConverter.getDBValue(model.getTime()) : null);
        contentValues.put("`num`", model.getNum());
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull SearchHistory model) {
        model.setKeyword(cursor.getStringOrDefault("keyword"));
        // An index of -1 means the query did not select the time column.
        int index_time = cursor.getColumnIndex("time");
        if(index_time != -1 && !cursor.isNull(index_time)) {
            model.setTime(dateConverter.getModelValue(cursor.getLong(index_time)));
        } else {
            // An absent or NULL time resets the model's time to null rather than leaving its
            // previous value in place.
            model.setTime(dateConverter.getModelValue(null));
        }
        // An absent or NULL num yields 0.
        model.setNum(cursor.getIntOrDefault("num"));
    }

    @Override
    public final SearchHistory newInstance() {
        return new SearchHistory();
    }

    @NonNull
    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final Class<SearchHistory> getModelClass() {
        return SearchHistory.class;
    }

    @NonNull
    @Override
    public final Property getProperty(String name) {
        // Quoting first lets bare and backquoted names select the same property; unknown names
        // throw.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`time`":
                return timeProperty;
            case "`keyword`":
                return keywordProperty;
            case "`num`":
                return numProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchHistory model) {
        final OperatorGroup clause = OperatorGroup.clause();
        // Only the keyword identifies a row; time and num play no part in matching.
        clause.and(keywordProperty.eq(model.getKeyword()));
        return clause;
    }

    @Override
    public final boolean exists(@NonNull SearchHistory model, @NonNull DatabaseWrapper databaseWrapper) {
        // A count query under the keyword clause; true when a row with this keyword is already
        // stored.
        return SQLite.selectCountOf()
        .from(SearchHistory.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @NonNull
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_mini_game_search`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @NonNull
    @Override
    public final String getCreationQuery() {
        // Because keyword is the primary key, writing a keyword that is already stored must go
        // through update, not insert.
        return "CREATE TABLE IF NOT EXISTS `tb_mini_game_search`(`keyword` TEXT, `time` INTEGER, `num` INTEGER, PRIMARY KEY(`keyword`))";
    }

    @NonNull
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_mini_game_search` WHERE `keyword`=?";
    }

    @NonNull
    @Override
    public final String getTableName() {
        return "`tb_mini_game_search`";
    }

    @NonNull
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_mini_game_search` SET `keyword`=?,`time`=?,`num`=? WHERE `keyword`=?";
    }
}
