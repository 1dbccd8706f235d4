// Part of the Pangle (CSJ) ad SDK's expression engine that the expression package copies: punctuation of
// calls and ternaries.
package com.bytedance.adsdk.d.d.p;

import app.kind.ResultKind;

public enum p_2 implements ResultKind {
    LEFT_PAREN("("),
    RIGHT_PAREN(")"),
    COMMA(","),
    QUESTION("?"),
    COLON(":");

    private final String symbol;

    p_2(String symbol) {
        this.symbol = symbol;
    }

    /** The mark as written in an expression. */
    public String dq() {
        return symbol;
    }
}
