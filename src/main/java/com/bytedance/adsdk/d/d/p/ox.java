// Part of the Pangle (CSJ) ad SDK's expression engine that the expression package copies: the binary operators.
package com.bytedance.adsdk.d.d.p;

import app.kind.ResultKind;

public enum ox implements ResultKind {
    PLUS("+"),
    MINUS("-"),
    MULTI("*"),
    DIVISION("/"),
    MOD("%"),
    EQ("=="),
    NOT_EQ("!="),
    GT(">"),
    GT_EQ(">="),
    LT("<"),
    LT_EQ("<="),
    DOUBLE_AMP("&&"),
    DOUBLE_BAR("||");

    private final String symbol;

    ox(String symbol) {
        this.symbol = symbol;
    }

    /** The operator as written in an expression. */
    public String dq() {
        return symbol;
    }
}
