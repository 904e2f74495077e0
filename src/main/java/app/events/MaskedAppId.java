package app.events;

/** Shows only the first character of an app id in logs. */
public final class MaskedAppId {
    private final String appId;

    public MaskedAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId == null || appId.isEmpty() ? "" : appId.charAt(0) + "***";
    }
}
