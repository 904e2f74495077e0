/*
 * Totals an app's received and transmitted bytes over a time range using NetworkStatsManager.
 * queryAppTotals picks Wi-Fi, mobile or both by the ordinal of networkType and calls
 * queryUidTotals once per network. It passes the subscriber id only for mobile and passes null for
 * Wi-Fi. Each per-network result falls back to zero on failure, so a combined query still returns
 * the other network's bytes.
 */
package app.netstats;

import kotlin.NoWhenBranchMatchedException;

import enums.EnumOrdinals;

import kotlin.jvm.internal.Intrinsics;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;

public final class NetworkStatsQuery {
    /**
     * Shared instance through which queryAppTotals, the only non-static method, is reached.
     */
    public static final NetworkStatsQuery INSTANCE = new NetworkStatsQuery();

    // sums all buckets of the app's uid; any failure counts as no traffic
    public static AppNetworkStats queryUidTotals(ApplicationInfo appInfo, int networkType, NetworkStatsManager networkStatsManager, long startTime, long endTime, String subscriberId) {
        try {
            NetworkStats networkStats = networkStatsManager.queryDetailsForUid(networkType, subscriberId, startTime, endTime, appInfo.uid);
            Intrinsics.checkNotNullExpressionValue(networkStats, "networkStatsManager.quer\u2026ndDate, uid\n            )");
            // A single bucket object is refilled by each getNextBucket call instead of a new one
            // being made per bucket.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            long totalTxBytes = 0;
            long totalRxBytes = 0;
            while (networkStats.hasNextBucket()) {
                networkStats.getNextBucket(bucket);
                totalTxBytes += bucket.getTxBytes();
                totalRxBytes += bucket.getRxBytes();
            }
            // Closed only after the loop has read every bucket.
            networkStats.close();
            // Arguments go in constructor order, received bytes before transmitted.
            return new AppNetworkStats(totalRxBytes, totalTxBytes);
        } catch (Exception e) {
            return new AppNetworkStats(0L, 0L);
        }
    }

    public final AppNetworkStats queryAppTotals(ApplicationInfo appInfo, NetworkStatsManager networkStatsManager, long startTime, long endTime, int networkType, String subscriberId) {
        long totalRxBytes;
        long totalTxBytes;
        // Ordinal 0 sums both networks, 1 is Wi-Fi only and 2 is mobile only; any other ordinal
        // throws NoWhenBranchMatchedException. For example, Wi-Fi rx 100 and mobile rx 50 give rx
        // 150 under ordinal 0.
        switch (EnumOrdinals.ordinal(networkType)) {
            case 0:
                AppNetworkStats wifi = queryUidTotals(appInfo, ConnectivityManager.TYPE_WIFI, networkStatsManager, startTime, endTime, null);
                AppNetworkStats mobile = queryUidTotals(appInfo, ConnectivityManager.TYPE_MOBILE, networkStatsManager, startTime, endTime, subscriberId);
                totalRxBytes = wifi.rxTotalBytes + mobile.rxTotalBytes;
                totalTxBytes = wifi.txTotalBytes + mobile.txTotalBytes;
                break;
            case 1:
                AppNetworkStats wifiStats = queryUidTotals(appInfo, ConnectivityManager.TYPE_WIFI, networkStatsManager, startTime, endTime, null);
                totalRxBytes = wifiStats.rxTotalBytes;
                totalTxBytes = wifiStats.txTotalBytes;
                break;
            case 2:
                AppNetworkStats mobileStats = queryUidTotals(appInfo, ConnectivityManager.TYPE_MOBILE, networkStatsManager, startTime, endTime, subscriberId);
                totalRxBytes = mobileStats.rxTotalBytes;
                totalTxBytes = mobileStats.txTotalBytes;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new AppNetworkStats(totalRxBytes, totalTxBytes);
    }
}
