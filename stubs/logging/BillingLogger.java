// Stand-in for Play Billing's logger; it keeps the records it is given.
package logging;

import java.util.ArrayList;
import java.util.List;

import billing.LogRecords;

public class BillingLogger {
    public final List<LogRecords.Record> records = new ArrayList<>();

    public void log(LogRecords.Record record) {
        records.add(record);
    }
}
