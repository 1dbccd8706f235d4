// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) ModelAdapter/RetrievalAdapter: the per-table SQL and bindings that the app's adapters override, and the operations built on them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** DBFlow 3 shape: the definition is found through FlowManager when first needed. */
    public ModelAdapter() {
    }

    public DatabaseDefinition getDatabaseDefinition() {
        if (databaseDefinition == null) {
            databaseDefinition = FlowManager.getDatabaseForTable(getModelClass());
        }
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    /** The table name, quoted: `name`. */
    public abstract String getTableName();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    /** Reads one row; an adapter overrides this or the Cursor variant. */
    public void loadFromCursor(FlowCursor cursor, T model) {
        loadFromCursor((Cursor) cursor, model);
    }

    public void loadFromCursor(Cursor cursor, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " reads no cursor");
    }

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public IProperty[] getAllColumnProperties() {
        return new IProperty[0];
    }

    public BaseProperty getProperty(String columnName) {
        throw new IllegalArgumentException("Invalid column name passed: " + columnName);
    }

    public TypeConverter getTypeConverter(Class<?> type) {
        return FlowManager.getTypeConverterForClass(type);
    }

    // SQL of the statements. Insert defaults to the all-column (compiled) one; without an update
    // or delete query the saver works from ContentValues and the primary condition.
    public abstract String getCompiledStatementQuery();

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public String getUpdateStatementQuery() {
        return null;
    }

    public String getDeleteStatementQuery() {
        return null;
    }

    // Bindings. Indexes are 1-based; start shifts the insert columns.
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToUpdateStatement(DatabaseStatement statement, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no update statement");
    }

    public void bindToDeleteStatement(DatabaseStatement statement, T model) {
        throw new UnsupportedOperationException(getClass().getName() + " has no delete statement");
    }

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    // Auto-increment key: the column, its value in a model, and where a new row id goes.
    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public boolean hasAutoIncrement(T model) {
        Number id = getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    // Operations on one model.
    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public boolean exists(T model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(getModelClass()).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    public boolean exists(T model) {
        return exists(model, FlowManager.getWritableDatabaseForTable(getModelClass()));
    }

    public boolean save(T model) {
        return getModelSaver().save(model);
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(T model) {
        return getModelSaver().insert(model);
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return getModelSaver().update(model);
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model);
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    /** Loads the stored row with the model's primary key into the model, if there is one. */
    public void load(T model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model))
                .limit(1).query(wrapper);
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }
}
