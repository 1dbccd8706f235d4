package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A page that needs a user opens the declared login page when none is stored, and goes on when one is. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void loginGateOpensLoginPageOnlyWithoutUser() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.getInstance().putString("userInfo", "");
        assertFalse(LoginHelper.checkLogin(page));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.mitanor.market.ui.activity.login.LoginActivity", opened.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(opened, 0));

        SpUtils.getInstance().putString("userInfo", "{\"user_id\":7}");
        assertTrue(LoginHelper.checkLogin(page));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
