/*
 * Declares flags with defaults and resolves them per app: Config looks for an app-specific
 * override first, then a global one, then the flag's default.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFlags {
    public static final Flag maxEventParams = new Flag("max_event_params", 25);
    public static final Flag preroll = new Flag("preroll", false);
    public static final Flag reverseLookup = new Flag("reverse_lookup", false);

    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    /** Overrides keyed by "appId:flag" for one app or by the flag name for all. */
    public static final class Config {
        public final Map<String, Object> overrides = new HashMap<>();

        /**
         * Example: with appId "a" and maxEventParams, overrides {"a:max_event_params"=40,
         * "max_event_params"=30} give 40, without the first key 30, and with neither the default
         * 25; a null appId builds the key "null:max_event_params".
         */
        Object get(String appId, Flag flag) {
            Object value = overrides.get(appId + ":" + flag.name);
            if (value == null) {
                value = overrides.get(flag.name);
            }
            return value == null ? flag.defaultValue : value;
        }

        public int getInt(String appId, Flag flag) {
            // The resolved value must be an Integer, or the cast throws ClassCastException;
            // isEnabled likewise needs a Boolean.
            return (Integer) get(appId, flag);
        }

        public boolean isEnabled(String appId, Flag flag) {
            return (Boolean) get(appId, flag);
        }
    }
}
