// Stand-in for the billing outcome factory.
package errors;

import billing.ResponseInfo;
import results.Outcome;

public final class Outcomes {
    public static Outcome fromResponse(ResponseInfo response) {
        return new Outcome(response);
    }
}
