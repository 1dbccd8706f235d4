// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) AutoIncrementModelSaver: a model without an id is inserted without it and gets the one SQLite assigns.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        return insert(model, getModelAdapter().hasAutoIncrement(model), wrapper);
    }
}
