package com.mitanor.market.widget;

import java.util.List;

import te.g_2;

// Permission callback that ignores the result
public class EmptyPermissionCallback implements g_2 {
    /**
     * Used where request() needs a non-null callback but no follow-up.
     */
    @Override
    public void a(List<String> permissions, boolean all) {

    }

    @Override
    public void b(List<String> permissions, boolean never) {

    }
}
