// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow:dbflow-core) ConditionGroup, the older name of OperatorGroup.
package com.raizlabs.android.dbflow.sql.language;

public class ConditionGroup extends OperatorGroup {
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    @Override
    public ConditionGroup and(SQLOperator operator) {
        add(" AND ", operator);
        return this;
    }
}
