/*
 * Holder for a name, a version and a parameter map; neither constructor sets params, so it stays
 * null until assigned.
 */
package app.events;

import java.util.HashMap;

public final class ParamMap {

    public String name;
    public int version;
    public HashMap params;

    public ParamMap(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public ParamMap() {}

}
