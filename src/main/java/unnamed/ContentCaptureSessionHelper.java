/*
 * Wraps a content capture session together with the view that hosts it, so callers can report that
 * virtual children of that view appeared, disappeared or changed text. Each public method first
 * checks for SDK 29 or newer and then forwards to the nested ContentCaptureCalls, which makes the
 * plain platform call. On older devices the notify methods do nothing and the factory methods
 * return null. Child ids are built from the host view's autofill id, so createAutofillId normally
 * comes before createVirtualViewStructure and before the notify calls that take that id.
 */
package unnamed;

import androidx.core.view.ViewStructureCompat;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public class ContentCaptureSessionHelper {
    /**
     * Held as Object and cast back to ContentCaptureSession only inside the SDK 29 branches.
     */
    private final Object session;
    /**
     * Host view whose autofill id is the parent of every virtual child id this helper makes.
     */
    private final View view;

    private ContentCaptureSessionHelper(ContentCaptureSession contentCaptureSession, View view2) {
        this.session = contentCaptureSession;
        this.view = view2;
    }

    public static ContentCaptureSessionHelper create(ContentCaptureSession contentCaptureSession, View view2) {
        return new ContentCaptureSessionHelper(contentCaptureSession, view2);
    }

    public void notifyRootViewsDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reports the host's virtual children gone by passing a one-element id array that
            // holds Long.MIN_VALUE. requireNonNull throws NullPointerException if the host has no
            // autofill id.
            ContentCaptureCalls.notifyViewsDisappeared((ContentCaptureSession) this.session, Objects.requireNonNull(ViewCompatHelper.getAutofillIdCompat(this.view)).toAutofillId(), new long[]{Long.MIN_VALUE});
        }
    }

    public AutofillId createAutofillId(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Pairs the host's autofill id with virtual child id j; for example, j = 3 gives the
            // id for the host's child 3. This also throws NullPointerException when the host id is
            // null.
            return ContentCaptureCalls.createAutofillId((ContentCaptureSession) this.session, Objects.requireNonNull(ViewCompatHelper.getAutofillIdCompat(this.view)).toAutofillId(), j);
        }
        // Below SDK 29 callers get null and must check for it before passing it to the other
        // methods.
        return null;
    }

    public ViewStructureCompat createVirtualViewStructure(AutofillId autofillId, long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The platform ViewStructure is wrapped in ViewStructureCompat so callers fill it
            // without touching the SDK 29 type directly.
            return ViewStructureCompat.toViewStructureCompat(ContentCaptureCalls.createVirtualViewStructure((ContentCaptureSession) this.session, autofillId, j));
        }
        return null;
    }

    public void notifyViewAppeared(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureCalls.notifyViewAppeared((ContentCaptureSession) this.session, viewStructure);
        }
    }

    public void notifyViewDisappeared(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureCalls.notifyViewDisappeared((ContentCaptureSession) this.session, autofillId);
        }
    }

    public void notifyViewTextChanged(AutofillId autofillId, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureCalls.notifyViewTextChanged((ContentCaptureSession) this.session, autofillId, charSequence);
        }
    }


    /**
     * Thin static pass-throughs to ContentCaptureSession; each is called only from behind the SDK
     * 29 checks above.
     */
    public abstract static class ContentCaptureCalls {
        public static AutofillId createAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
            return contentCaptureSession.newAutofillId(autofillId, j);
        }

        public static ViewStructure createVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
            return contentCaptureSession.newVirtualViewStructure(autofillId, j);
        }

        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
            contentCaptureSession.notifyViewAppeared(viewStructure);
        }

        public static void notifyViewDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId) {
            contentCaptureSession.notifyViewDisappeared(autofillId);
        }

        public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence charSequence) {
            contentCaptureSession.notifyViewTextChanged(autofillId, charSequence);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] jArr) {
            contentCaptureSession.notifyViewsDisappeared(autofillId, jArr);
        }
    }
}
