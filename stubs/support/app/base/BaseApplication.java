package support.app.base;

import android.app.Application;

/**
 * Stand-in for the application base class the app was built on; MyApplication installs multidex
 * through ApplicationInstaller.
 */
public class BaseApplication extends Application {
}
