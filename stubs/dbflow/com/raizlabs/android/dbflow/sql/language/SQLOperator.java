// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) SQLOperator: a condition that writes SQL with ? and its bind values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
