// The application's startup hook, run from CustomApplication.onCreate before the image pipeline starts.
package startup;

import android.app.Application;

public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Application application) {
    }
}
