/*
 * Single-method contract for components that release resources on teardown.
 */
package com.mitanor.market.widget;

public interface Destroyable {
    void onDestroy();
}
