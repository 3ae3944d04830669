/*
 * Exposes a CameraX OptionsBundle as a Preview use-case config that is also an image output config
 * and a thread config. getConfig hands back the bundle, so the interfaces' default accessors read
 * their options from it.
 */
package unnamed;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.internal.ThreadConfig;

public final class ConfigAdapter implements UseCaseConfig<Preview>, ImageOutputConfig, ThreadConfig {
    public final OptionsBundle config;

    public ConfigAdapter(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public int getInputFormat() {
        // The stored option is unboxed from Integer to int.
        return (Integer) retrieveOption(OPTION_INPUT_FORMAT);
    }
}
