// Stand-in for AdMob's ad request under its long name; b.b.b.a.a.d does the work.
package com.google.android.gms.ads;

import b.b.b.a.a.d;

public final class AdRequest {
    public static final class Builder extends d.a_2 {
    }
}
