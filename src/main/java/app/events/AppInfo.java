/*
 * Immutable holder of one app id; ServiceClient fills it with the package name.
 */
package app.events;

public final class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
