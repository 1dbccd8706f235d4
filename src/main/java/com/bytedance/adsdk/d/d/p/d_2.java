// Part of the Pangle (CSJ) ad SDK's expression engine that the expression package copies: the function-call node kind.
package com.bytedance.adsdk.d.d.p;

import app.kind.ResultKind;

public enum d_2 implements ResultKind {
    METHOD
}
