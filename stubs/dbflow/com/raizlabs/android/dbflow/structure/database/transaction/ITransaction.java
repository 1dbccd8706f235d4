// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) ITransaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {
    void execute(DatabaseWrapper databaseWrapper);
}
