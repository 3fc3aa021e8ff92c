package g.s.b;

import android.content.Context;

/**
 * Stand-in for the analytics SDK that AppImpl sets up (a service that isn't rebuilt here; the
 * library can't be told from the code, so it keeps the name the code uses).
 */
public class b {

    public static void h(Context context, int deviceType, String pushSecret) {
    }

    public static void s(boolean logEnabled) {
    }
}
