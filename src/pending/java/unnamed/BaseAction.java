package unnamed;

import android.content.Context;

public abstract class BaseAction extends ActionBase {

    public void onAction(Context context, ComponentsBuilder contentView) {

    }

    public boolean isEnabled() {
        return true;
    }
}
