/*
 * Supplies a View that may be null to code that asks for one.
 */
package view.cache

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
