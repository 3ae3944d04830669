/*
 * Fills a dialog built from the common_dialog_checker_launcher layout with the app's icon and
 * name. setupViews loads both through result wrappers so that a failure in either is caught, then
 * writes the name into two formatted hint strings, sets the theme text, and shows the positive
 * button's label in upper case. The base class receives the layout, and through getPositiveButton
 * and getNegativeButton it receives the binding's two buttons.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public final class LauncherPromptFragment extends ActionDialogBase {
    public LauncherPromptFragment() {
        super(LayoutResources.common_dialog_checker_launcher);
    }

    @Override
    public View getNegativeButton() {
        return ((TwButtonCheckerLauncherBinding) getBinding()).negativeButton;
    }

    @Override
    public View getPositiveButton() {
        return ((TwButtonCheckerLauncherBinding) getBinding()).positiveButton;
    }

    @Override
    public void setupViews() {
        Object iconResult;
        Object nameResult;
        // Any Throwable from getting the context or the icon is stored as a failure instead of
        // propagating, and a failed result becomes null just below.
        try {
            ResultBox.Companion resultCompanion = ResultBox.Companion;
            Context context = requireContext();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            iconResult = ResultBox.wrap(AndroidHelpers.getAppIcon(context));
        } catch (Throwable th) {
            ResultBox.Companion resultCompanion2 = ResultBox.Companion;
            iconResult = ResultBox.wrap(ResultKt.createFailure(th));
        }
        if (ResultBox.isFailure(iconResult)) {
            iconResult = null;
        }
        Drawable icon = (Drawable) iconResult;
        // The name is loaded the same way, but a failure is replaced by an empty string, so the
        // format calls below still get a String argument.
        try {
            Context context2 = requireContext();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            nameResult = ResultBox.wrap(AndroidHelpers.getAppName(context2));
        } catch (Throwable th2) {
            ResultBox.Companion resultCompanion3 = ResultBox.Companion;
            nameResult = ResultBox.wrap(ResultKt.createFailure(th2));
        }
        if (ResultBox.isFailure(nameResult)) {
            nameResult = "";
        }
        // A null or failed icon leaves the image view unchanged.
        if (icon != null) {
            ((TwButtonCheckerLauncherBinding) getBinding()).appIcon.setImageDrawable(icon);
        }
        TextView hintView = ((TwButtonCheckerLauncherBinding) getBinding()).defaultHintText;
        String hintTemplate = getString(StringResources.zb_work_best_when_set_as_default);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object[] hintArgs = {(String) nameResult};
        // The template's format specifier receives the app name, so when loading failed the text
        // is formatted with an empty string in its place.
        String hint = String.format(hintTemplate, Arrays.copyOf(hintArgs, hintArgs.length));
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        hintView.setText(hint);
        TextView selectAppView = ((TwButtonCheckerLauncherBinding) getBinding()).selectAppText;
        String selectAppTemplate = getString(StringResources.zb_select_app_name);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Object[] selectAppArgs = {(String) nameResult};
        String selectApp = String.format(selectAppTemplate, Arrays.copyOf(selectAppArgs, selectAppArgs.length));
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        selectAppView.setText(selectApp);
        ((TwButtonCheckerLauncherBinding) getBinding()).setThemeText.setText(getString(StringResources.zb_set_theme));
        TextView okView = ((TwButtonCheckerLauncherBinding) getBinding()).positiveButton;
        String okLabel = getString(StringResources.zb_launcher_ok);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Locale locale = Locale.getDefault();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Upper-casing follows the device's default locale, so the label's letters can differ
        // between languages.
        String upperCase = okLabel.toUpperCase(locale);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        okView.setText(upperCase);
    }
}
