/*
 * Maps SearchHistoryDao objects to the SQLite table tb_community_topic_search for DBFlow, which
 * calls these methods to build and run insert, update, delete, existence and load statements. The
 * table has three columns, keyword as primary key, time and num, and each bind method must fill
 * placeholders in the order of its matching SQL string. time is a Date in the model and a Long in
 * the table, converted both ways by the DateConverter taken from the DatabaseHolder at
 * construction. num maps to the model's count accessors.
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

public final class TopicSearchAdapter extends ModelAdapter<SearchHistoryDao> {
    public static final Property<String> KEYWORD_PROPERTY = new Property<String>(SearchHistoryDao.class, "keyword");
    /**
     * Finds its converter lazily: asks FlowManager for the adapter registered for the model class,
     * casts it to this adapter type and reads its dateConverter.
     */
    public static final TypeConvertedProperty<Long, Date> TIME_PROPERTY = new TypeConvertedProperty<>(SearchHistoryDao.class, "time", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            return TopicSearchAdapter.getDateConverter((TopicSearchAdapter) FlowManager.getInstanceAdapter(cls));
        }
    });
    public static final Property<Integer> NUM_PROPERTY = new Property<Integer>(SearchHistoryDao.class, "num");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {KEYWORD_PROPERTY, TIME_PROPERTY, NUM_PROPERTY};

    public final DateConverter dateConverter;

    public static DateConverter getDateConverter(TopicSearchAdapter adapter) {
        return adapter.dateConverter;
    }

    public TopicSearchAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Fetched once from the holder's converter for Date; the cast requires that converter to
        // be a DateConverter.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
                                            SearchHistoryDao topicSearchEntry, int i) {
        // Placeholders shift by i, so with i = 0 keyword, time and num fill 1, 2 and 3 of the
        // insert query. A null time binds SQL NULL without calling the converter.
        sqLiteStatement.bindStringOrNull(1 + i, topicSearchEntry.getKeyword());
        sqLiteStatement.bindNumberOrNull(2 + i, topicSearchEntry.getTime() != null ? dateConverter.getDBValue(
                topicSearchEntry.getTime()) : null);
        sqLiteStatement.bindLong(3 + i, topicSearchEntry.getCount());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
                                            SearchHistoryDao topicSearchEntry) {
        sqLiteStatement.bindStringOrNull(1, topicSearchEntry.getKeyword());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
                                            SearchHistoryDao topicSearchEntry) {
        sqLiteStatement.bindStringOrNull(1, topicSearchEntry.getKeyword());
        sqLiteStatement.bindNumberOrNull(2, topicSearchEntry.getTime() != null ? dateConverter.getDBValue(
                topicSearchEntry.getTime()) : null);
        sqLiteStatement.bindLong(3, topicSearchEntry.getCount());
        // The fourth placeholder is the WHERE keyword, bound from the same getKeyword as the SET
        // value, so an update can change time and num but never a row's keyword.
        sqLiteStatement.bindStringOrNull(4, topicSearchEntry.getKeyword());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues,
                                         SearchHistoryDao topicSearchEntry) {
        contentValues.put("`keyword`", topicSearchEntry.getKeyword());
        contentValues.put("`time`", topicSearchEntry.getTime() != null ? dateConverter.getDBValue(
                topicSearchEntry.getTime()) : null);
        contentValues.put("`num`", topicSearchEntry.getCount());
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor,
                                     SearchHistoryDao topicSearchEntry) {
        topicSearchEntry.setKeyword(flowCursor.getStringOrDefault("keyword"));
        // getColumnIndex gives -1 when the cursor lacks the column; that case and a SQL NULL both
        // pass null to the converter.
        int columnIndex = flowCursor.getColumnIndex("time");

        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            topicSearchEntry.setTime(dateConverter.getModelValue(flowCursor.getLong(columnIndex)));
        } else {
            topicSearchEntry.setTime(dateConverter.getModelValue((Long) null));
        }
        topicSearchEntry.setCount(flowCursor.getIntOrDefault("num"));
    }

    @Override
    public final SearchHistoryDao newInstance() {
        return new SearchHistoryDao();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<SearchHistoryDao> getModelClass() {
        return SearchHistoryDao.class;
    }

    @Override
    public final Property getProperty(String columnName) {

        // Quotes a bare name first, so both time and `time` match; any other name throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`time`":
                return TIME_PROPERTY;
            case "`keyword`":
                return KEYWORD_PROPERTY;
            case "`num`":
                return NUM_PROPERTY;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchHistoryDao topicSearchEntry) {
        OperatorGroup clause = OperatorGroup.clause();
        // keyword is the whole primary key, so this clause identifies at most one row.
        clause.and(KEYWORD_PROPERTY.eq(topicSearchEntry.getKeyword()));
        return clause;
    }

    @Override
    public final boolean exists(SearchHistoryDao topicSearchEntry, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(SearchHistoryDao.class).where(getPrimaryConditionClause(
                topicSearchEntry)).hasData(databaseWrapper);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_community_topic_search`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes creation a no-op when the table exists; the keyword primary key
        // makes a second plain insert with the same keyword fail rather than add a row.
        return "CREATE TABLE IF NOT EXISTS `tb_community_topic_search`(`keyword` TEXT, `time` INTEGER, `num` INTEGER, PRIMARY KEY(`keyword`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_community_topic_search` WHERE `keyword`=?";
    }

    @Override
    public final String getTableName() {
        return "`tb_community_topic_search`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_community_topic_search` SET `keyword`=?,`time`=?,`num`=? WHERE `keyword`=?";
    }
}
