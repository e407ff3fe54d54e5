/*
 * Runs the download service under Robolectric against the local test server that is started once
 * for the class and checks three results. A page's app-file link is saved under the external
 * cache. The download flag is cleared. An install intent is started. Before each test,
 * FileProvider's static folder cache is emptied so that the file URI the service builds resolves
 * against this test's application.
 */
package com.account.sell.mvp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.server;

import android.content.Intent;

import androidx.core.content.FileProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipFile;

import start.Screens;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WebviewDownLoadServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** FileProvider keeps the folders of the first app it served in a static cache; each test's app has folders of its own. */
    @Before
    public void forgetTheFoldersOfEarlierTests() throws Exception {
        // The field is private and static, so setAccessible is needed before get(null) can read
        // the map; if the field were absent, getDeclaredField would throw NoSuchFieldException and
        // every test would fail here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadsTheAppFileOfAPageAndOpensTheInstaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewDownLoadService.class)
                .putExtra("url", server.baseUrl() + "api/front/app/download/sell_2.0.apk");
        // create() runs onCreate, and onHandleIntent is then called directly on the test thread;
        // Screens.settle lets any queued work finish before the file is read.
        WebviewDownLoadService service = Robolectric.buildIntentService(WebviewDownLoadService.class, intent).create().get();
        service.onHandleIntent(intent);
        Screens.settle();
        // The expected name is the last segment of the URL, sell_2.0.apk, under WebDownload.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "WebDownload/sell_2.0.apk");
        // The saved file is opened as a zip whose version.txt names the requested file, which
        // proves its bytes came from this URL.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("file=sell_2.0.apk"));
        }
        // The default passed is true, so reading false means the service stored false rather than
        // the key being absent.
        assertEquals(false, SpUtils.get(service, "yhm_register", "yhm_downling", true));
        Intent install = Screens.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package-archive type is what marks the view intent as an install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
