/*
 * Registers an ad callback on an AdEventDispatcher through a SafeObserver wrapper that forwards a
 * loaded or failed result and then disposes itself. When a LifecycleOwner is supplied, a lifecycle
 * observer also disposes the wrapper once the owner heads to DESTROYED, so the callback is not
 * held past it. Disposal clears the wrapper's references under a lock and launches
 * DisposeCoroutine with the dispatcher and the delegate callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Unit;

public final class LifecycleBinder {

	public static final LifecycleBinder INSTANCE;

	static {
		INSTANCE = new LifecycleBinder();
	}

	public static final void bindToLifecycle(final AdEventDispatcher adEventDispatcher,
											 AdCallback callback,
											 LifecycleOwner lifecycleOwner) {
		XorCipher.decodeToString(new byte[]{}, new byte[]{});
		XorCipher.decodeToString(new byte[]{}, new byte[]{});
		// The dispatcher receives this wrapper, not the raw callback, so forwarding stops once the
		// wrapper is disposed.
		final SafeObserver observer = new SafeObserver(callback, adEventDispatcher);
		if (lifecycleOwner != null) {
			adEventDispatcher.addListener(observer);
			lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
				@Override
				public void onStateChanged(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
					XorCipher.decodeToString(new byte[]{}, new byte[]{});
					XorCipher.decodeToString(new byte[]{}, new byte[]{});
					// The observer removes itself before disposing, so it acts once per owner.
					if (event.getTargetState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
						owner.getLifecycle().removeObserver(this);
						observer.dispose();
					}
				}
			});
		} else {
			// With no owner, only the wrapper's own onLoaded or onFailed calls dispose here.
			Logger2.w(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
					XorCipher.decodeToString(new byte[]{}, new byte[]{}));
			adEventDispatcher.addListener(observer);
		}
	}

	public static final class SafeObserver implements AdCallback {
		public AdCallback delegate;
		public AdEventDispatcher subscription;

		public SafeObserver(AdCallback delegate, AdEventDispatcher subscription) {
			this.delegate = delegate;
			this.subscription = subscription;
		}

		@Override
		public void onLoaded(BaseOverlay overlay) {
			XorCipher.decodeToString(new byte[]{}, new byte[]{});
			AdCallback current = this.delegate;
			if (current != null) {
				current.onLoaded(overlay);
			}
			// Disposes after forwarding, so the delegate runs before its references are dropped;
			// later events then find a null delegate and are not forwarded.
			dispose();
		}

		@Override
		public void onFailed(BaseOverlay overlay, TextPair error) {
			XorCipher.decodeToString(new byte[]{}, new byte[]{});
			AdCallback current = this.delegate;
			if (current != null) {
				current.onFailed(overlay, error);
			}
			dispose();
		}

		public final void dispose() {
			// Unlocked early exit once both references are cleared. Inside the lock delegate is
			// checked again, so two racing calls launch at most one removal.
			if (this.delegate == null && this.subscription == null) {
				return;
			}
			synchronized (this) {
				AdCallback current = this.delegate;
				if (current != null) {
					AdEventDispatcher dispatcher = this.subscription;
					// Unregisters the callback on a background coroutine.
					CoroutineLauncher.launch$default(CoroutineScopeKt.CoroutineScope(AdManager.dispatcher()), null, null, new DisposeCoroutine(dispatcher, current, null), 3, null);
				}
				// Both references are cleared even when delegate was already null, so the early
				// exit applies on later calls.
				this.delegate = null;
				this.subscription = null;
				Unit result = Unit.INSTANCE;
			}
		}
	}
}
