/*
 * Each public method checks Build.VERSION.SDK_INT. Below the needed level it returns null or does
 * nothing; otherwise it delegates to a nested class marked with the API level of the platform call
 * it wraps. Keeping every newer call in its own annotated class keeps the outer class free of
 * calls that older platforms lack.
 */
package unnamed;

import androidx.core.view.autofill.AutofillIdCompat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Version-guarded helpers for autofill and content capture on {@link View}.
 */
public abstract class ViewCompatHelper {

    @Nullable
    public static AutofillIdCompat getAutofillIdCompat(@NonNull View view) {
        // Autofill ids exist from API 26 (O); older platforms get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        // The platform AutofillId is wrapped in its compat type.
        return AutofillIdCompat.toAutofillIdCompat(ViewCompatHelper.AutofillApi26.getAutofillId(view));
    }

    @Nullable
    public static ContentCaptureSessionHelper getContentCaptureSessionCompat(
            @NonNull View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession platformSession =
                    ViewCompatHelper.ContentCaptureApi29.getContentCaptureSession(view);
            // A null platform session is returned as null rather than wrapped.
            return platformSession == null
                    ? null
                    : ContentCaptureSessionHelper.create(platformSession, view);
        } else {
            return null;
        }
    }

    public static void setImportantForContentCapture(
            @NonNull View view,
            int mode) {
        // Below API 30 (R) the mode is dropped without effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompatHelper.ImportantForContentCaptureApi30
                    .setImportantForContentCapture(view, mode);
        }
    }

    @RequiresApi(30)
    public abstract static class ImportantForContentCaptureApi30 {

        @RequiresApi(30)
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }

    @RequiresApi(29)
    public abstract static class ContentCaptureApi29 {

        @RequiresApi(29)
        public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    @RequiresApi(26)
    public abstract static class AutofillApi26 {

        @RequiresApi(26)
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }
}
