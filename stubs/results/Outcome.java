// Stand-in for a billing task outcome.
package results;

import billing.ResponseInfo;

public class Outcome {
    public final ResponseInfo response;

    public Outcome(ResponseInfo response) {
        this.response = response;
    }
}
