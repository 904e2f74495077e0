/*
 * Checks that NetworkStatsQuery sums per-bucket history from a NetworkStatsManager whose service
 * is a dynamic proxy, once for each network type code. The proxy serves both the service and the
 * session interface and returns the same two-bucket history, scaled by whether the template
 * matches Wi-Fi.
 */
package app.netstats;

import static org.junit.Assert.*;

import android.app.usage.NetworkStatsManager;
import android.content.pm.ApplicationInfo;
import android.net.*;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatsQueryTest {
    @Test
    public void sumsBucketsPerNetworkType() {
        // Wi-Fi rx 100+200, tx 1+2; mobile rx 10+20
        Object fake = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{INetworkStatsService.class, INetworkStatsSession.class}, (p, m, args) -> {
            // Calls whose names start with open return the proxy itself, so it also acts as the
            // session.
            if (m.getName().startsWith("open")) return p;
            if (!m.getName().startsWith("getHistory")) return null;
            // tx = rx / 100 is integer division: Wi-Fi gets 1, and mobile gets 10 / 100 = 0, so
            // mobile tx totals 0.
            long rx = ((NetworkTemplate) args[0]).getMatchRule() == NetworkTemplate.MATCH_WIFI ? 100 : 10, tx = rx / 100;
            return new NetworkStatsHistory.Builder(1000, 2).addEntry(new NetworkStatsHistory.Entry(0, 0, rx, 0, tx, 0, 0))
                    .addEntry(new NetworkStatsHistory.Entry(1000, 0, 2 * rx, 0, 2 * tx, 0, 0)).build();
        });
        var nsm = new NetworkStatsManager(RuntimeEnvironment.getApplication(), (INetworkStatsService) fake);
        var app = new ApplicationInfo();
        var q = NetworkStatsQuery.INSTANCE;
        // Type 1 adds both networks: rx is 300 + 30 = 330 and tx is 3 + 0 = 3. Type 2 is Wi-Fi
        // only, and type 3 is mobile only.
        assertEquals(new AppNetworkStats(330, 3), q.queryAppTotals(app, nsm, 0, 2000, 1, "sub"));
        assertEquals(new AppNetworkStats(300, 3), q.queryAppTotals(app, nsm, 0, 2000, 2, "sub"));
        assertEquals(new AppNetworkStats(30, 0), q.queryAppTotals(app, nsm, 0, 2000, 3, "sub"));
        // With null for the third and last arguments, the uid totals come back as zeros.
        assertEquals(new AppNetworkStats(0, 0), NetworkStatsQuery.queryUidTotals(app, 1, null, 0, 2000, null));
    }
}
