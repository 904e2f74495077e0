// Stand-in for datatransport's LogEventDropped.Reason.
package com.google.android.datatransport.runtime.firebase.transport;

public class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
