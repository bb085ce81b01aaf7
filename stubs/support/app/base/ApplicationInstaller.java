package support.app.base;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Stand-in for the base library's installer: hands the install on to the multidex library.
 */
public class ApplicationInstaller {
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
