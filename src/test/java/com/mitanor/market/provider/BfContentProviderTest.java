package com.mitanor.market.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.mitanor.base.repository.User;
import com.mitanor.market.utils.BfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user reaches tb_user through the provider the manifest declares, one row at a time. */
@RunWith(RobolectricTestRunner.class)
public class BfContentProviderTest {

    private static User user(int id) {
        User user = new User();
        user.setUserId(id);
        return user;
    }

    @Test
    public void savedUserIsTheOnlyRow() {
        BfUtils.saveUserInfoToProvider(user(7));
        BfUtils.saveUserInfoToProvider(user(8));
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse(BfContentProvider.CONTENT_URI), null, null, null, null)) {
            assertEquals(1, rows.getCount());
            assertTrue(rows.moveToFirst());
            assertEquals(8, rows.getInt(rows.getColumnIndexOrThrow("user_id")));
        }
    }

    @Test
    public void insertAnswersTheUriOfTheSavedRow() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri table = Uri.parse(BfContentProvider.CONTENT_URI);
        ContentValues first = new ContentValues();
        first.put("user_id", 7);
        resolver.insert(table, first);
        resolver.delete(table, null, null); // signing out empties tb_user
        ContentValues second = new ContentValues();
        second.put("user_id", 8);
        resolver.insert(table, second);
        ContentValues third = new ContentValues();
        third.put("user_id", 9);
        Uri saved = resolver.insert(table, third);
        try (Cursor rows = resolver.query(table, null, null, null, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals(rows.getLong(rows.getColumnIndexOrThrow("_id")), ContentUris.parseId(saved));
        }
    }
}
