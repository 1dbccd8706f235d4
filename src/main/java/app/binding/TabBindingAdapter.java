/*
 * Binding adapters for TabLayout. The listener adapter remembers, per tab layout, the listener it
 * last attached, so rebinding swaps listeners instead of piling them up.
 */
package app.binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TabBindingAdapter {
    /**
     * Weak keys let entries vanish once a TabLayout is collected. The weak value keeps this map
     * from holding the listener alive; the tab layout's own registration does that.
     */
    private static final Map<TabLayout, WeakReference<TabLayout.OnTabSelectedListener>> BOUND_LISTENERS = new WeakHashMap<>();

    @BindingAdapter(value = "initTabAndPage", requireAll = false)
    public static void bindInitTabAndPage(TabLayout tabLayout, boolean selected) {
        if (selected) {
            String[] titles = new String[tabLayout.getTabCount()];
            for (int i = 0; i < titles.length; i++) {
                TabLayout.Tab tabItem = tabLayout.getTabAt(i);
                if (tabItem != null && tabItem.getText() != null) {
                    titles[i] = tabItem.getText().toString();
                }
            }
        }
    }

    @BindingAdapter(value = "tabSelectedListener", requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener tabSelectedListener) {
        // Each call removes the listener bound before and adds the current one.
        WeakReference<TabLayout.OnTabSelectedListener> previousRef = BOUND_LISTENERS.get(tabLayout);
        TabLayout.OnTabSelectedListener previous = previousRef != null ? previousRef.get() : null;
        // A null previous means nothing was bound yet or the old listener was already collected,
        // so there is nothing to detach.
        if (previous != null) {
            tabLayout.removeOnTabSelectedListener(previous);
        }
        BOUND_LISTENERS.put(tabLayout, new WeakReference<>(tabSelectedListener));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
