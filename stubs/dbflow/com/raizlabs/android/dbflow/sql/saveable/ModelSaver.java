// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) ModelSaver: save/insert/update/delete of one model through its ModelAdapter's SQL.
package com.raizlabs.android.dbflow.sql.saveable;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class ModelSaver<T> {
    public static final int INSERT_FAILED = -1;

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return FlowManager.getWritableDatabaseForTable(modelAdapter.getModelClass());
    }

    public boolean save(T model) {
        return save(model, getWritableDatabase());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            exists = insert(model, wrapper) > INSERT_FAILED;
        }
        return exists;
    }

    public boolean update(T model) {
        return update(model, getWritableDatabase());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        String query = modelAdapter.getUpdateStatementQuery();
        if (query != null) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                modelAdapter.bindToUpdateStatement(statement, model);
                return statement.executeUpdateDelete() != 0;
            } finally {
                statement.close();
            }
        }
        ContentValues values = new ContentValues();
        modelAdapter.bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        String where = modelAdapter.getPrimaryConditionClause(model).getQuery(args);
        return wrapper.updateWithOnConflict(modelAdapter.getTableName(), values, where,
                DatabaseWrapper.toStringArgs(args), SQLiteDatabase.CONFLICT_ABORT) != 0;
    }

    public long insert(T model) {
        return insert(model, getWritableDatabase());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return insert(model, false, wrapper);
    }

    /**
     * Inserts with the insert query bound by bindToInsertStatement, or with all columns (the
     * compiled query, bound by bindToStatement), then stores the new row id in the model.
     */
    protected long insert(T model, boolean allColumns, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(allColumns
                ? modelAdapter.getCompiledStatementQuery() : modelAdapter.getInsertStatementQuery());
        long id;
        try {
            if (allColumns) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
            id = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (id > INSERT_FAILED) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean delete(T model) {
        return delete(model, getWritableDatabase());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        boolean success;
        String query = modelAdapter.getDeleteStatementQuery();
        if (query != null) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                modelAdapter.bindToDeleteStatement(statement, model);
                success = statement.executeUpdateDelete() != 0;
            } finally {
                statement.close();
            }
        } else {
            success = SQLite.delete(modelAdapter.getModelClass())
                    .where(modelAdapter.getPrimaryConditionClause(model))
                    .executeUpdateDelete(wrapper) != 0;
        }
        modelAdapter.updateAutoIncrement(model, 0);
        return success;
    }
}
