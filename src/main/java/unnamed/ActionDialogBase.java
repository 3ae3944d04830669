/*
 * Base for dialog fragments with an optional positive and an optional negative button. initDialog
 * records two analytics events through DelegatingAdsFacade, lets the subclass build its views with
 * setupViews, then attaches debounced click handlers to whichever buttons the subclass returns. A
 * positive click records events and calls onPositiveListener. A negative click first dismisses the
 * dialog, then records events and calls onNegativeListener. Both listeners are plain fields that
 * the static handlers read at click time, so replacing one after initDialog still takes effect.
 */
package unnamed;

import android.view.View;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public abstract class ActionDialogBase extends BaseDialogFragment {
    
    /**
     * Invoked with no arguments on a positive click; when null, the click only records events and
     * the dialog stays open.
     */
    public Function0 onPositiveListener;
    
    /**
     * Invoked with no arguments on a negative click, after the dialog is dismissed; when null, the
     * click only dismisses and records events.
     */
    public Function0 onNegativeListener;
    
    public ActionDialogBase(int layoutResId) {
        super(layoutResId);
    }

    public final void setOnPositiveListener(Function0 onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    public final void setOnNegativeListener(Function0 onNegativeListener) {
        this.onNegativeListener = onNegativeListener;
    }
    
    /**
     * May return null, in which case initDialog attaches no positive handler.
     */
    public abstract View getPositiveButton();
    
    /**
     * May return null, in which case initDialog attaches no negative handler.
     */
    public abstract View getNegativeButton();
    
    /**
     * Runs inside initDialog before either button getter is called.
     */
    public abstract void setupViews();
    
    @Override
    public void initDialog() {
        // Both events are recorded on every initDialog run, before any view is set up.
        DelegatingAdsFacade facade = DelegatingAdsFacade.INSTANCE;
        facade.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.emptyMap());
        EventBuilder.create(facade, XorCipher.decodeToString(new byte[]{}, new byte[]{})).send();
        
        // Called before the button getters, so views created or bound here are available to them.
        setupViews();
        
        View positiveButton = getPositiveButton();
        if (positiveButton != null) {
            // The lambda passes this dialog to the static handler, which reads the listener field
            // only when the click arrives.
            AndroidHelpers.setDebouncedClickListener(positiveButton, (v) ->
                    onPositiveClick(ActionDialogBase.this, v)
            );
        }
        
        View negativeButton = getNegativeButton();
        if (negativeButton != null) {
            AndroidHelpers.setDebouncedClickListener(negativeButton, (v) ->
                    onNegativeClick(ActionDialogBase.this, v)
            );
        }
    }
    
    
    /**
     * Records a labelled event and a tracked event carrying one key-value pair, then invokes the
     * positive listener if one is set. The dialog is not dismissed here. Returns Unit to satisfy
     * the Kotlin function type.
     */
    public static final Unit onPositiveClick(ActionDialogBase dialog, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade facade = DelegatingAdsFacade.INSTANCE;
        EventBuilder.create(facade, XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                .label(XorCipher.decodeToString(new byte[]{}, new byte[]{})).send();
        facade.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.mapOf(
                TuplesKt.to(
                XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})
        )));
        
        Function0 listener = dialog.onPositiveListener;
        if (listener != null) {
            listener.invoke();
        }
        
        return Unit.INSTANCE;
    }
    
    public static final Unit onNegativeClick(ActionDialogBase dialog, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Dismisses before tracking and before the listener runs; allowing state loss lets the
        // dismiss go through even after the fragment's state has been saved.
        dialog.dismissAllowingStateLoss();
        DelegatingAdsFacade facade = DelegatingAdsFacade.INSTANCE;
        EventBuilder.create(facade, XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                .label(XorCipher.decodeToString(new byte[]{}, new byte[]{})).send();
        facade.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.mapOf(
                TuplesKt.to(
                XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})
        )));
        
        Function0 listener = dialog.onNegativeListener;
        if (listener != null) {
            listener.invoke();
        }
        
        return Unit.INSTANCE;
    }
}
