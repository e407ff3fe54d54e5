package common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class WEApplicationTest {

    @Test
    public void startsAndBuildsItsGraph() {
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getAppComponent().getJobManager().appApiService);
        assertEquals(app, app.getAppComponent().getApplication());
    }
}
