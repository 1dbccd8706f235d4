package com.mitanor.market.mvp.impl.presenter;

import static org.junit.Assert.assertEquals;

import com.mitanor.market.mvp.iface.view.ISearchTabView;
import com.mitanor.market.storage.db.SearchHistoryDao;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The search screen's history: saved through SearchTabPresenter into the DBFlow database, listed newest first. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabPresenterTest {

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication()); // as BaseApp.onCreate does
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void storedKeywordsAreListedNewestFirst() throws Exception {
        SearchTabPresenter presenter = new SearchTabPresenter();
        presenter.storeKeyword("alpha");
        Thread.sleep(5);
        presenter.storeKeyword("beta");
        Thread.sleep(5);
        presenter.storeKeyword("alpha");

        final List<SearchHistoryDao> shown = new ArrayList<>();
        ISearchTabView view = new ISearchTabView() {
            @Override
            public void setHistoryKeywords(List<SearchHistoryDao> keywords) {
                shown.addAll(keywords);
            }

            @Override
            public void onHttpError(Throwable t) {
            }
        };
        presenter.attachView(view);
        presenter.loadHistoryKeywords();

        assertEquals(2, shown.size());
        assertEquals("alpha", shown.get(0).keyword);
        assertEquals(2, shown.get(0).num);
        assertEquals("beta", shown.get(1).keyword);
        assertEquals(1, shown.get(1).num);
    }
}
