// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir): the state in which the target content itself is shown.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
