/*
 * Adapts a lifecycle owner and a message ViewGroup to AdHost, exposing the view, the owner's
 * lifecycle and a key string built from the view. Render options come from a service-located
 * DefaultRoleHandler, with a new AdMessageView as fallback, and the refresh time is delegated to
 * AdHost's default implementation.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class MessageRenderInfo implements AdHost {
    public final ViewGroup messageView;
    public final LifecycleOwner owner;
    public MessageRenderInfo(LifecycleOwner owner, ViewGroup messageView) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.owner = owner;
        this.messageView = messageView;
    }

    @Override
    public String getEntrance() {
        ViewGroup view = this.messageView;
        // The key is the view's hashCode as decimal text, e.g. 12345 gives "12345"; a null view
        // gives "0".
        int hash = view != null ? view.hashCode() : 0;
        return String.valueOf(hash);
    }

    @Override
    public ViewGroup getMsgView() {
        return this.messageView;
    }

    @Override
    public Lifecycle getOwnerLifecycle() {
        // owner must be non-null here, since it is dereferenced without a check.
        return this.owner.getLifecycle();
    }

    @Override
    public long getRefreshTime() {
        return AdHost.DefaultImpls.getRefreshTime(this);
    }

    @Override
    public String getPosition(){
        return XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    @Override
    public AdDisplayOptions getRender() {
        // A null at any step, whether no handler, no provider or a null provided value, falls back
        // to a fresh AdMessageView.
        DefaultRoleHandler handler = (DefaultRoleHandler)ServiceLocator2.get(ServiceLocator2.INSTANCE, DefaultRoleHandler.class, null, 2, null);
        if (handler != null) {
            ValueProvider provider = handler.getRoleInfo();
            if (provider != null) {
                AdDisplayOptions render;
                if ((render = (AdDisplayOptions)provider.get()) != null) {
                    return render;
                }

                return new AdMessageView();
            }
        }

        return new AdMessageView();
    }

}
