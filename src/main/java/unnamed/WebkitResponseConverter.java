/*
 * Adapts a WebkitToCompatConverterBoundaryInterface for SafeBrowsingResponse and WebResourceError,
 * with one method for each direction. The to-framework methods cast the Object the boundary
 * returns, while the others return the boundary's InvocationHandler unchanged.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * A converter between framework webkit objects and their boundary InvocationHandler forms.
 */
public class WebkitResponseConverter {
    public final WebkitToCompatConverterBoundaryInterface boundary;

    public WebkitResponseConverter(WebkitToCompatConverterBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    /**
     * A boundary result that is not a SafeBrowsingResponse throws ClassCastException.
     */
    public SafeBrowsingResponse toSafeBrowsingResponse(
            InvocationHandler safeBrowsingResponseBoundaryInterface) {
        return (SafeBrowsingResponse)
                boundary.convertSafeBrowsingResponse(safeBrowsingResponseBoundaryInterface);
    }

    public InvocationHandler toInvocationHandler(
            SafeBrowsingResponse safeBrowsingResponse) {
        return boundary.convertSafeBrowsingResponse(safeBrowsingResponse);
    }

    /**
     * A boundary result that is not a WebResourceError throws ClassCastException.
     */
    public WebResourceError toWebResourceError(InvocationHandler webResourceErrorBoundaryInterface) {
        return (WebResourceError) boundary.convertWebResourceError(webResourceErrorBoundaryInterface);
    }

    public InvocationHandler fromWebResourceError(WebResourceError webResourceError) {
        return boundary.convertWebResourceError(webResourceError);
    }
}
