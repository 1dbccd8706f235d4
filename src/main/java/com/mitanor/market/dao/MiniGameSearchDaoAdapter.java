/*
 * Maps MiniGameSearchDao objects to the tb_mini_game_search table for DBFlow. keyword is the
 * primary key, and every query that targets one row (exists, update, delete) matches on it. The
 * Date field is stored as an INTEGER. The constructor takes a DateConverter from the
 * DatabaseHolder, and the bind methods and loadFromCursor use it to convert in both directions.
 * The TIME property does not hold the converter itself: it looks up the registered adapter
 * instance through FlowManager when one is needed.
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

public final class MiniGameSearchDaoAdapter extends ModelAdapter<MiniGameSearchDao> {
    public static final Property<String> KEYWORD = new Property<>(MiniGameSearchDao.class, "keyword");

    /**
     * The converter getter defers the lookup until a query needs it, then reads dateConverter from
     * the adapter instance FlowManager has registered for the model class.
     */
    public static final TypeConvertedProperty<Long, Date> TIME = new TypeConvertedProperty<>(
            MiniGameSearchDao.class, "time",
            true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            // The cast requires FlowManager to return this adapter type for cls. Any other adapter
            // would throw ClassCastException here.
            return getDateConverter((MiniGameSearchDaoAdapter) FlowManager.getInstanceAdapter(cls));
        }
    });

    public static final Property<Integer> NUM = new Property<>(MiniGameSearchDao.class, "num");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{KEYWORD, TIME, NUM};

    /**
     * Set once in the constructor and shared by every bind and load method below to turn Date into
     * Long and back.
     */
    public final DateConverter dateConverter;

    public MiniGameSearchDaoAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registered a DateConverter for Date. A different converter
        // type would fail when the adapter is built.
        this.dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * Static so the anonymous getter in the TIME initializer can reach an instance's converter.
     */
    public static DateConverter getDateConverter(MiniGameSearchDaoAdapter miniGameSearchDaoAdapter) {
        return miniGameSearchDaoAdapter.dateConverter;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MiniGameSearchDao MiniGameSearchDao) {
        // The keyword fills the only placeholder in getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, MiniGameSearchDao.getKeyword());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, MiniGameSearchDao MiniGameSearchDao, int i) {
        databaseStatement.bindStringOrNull(1 + i, MiniGameSearchDao.getKeyword());
        // A null time binds SQL NULL. Otherwise the converter turns the Date into its stored
        // number.
        databaseStatement.bindNumberOrNull(2 + i, MiniGameSearchDao.getTime() != null ? this.dateConverter.getDBValue(MiniGameSearchDao.getTime()) : null);
        databaseStatement.bindLong(3 + i, (long) MiniGameSearchDao.getNum());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MiniGameSearchDao MiniGameSearchDao) {
        contentValues.put("`keyword`", MiniGameSearchDao.getKeyword() != null ? MiniGameSearchDao.getKeyword() : null);
        contentValues.put("`time`", MiniGameSearchDao.getTime() != null ? this.dateConverter.getDBValue(MiniGameSearchDao.getTime()) : null);
        // num is a primitive, so it is always written. An unset count is stored as 0.
        contentValues.put("`num`", Integer.valueOf(MiniGameSearchDao.getNum()));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MiniGameSearchDao MiniGameSearchDao) {
        databaseStatement.bindStringOrNull(1, MiniGameSearchDao.getKeyword());
        databaseStatement.bindNumberOrNull(2, MiniGameSearchDao.getTime() != null ? this.dateConverter.getDBValue(MiniGameSearchDao.getTime()) : null);
        databaseStatement.bindLong(3, (long) MiniGameSearchDao.getNum());
        databaseStatement.bindStringOrNull(4, MiniGameSearchDao.getKeyword());
    }

    @Override
    public final boolean exists(MiniGameSearchDao MiniGameSearchDao, DatabaseWrapper databaseWrapper) {
        // There is no key guard here, unlike an id-based check, so every call runs a count query
        // matching the keyword.
        return SQLite.selectCountOf().from(MiniGameSearchDao.class).where(getPrimaryConditionClause(MiniGameSearchDao)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MiniGameSearchDao MiniGameSearchDao) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(KEYWORD.eq(MiniGameSearchDao.getKeyword()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<MiniGameSearchDao> getModelClass() {
        return MiniGameSearchDao.class;
    }

    /**
     * quoteIfNeeded adds backticks, so bare and quoted column names both match. Names from other
     * tables throw.
     */
    @Override
    public final Property getProperty(String columnName) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoteIfNeeded) {
            case "`time`":
                return TIME;
            case "`keyword`":
                return KEYWORD;
            case "`num`":
                return NUM;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MiniGameSearchDao MiniGameSearchDao) {
        MiniGameSearchDao.setKeyword(flowCursor.getStringOrDefault("keyword"));
        // time is read by index. A missing column (-1) or NULL passes null to the converter, and
        // otherwise the stored long is converted back to a Date.
        int columnIndex = flowCursor.getColumnIndex("time");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            MiniGameSearchDao.setTime(this.dateConverter.getModelValue((Long) null));
        } else {
            MiniGameSearchDao.setTime(this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(columnIndex))));
        }
        MiniGameSearchDao.setNum(flowCursor.getIntOrDefault("num"));
    }

    @Override
    public final MiniGameSearchDao newInstance() {
        return new MiniGameSearchDao();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_mini_game_search`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Declaring keyword as the primary key limits the table to one row per keyword.
        return "CREATE TABLE IF NOT EXISTS `tb_mini_game_search`(`keyword` TEXT, `time` INTEGER, `num` INTEGER, PRIMARY KEY(`keyword`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_mini_game_search` WHERE `keyword`=?";
    }

    @Override
    public final String getTableName() {
        return "`tb_mini_game_search`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE keyword is bound from the same model value as the SET keyword (positions 1 and
        // 4).
        return "UPDATE `tb_mini_game_search` SET `keyword`=?,`time`=?,`num`=? WHERE `keyword`=?";
    }
}
