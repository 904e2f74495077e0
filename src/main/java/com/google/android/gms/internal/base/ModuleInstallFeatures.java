/*
 * Declares one Feature named moduleinstall at version 7 and also wraps it in a one-element array.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class ModuleInstallFeatures {

    public static final Feature moduleInstallFeature =
            new Feature("moduleinstall", 7);

    public static final Feature[] moduleInstallFeatures = {moduleInstallFeature};
}
