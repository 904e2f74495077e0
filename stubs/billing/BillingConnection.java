// Stand-in for Play Billing's client connection to the billing service.
package billing;

import android.content.Context;

import logging.BillingLogger;

public class BillingConnection {
    public final Context context;
    public final Object clientInfo;
    public final BillingService service;
    public final BillingLogger logger = new BillingLogger();

    public BillingConnection(Context context, Object clientInfo, BillingService service) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.service = service;
    }
}
