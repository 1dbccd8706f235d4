// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) SQLiteType.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType { INTEGER, REAL, TEXT, BLOB }
