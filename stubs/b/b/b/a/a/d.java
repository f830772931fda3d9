// Stand-in for AdMob's ad request and its builder: extras by the ad network adapter they are for.
package b.b.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class d {
    final Map<Class<?>, Bundle> extras;

    private d(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        /** Adds the extras for the adapter. */
        public a_2 a(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        /** Builds the request. */
        public d a() {
            return new d(new HashMap<>(extras));
        }

        public a_2 addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return a(adapterClass, networkExtras);
        }

        public d build() {
            return a();
        }
    }
}
