package unnamed;

import android.content.Context;

import com.app.ads.LauncherAdsController;

/**
 * ServiceFactory that builds a new LauncherAdsController on each create call; the context is not
 * used.
 */
public class LauncherAdsControllerProvider implements ServiceFactory {

    @Override
    public Object create(Context context) {
        return new LauncherAdsController();
    }

}
