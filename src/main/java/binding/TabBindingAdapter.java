package binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabBindingAdapter {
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
     * Each call adds another listener. Listeners added earlier are not removed, so binding again
     * leaves several attached.
     */
    @BindingAdapter(value = {"tabSelectedListener"}, requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
