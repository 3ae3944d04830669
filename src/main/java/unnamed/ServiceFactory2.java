/*
 * A ServiceFactory whose create returns a new AppStrings instance on each call.
 */
package unnamed;

import android.content.Context;

import com.bsg.z.AppStrings;

/**
 * 工厂类
 */
public class ServiceFactory2 implements ServiceFactory {
    @Override
    public Object create(Context context) {
        return new AppStrings();
    }
}
