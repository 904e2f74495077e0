/*
 * Keeps measurement data in the private SQLite database "measurement.db". database() opens it on
 * the first call, runs each CREATE TABLE IF NOT EXISTS statement, and reuses the cached handle for
 * every later query. Property lookups turn matching rows into Bundles sorted by name. User
 * properties and default event params are written with replace-on-conflict, so one row stays per
 * key.
 */
package app.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementStore extends GuardedComponent {
    /**
     * user_properties and conditional_properties are keyed by (app_id, name), so a repeated name
     * replaces its row; default_event_params has one row per app_id; raw_events has no key and
     * keeps every insert.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL,"
                + " metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER)",
        "CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)",
        "CREATE TABLE IF NOT EXISTS user_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                + " value TEXT, set_timestamp INTEGER, PRIMARY KEY (app_id, name))",
        "CREATE TABLE IF NOT EXISTS conditional_properties (app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL,"
                + " value TEXT, set_timestamp INTEGER, PRIMARY KEY (app_id, name))"};
    private final EventCodec codec;
    private SQLiteDatabase db;

    public MeasurementStore(MeasurementEngine engine) {
        super(engine);
        // The codec is built from the component's app, not from the engine.
        codec = new EventCodec(app);
    }

    @Override
    public boolean doInitialize() {
        database();
        return false;
    }

    public SQLiteDatabase database() {
        // Only the first call opens the file and runs SCHEMA; the IF NOT EXISTS clauses leave
        // existing tables and rows untouched.
        if (db == null) {
            db = app.zza().openOrCreateDatabase("measurement.db", Context.MODE_PRIVATE, null);
            for (String sql : SCHEMA) {
                db.execSQL(sql);
            }
        }
        return db;
    }

    public EventCodec eventCodec() {
        return codec;
    }

    public MeasurementUtils utils() {
        return app.utils;
    }

    public List<Bundle> findConditionalProperties(String appId, String origin, String name) {
        return find("conditional_properties", appId, origin, name);
    }

    public List<Bundle> findUserProperties(String appId, String origin, String name) {
        return find("user_properties", appId, origin, name);
    }

    /** Origin and name narrow the search when given. */
    private List<Bundle> find(String table, String appId, String origin, String name) {
        // Example: appId "a", origin "" and name "x" give "app_id = ? and name = ?" with args
        // ["a", "x"]; a null or empty origin or name is left out of the filter.
        String where = "app_id = ?";
        ArrayList<String> args = new ArrayList<>();
        args.add(appId);
        if (!TextUtils.isEmpty(origin)) {
            where += " and origin = ?";
            args.add(origin);
        }
        if (!TextUtils.isEmpty(name)) {
            where += " and name = ?";
            args.add(name);
        }
        ArrayList<Bundle> found = new ArrayList<>();
        // The column indexes read below follow this projection order; try-with-resources closes
        // the cursor even if reading throws.
        try (Cursor cursor = database().query(table, new String[] {"origin", "name", "value", "set_timestamp"},
                where, args.toArray(new String[0]), null, null, "name")) {
            while (cursor.moveToNext()) {
                Bundle row = new Bundle();
                row.putString("origin", cursor.getString(0));
                row.putString("name", cursor.getString(1));
                row.putString("value", cursor.getString(2));
                row.putLong("set_timestamp", cursor.getLong(3));
                found.add(row);
            }
        }
        return found;
    }

    /** A null value removes the property. */
    public void saveUserProperty(String appId, String origin, String name, Object value, long time) {
        // The delete matches on app id and name only, so the origin argument plays no part.
        if (value == null) {
            database().delete("user_properties", "app_id = ? and name = ?", new String[] {appId, name});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", origin);
        values.put("name", name);
        // Values are stored as text through String.valueOf, so 5L becomes "5" and true becomes
        // "true".
        values.put("value", String.valueOf(value));
        values.put("set_timestamp", time);
        database().insertWithOnConflict("user_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveDefaultEventParams(String appId, Bundle params) {
        Parcel parcel = Parcel.obtain();
        // The bundle is flattened into a Parcel and stored as its marshalled bytes, so params must
        // not be null; the parcel is recycled only after marshall() has returned its byte array.
        params.writeToParcel(parcel, 0);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", parcel.marshall());
        parcel.recycle();
        database().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDefaultEventParams(String appId) {
        // An app with no stored row is left as it is.
        database().delete("default_event_params", "app_id = ?", new String[] {appId});
    }
}
