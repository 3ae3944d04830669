/*
 * Composable lambda that holds a settings object and shows two switch rows, one for the font
 * setting and one for the icon setting, each with a localized label and description. Each row gets
 * its switch state from SettingStates.rememberSwitchState applied to its setting.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontAndIconPickers implements Function2 {
    /**
     * Set when ExperimentalFeaturesScreen builds this lambda; both rows read from this one
     * instance.
     */
    public final FontIconSettings $settings;

    public FontAndIconPickers(FontIconSettings fontIconSettings) {
        this.$settings = fontIconSettings;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The body is skipped only when the low changed bits equal 2 while the composer is
        // skipping; otherwise both rows compose in order.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(264819953, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            FontIconSettings fontIconSettings = this.$settings;
            // The two SwitchSetting calls run in a fixed order within the same group, so swapping
            // them would swap the positional identity of their remembered state.
            SwitchSettingKt.SwitchSetting(SettingStates.rememberSwitchState(fontIconSettings.getFontSetting(), composer, 0), StringResources_androidKt.stringResource(StringResources.font_picker_label, composer, 0), StringResources_androidKt.stringResource(StringResources.font_picker_description, composer, 0), false, false, composer, 0, 24);
            FontIconSettings fontIconSettings2 = this.$settings;
            SwitchSettingKt.SwitchSetting(SettingStates.rememberSwitchState(fontIconSettings2.getIconSetting(), composer, 0), StringResources_androidKt.stringResource(StringResources.icon_picker_label, composer, 0), StringResources_androidKt.stringResource(StringResources.icon_picker_description, composer, 0), false, false, composer, 0, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
