// Stand-in for Play services' DefaultClock (the wall clock).
package com.google.android.gms.common.util;

public class DefaultClock {}
