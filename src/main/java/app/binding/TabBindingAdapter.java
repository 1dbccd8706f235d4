package app.binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabBindingAdapter {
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
        // Each call adds a listener and removes none, so binding again registers the listener
        // again.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
