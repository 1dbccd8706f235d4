/*
 * Data binding adapters for a TabLayout. A weak-keyed map records, for each TabLayout, a weak
 * reference to the listener it last bound. A later bind uses it to remove that listener before
 * adding the new one, and the map keeps neither the layout nor the listener alive.
 */
package binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TabBindingAdapter {
    /**
     * An entry disappears once its TabLayout is collected. If the listener reference has been
     * cleared, the next bind has nothing to remove and only adds the new listener.
     */
    private static final Map<TabLayout, WeakReference<TabLayout.OnTabSelectedListener>> boundListeners =
            new WeakHashMap<>();
    @BindingAdapter(value = {"initTabAndPage"}, requireAll = false)
    public static void initTabsAndPages(TabLayout tabLayout, boolean isEnable) {
        if (isEnable) {
            int lengthTabs = tabLayout.getTabCount();
            String[] tabTitles = new String[lengthTabs];
            TabLayout.Tab currentTab;
            for (int i = 0; i < lengthTabs; i++) {
                currentTab = tabLayout.getTabAt(i);
                if (currentTab != null && currentTab.getText() != null)
                    tabTitles[i] = currentTab.getText().toString();
            }
        }
    }

    /**
     * Each call replaces the listener added by the previous call for the same TabLayout, so binding
     * again leaves only the latest one attached.
     */
    @BindingAdapter(value = {"tabSelectedListener"}, requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        WeakReference<TabLayout.OnTabSelectedListener> previousRef = boundListeners.get(tabLayout);
        TabLayout.OnTabSelectedListener previous = previousRef != null ? previousRef.get() : null;
        if (previous != null) {
            tabLayout.removeOnTabSelectedListener(previous);
        }
        boundListeners.put(tabLayout, new WeakReference<>(listener));
        tabLayout.addOnTabSelectedListener(listener);
    }
}
