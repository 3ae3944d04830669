/*
 * Declares one initialize step that takes the Application.
 */
package unnamed;

import android.app.Application;

public interface StartupModule {

    void initialize(Application application);

}
