// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    /** Gives the string back; an empty or null one throws. */
    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("An empty string was given");
        }
        return text;
    }
}
