/*
 * Declares one Feature named CLIENT_TELEMETRY at version 1 and also exposes it as a one-element
 * array.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryFeatures {

  public static final Feature telemetryFeature =
      new Feature("CLIENT_TELEMETRY", 1);

  public static final Feature[] telemetryFeatures = {telemetryFeature};
}
