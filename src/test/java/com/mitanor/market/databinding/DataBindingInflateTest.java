package com.mitanor.market.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate through DataBindingUtil and the app's mapper into their binding classes, with the views typed. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindingsOfEachShapeInflate() {
        // views found by id
        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        assertTrue(main instanceof ActivityMainBindingImpl);
        assertNotNull(main.vpContent);
        assertEquals(NoScrollViewPager.class, main.vpContent.getClass());

        // included layouts become nested bindings, tagged views are bound too
        ActivityAddAppArchiveBinding archive = DataBindingUtil.inflate(inflater, R.layout.activity_add_app_archive, null, false);
        assertTrue(archive.searchEditText instanceof EditText);
        assertTrue(archive.srlCommonBinding.rvList instanceof RecyclerView);
        assertTrue(archive.srlCommonBinding.srlRefresh instanceof SmartRefreshLayout);
        assertNotNull(archive.appToolbarBinding.toolbar);

        // a bound variable reaches its view
        IncludeAttemtionItemTitleBinding title = DataBindingUtil.inflate(inflater, R.layout.include_attemtion_item_title, null, false);
        AppJson app = new AppJson();
        app.setName("Pocket Racer");
        title.setAppJson(app);
        title.executePendingBindings();
        assertEquals("Pocket Racer", title.tvAppName.getText().toString());
    }
}
