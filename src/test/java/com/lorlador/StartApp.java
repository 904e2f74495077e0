/*
 * Optional uid and type system properties go into the launch intent, then a calls file is replayed
 * line by line, each line a method name with optional JSON arguments after it. The main looper is
 * idled after each call so its posted work and reply print before the next line is read.
 */
package com.lorlador;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import bridge.ActivityBridge;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): launches MainActivity in Robolectric, as Android would, and plays
 * the Dart side, sending each call of the file -Dcalls names to the channel and printing the traffic.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends the bridge's log lines to standard output.
        ActivityBridge.log = System.out::println;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (System.getProperty("uid") != null) intent.putExtra("uid", System.getProperty("uid"));
        if (System.getProperty("type") != null) intent.putExtra("type", System.getProperty("type"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ActivityBridge dart = (ActivityBridge) activity.delegate.flutterEngine.dartExecutor.binaryMessenger;
        String calls = System.getProperty("calls");
        // Without -Dcalls the activity only starts and nothing is sent.
        List<String> lines = calls == null ? List.of() : Files.readAllLines(Path.of(calls));
        for (String line : lines) {
            // Splits at the first whitespace run only, so the JSON may hold spaces: "setTime {"a":
            // 1}" gives the method setTime and the text {"a": 1}.
            String[] parts = line.strip().split("\\s+", 2);
            // A blank line gives an empty first part and is skipped.
            if (parts[0].isEmpty()) continue;
            Object args = parts.length > 1 ? decode(JsonParser.parseString(parts[1])) : null;
            System.out.println("dart -> app: " + parts[0] + " " + args);
            dart.callFromDart(activity.getCHANNEL(), parts[0], args,
                    reply -> System.out.println("reply to " + parts[0] + ": " + reply));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** JSON to what Flutter's standard codec hands Java: HashMap, ArrayList, Integer or Long, Double. */
    private static Object decode(JsonElement json) {
        if (json.isJsonNull()) return null;
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), decode(e.getValue())));
            return map;
        }
        var value = json.getAsJsonPrimitive();
        if (value.isBoolean()) return value.getAsBoolean();
        if (value.isString()) return value.getAsString();
        // BigDecimal tells fractional from whole numbers: "2.5" has scale 1 and becomes Double
        // 2.5, and "1.0" also becomes a Double.
        BigDecimal number = value.getAsBigDecimal();
        if (number.scale() > 0) return number.doubleValue();
        // Whole numbers include exponent forms with negative scale, so "1e3" gives 1000; values
        // beyond long range throw ArithmeticException here.
        long whole = number.longValueExact();
        // The Object casts keep the conditional from promoting both branches to long, which would
        // make every result a Long; so 7 stays Integer and 3000000000 stays Long.
        return whole == (int) whole ? (Object) (int) whole : (Object) whole;
    }
}
