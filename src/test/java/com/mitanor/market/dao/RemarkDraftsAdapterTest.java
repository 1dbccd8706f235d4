package com.mitanor.market.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A remark draft saved as the publish screens save it, then looked up as they look it up (tab, tab id, user). */
@RunWith(RobolectricTestRunner.class)
public class RemarkDraftsAdapterTest {

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication()); // as BaseApp.onCreate does
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void savedDraftIsFoundByTabAndUser() {
        RemarkDraftsDao draft = new RemarkDraftsDao();
        draft.setTab(1);
        draft.setTabId("42");
        draft.setUserId(7);
        draft.setContent("[tag]\ngood");
        draft.setScore(8f);
        draft.setYouZhi(true);
        draft.setTabUserFavNum(3);
        draft.setRemarkId(99); // the remark being edited; the app publish screen looks drafts up by it
        assertTrue(draft.save());
        assertTrue(draft.getId() > 0);

        RemarkDraftsDao found = SQLite.select().from(RemarkDraftsDao.class)
                .where(RemarkDraftsDao_Table.tab.eq(1), RemarkDraftsDao_Table.tabId.eq("42"),
                        RemarkDraftsDao_Table.userId.eq(7L), RemarkDraftsDao_Table.remarkId.eq(99L))
                .querySingle();
        assertNotNull(found);
        assertEquals("[tag]\ngood", found.getContent());
        assertEquals(8f, found.getScore(), 0f);
        assertTrue(found.isYouZhi());
        assertEquals(3, found.getTabUserFavNum());
        assertEquals(99, found.getRemarkId());

        found.setContent("edited");
        assertTrue(found.save()); // an existing id goes down the update path
        assertEquals(1, SQLite.selectCountOf().from(RemarkDraftsDao.class).count());
        assertEquals("edited", SQLite.select().from(RemarkDraftsDao.class)
                .where(RemarkDraftsDao_Table.id.eq(draft.getId())).querySingle().getContent());
    }
}
