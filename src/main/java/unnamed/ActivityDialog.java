package unnamed;

import android.app.Activity;

/** Something that can be shown over a given activity **/
public interface ActivityDialog {
    void show(Activity activity);
}
