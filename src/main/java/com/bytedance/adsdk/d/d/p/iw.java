// Part of the Pangle (CSJ) ad SDK's expression engine that the expression package copies: kinds of value nodes.
package com.bytedance.adsdk.d.d.p;

import app.kind.ResultKind;

public enum iw implements ResultKind {
    CONSTANT,
    NUMBER,
    STRING,
    VARIABLE,
    OPERATOR_RESULT
}
