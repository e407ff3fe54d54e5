/*
 * Hosts MineOldFragment for a freshly signed-in account and checks that its name, phone and
 * company fields show that account's data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.account.sell.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MineOldFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheSignedInAccountsNameAndPhone() throws Exception {
        Screens.signIn("oldmine", "13600000021", "Abc12345");
        // companyState is static and is set before host, so the fragment sees it from its first
        // setup; nothing here resets it afterwards.
        ApiEndpoints.companyState = "3";
        FragmentActivity host = Screens.host(MineOldFragment.newInstance());
        assertEquals("oldmine", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13600000021", ((TextView) host.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("示例炼厂乙", ((TextView) host.findViewById(R.id.tv_company)).getText().toString());
    }
}
