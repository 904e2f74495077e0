/*
 * Holds an app's received and transmitted byte totals as an immutable pair with value-based
 * equals, hashCode and toString.
 */
package app.netstats;

public final class AppNetworkStats {
    public final long rxTotalBytes;
    public final long txTotalBytes;

    public AppNetworkStats(long rxTotalBytes, long txTotalBytes) {
        this.rxTotalBytes = rxTotalBytes;
        this.txTotalBytes = txTotalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppNetworkStats)) {
            return false;
        }
        AppNetworkStats other = (AppNetworkStats) obj;
        return this.rxTotalBytes == other.rxTotalBytes && this.txTotalBytes == other.txTotalBytes;
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by XOR of its two halves and combines them as rxHash * 31 +
        // txHash. For example, rx of 1L<<32 gives rxHash 1, and tx 5 then yields 36.
        long rx = this.rxTotalBytes;
        long tx = this.txTotalBytes;
        int rxHash = (int) (rx ^ (rx >>> 32));
        return (int) (tx ^ (tx >>> 32)) + (rxHash * 31);
    }

    @Override
    public final String toString() {
        return "AppNetworkStats(rxTotalBytes=" + this.rxTotalBytes + ", txTotalBytes=" + this.txTotalBytes + ")";
    }
}
