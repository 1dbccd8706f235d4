/*
 * Maps RecentEmojiEntity objects to the search_history table for DBFlow, with the keyword column
 * as primary key. The entity's tag field is stored in keyword and resId in num. Its Date time
 * field is stored as a Long through a DateConverter taken from the database holder at
 * construction. Every bind method and the cursor loader convert through that one converter
 * instance, and timeProperty reaches it by looking up the registered adapter. Updates and deletes
 * find the row by tag.
 */
package com.mitanor.market.dao;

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

import android.content.ContentValues;

import java.util.Date;

public final class SearchHistoryAdapter2 extends ModelAdapter<RecentEmojiEntity> {
    public static final Property<String> keywordProperty = new Property<>(com.mitanor.market.dao.RecentEmojiEntity.class, "keyword");
    /**
     * The converter getter fetches the adapter registered for the model class through FlowManager
     * and casts it to this class. Queries built on timeProperty therefore convert Date arguments
     * with the same DateConverter as the bind methods, and the cast requires the registered
     * adapter to be this class.
     */
    public static final TypeConvertedProperty<Long, Date> timeProperty = new TypeConvertedProperty<>(com.mitanor.market.dao.RecentEmojiEntity.class, "time",
            true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return getDateConverter((SearchHistoryAdapter2) FlowManager.getInstanceAdapter(modelClass));
        }
    });
    public static final Property<Integer> numProperty = new Property<>(com.mitanor.market.dao.RecentEmojiEntity.class, "num");
    public static final IProperty[] allColumnProperties = {keywordProperty,timeProperty,numProperty};
    /**
     * Taken from the holder's registered converter for Date; the cast requires that converter to
     * be a DateConverter.
     */
    public final DateConverter dateConverter;

    public SearchHistoryAdapter2(DatabaseHolder holder, DatabaseDefinition databaseDefinition) { 
        super(databaseDefinition);
        dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    }

    /**
     * Static accessor through which the anonymous getter in timeProperty's initializer reaches an
     * adapter instance's converter.
     */
    public static DateConverter getDateConverter(SearchHistoryAdapter2 adapter) {
        return adapter.dateConverter;
    }

    /**
     * With start 0 this fills the three placeholders of getCompiledStatementQuery. A null time
     * binds SQL NULL instead of being passed to the converter.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement sqLiteStatement, com.mitanor.market.dao.RecentEmojiEntity model, int start) {
        sqLiteStatement.bindStringOrNull(1 + start, model.tag);
        Long dbTime = null;
        dbTime = model.time != null ? dateConverter.getDBValue(model.time) : null;
        sqLiteStatement.bindNumberOrNull(2 + start, dbTime);
        sqLiteStatement.bindLong(3 + start, model.resId);
    }
    @Override
    public void bindToDeleteStatement(DatabaseStatement sqLiteStatement, com.mitanor.market.dao.RecentEmojiEntity model) {
        // Binds only tag, because keyword is the sole key column in the delete query's WHERE
        // clause.
        sqLiteStatement.bindStringOrNull(1, model.tag);
    }
    /**
     * Four parameters: keyword, time and num for the SET list, then tag again for WHERE keyword.
     * Because both take the same tag, an update rewrites time and num on the existing row and
     * cannot move the row to a new key.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement sqLiteStatement, com.mitanor.market.dao.RecentEmojiEntity model) {
        sqLiteStatement.bindStringOrNull(1, model.tag);
        Long dbTime = model.time != null ? dateConverter.getDBValue(model.time) : null;
        sqLiteStatement.bindNumberOrNull(2, dbTime);
        sqLiteStatement.bindLong(3, model.resId);
        sqLiteStatement.bindStringOrNull(4, model.tag);
    }
    @Override
    public void bindToInsertValues(ContentValues contentValues, com.mitanor.market.dao.RecentEmojiEntity model) {
        contentValues.put("`keyword`", model.tag);
        Long dbTime = null;
        dbTime = model.time != null ? dateConverter.getDBValue(model.time) : null;
        contentValues.put("`time`", dbTime);
        contentValues.put("`num`", model.resId);
    }
    /**
     * Has no guard before the lookup, so every call runs a COUNT query that matches keyword
     * against the model's tag.
     */
    @Override
    public boolean exists(com.mitanor.market.dao.RecentEmojiEntity model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
        .from(com.mitanor.market.dao.RecentEmojiEntity.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }
    @Override
    public OperatorGroup getPrimaryConditionClause(com.mitanor.market.dao.RecentEmojiEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(keywordProperty.eq(model.tag));
        return clause;
    }
    /**
     * Reads time by index. getColumnIndex returns -1 when the column is absent, and in that case
     * or on a NULL value the converter gets null instead of a long.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, com.mitanor.market.dao.RecentEmojiEntity model) {
        model.tag = cursor.getStringOrDefault("keyword");
        int index_time = cursor.getColumnIndex("time");
        if (index_time != -1 && !cursor.isNull(index_time)) {
            model.time = dateConverter.getModelValue(cursor.getLong(index_time));
        } else {
            model.time = dateConverter.getModelValue(null);
        }
        model.resId = cursor.getIntOrDefault("num");
    }
    /**
     * Accepts quoted or unquoted names; for example, "num" becomes "`num`" and returns
     * numProperty, while unknown names throw IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        return (Property)(switch (quoted) {
            case "`time`" -> timeProperty;
            case "`keyword`" -> keywordProperty;
            case "`num`" -> numProperty;
            default -> throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        });
    }
    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }
    @Override
    public final Class<com.mitanor.market.dao.RecentEmojiEntity> getModelClass() {
        return com.mitanor.market.dao.RecentEmojiEntity.class;
    }
    @Override
    public com.mitanor.market.dao.RecentEmojiEntity newInstance() {
        return new com.mitanor.market.dao.RecentEmojiEntity();
    }
    @Override
    public String getCreationQuery() {
        // keyword is the only key, so inserting a tag that is already stored conflicts with the
        // primary key; an existing row must go through the update path instead.
        return "CREATE TABLE IF NOT EXISTS `search_history`(`keyword` TEXT, `time` INTEGER, `num` INTEGER, PRIMARY KEY(`keyword`))";
    }
    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `search_history`(`keyword`,`time`,`num`) VALUES (?,?,?)";
    }
    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `search_history` WHERE `keyword`=?";
    }
    @Override
    public String getUpdateStatementQuery() {
        // The four placeholders match bindToUpdateStatement in order, with the last one selecting
        // the row by its keyword.
        return "UPDATE `search_history` SET `keyword`=?,`time`=?,`num`=? WHERE `keyword`=?";
    }

    @Override
    public String getTableName() {
        return "`search_history`";
    }
}
