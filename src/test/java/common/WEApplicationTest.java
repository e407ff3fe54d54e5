/*
 * Checks that the application object starts under Robolectric and that its component hands out an
 * API service able to reach the server the class starts. A second test checks that a screen's
 * title bar shows its title and that its back button finishes it.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.account.sell.mvp.ui.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screens;
import unnamed.AppApiService;

@RunWith(RobolectricTestRunner.class)
public class WEApplicationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void startsAndItsGraphHandsOutAWorkingAppApiService() throws Exception {
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        // The component must hand back this same application instance.
        assertEquals(app, app.getAppComponent().getApplication());
        // The service is taken from the job manager of the graph, not built here, so the call
        // below exercises the graph's own wiring.
        AppApiService api = app.getAppComponent().getJobManager().appApiService;
        JsonObject phone = new JsonObject();
        phone.addProperty("Data", "13700000009");
        // The raw body of the phone check is "true" before any account with this phone signs in
        // and "false" afterwards.
        assertEquals("true", api.verifyCustomPhoneNumRaw(phone).blockingFirst().string());
        Screens.signIn("fred", "13700000009", "Abc12345");
        assertEquals("false", api.verifyCustomPhoneNumRaw(phone).blockingFirst().string());
    }

    @Test
    public void aScreenOpensWithItsTitleBarAndTheBackButtonClosesIt() throws Exception {
        RegisterActivity a = Screens.open(RegisterActivity.class);
        assertEquals("新用户注册", Screens.text(a, "tv_title"));
        // Clicking iv_back on the title bar finishes the screen.
        Screens.click(a, "iv_back");
        assertTrue(a.isFinishing());
    }
}
