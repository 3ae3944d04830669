/*
 * Wraps an ItemDao and forwards its queries, but each query first asks FeatureGate and returns a
 * fixed value without calling the owner when the gate is closed. At construction it copies the
 * visible and animating flags from the given StateHolder and clears that holder's listener.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class GatedLifecycleAdapter extends DelegatingSource {

    public final ItemDao owner;
    public boolean visible = false;
    public boolean animating = false;

    public final StateHolder state;

    public GatedLifecycleAdapter(ItemDao owner, final StateHolder state) {
        super(owner);

        this.owner = owner;
        this.state = state;

        // The holder's listener is cleared, so the flags are read only once here and do not follow
        // later changes in the holder.
        state.setListener(null);
        setVisible(state.isVisible());
        setAnimating(state.isAnimating());
    }

    public void setAnimating(boolean isAnimating) {
        animating = isAnimating;
    }


    public void setVisible(boolean isVisible) {
        visible = isVisible;
    }

    @Override
    public ItemDao getSelf() {
        return owner;
    }

    @Override
    public LiveData getObservable() {
        if (!FeatureGate.isEnabled(null, 0)) {
            // With the gate closed, a new LiveData holding Float4 (1, 1, 1, 0) is made on each
            // call rather than shared.
            return new MutableLiveData(Float4.of(1.0f, 1.0f, 1.0f, 0.0f));
        }
        return owner.getObservable();
    }

    @Override
    public boolean isItemEnabled(final ItemId id) {
        final ItemId gatedId = FeatureGate.gate(null, id);
        // A null gated id makes the item disabled without asking the owner.
        if (gatedId == null) {
            return false;
        }

        return owner.isItemEnabled(gatedId);
    }

    @Override
    public boolean isEmpty() {
        // With the gate closed this reports non-empty regardless of the owner's contents.
        if (!FeatureGate.isEnabled(null, 5)) {
            return false;
        }
        return owner.isEmpty();
    }

    @Override
    public LiveData getObservableCopy() {
        if (!FeatureGate.isEnabled(null, 6)) {
            return new MutableLiveData<Integer>(0);
        }
        return owner.getObservableCopy();
    }

    public StateHolder getState() {
        return state;
    }
}
