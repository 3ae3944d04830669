/*
 * Binds one DataStore preferences key to an int index. createMappedFlow wraps the store's data
 * flow together with this binding and a selector. publishValue writes an index under the key and
 * then passes it to onChanged. publishValue is a suspend function in compiled form: a
 * PublishContinuation carries the saved index and a state label across a suspension inside
 * PreferencesKt.edit, so onChanged runs only after the edit has finished. The constructor only
 * stores its four arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import com.android.launcher3.n;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueBinding {
  
  public final Function1 defaultValueFactory;
  
  public final Preferences.Key key;
  
  public final DataStore dataSource;
  
  /**
   * Receives the boxed index after each completed write in publishValue.
   */
  public final Function1 onChanged;
  
  public ValueBinding(final Function1 defaultValueFactory, final Preferences.Key key, DataStore dataSource, Function1 onChanged) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    this.defaultValueFactory = defaultValueFactory;
    this.key = key;
    this.dataSource = dataSource;
    this.onChanged = onChanged;
  }
  
  /**
   * Returns a MappedFlow.Binding built from the store's data Flow, this binding and the given
   * selector.
   */
  public final Flow createMappedFlow(final n.b selector) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    Flow data = this.dataSource.getData();
    return new MappedFlow.Binding(data, this, selector);
  }
  
  public final Function1 getDefaultValueFactory() {
    return this.defaultValueFactory;
  }
  
  public final Preferences.Key getKey() {
    return this.key;
  }
  
  /**
   * Returns COROUTINE_SUSPENDED when the edit suspends, otherwise Unit after onChanged has run. On
   * a resumed call, index2 arrives as 0 and the saved index is used instead.
   */
  public final Object publishValue(int index2, Continuation completion) {
    // state holder used when this call suspends and resumes
    final class PublishContinuation extends ContinuationImpl {
      /**
       * Holds the index across a suspension, because the resumed call does not receive the
       * original argument.
       */
      public int savedIndex;
      public Object result;
      public int label;

      public PublishContinuation(Continuation parent) {
        super(parent);
      }

      @Override
      public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit marks this call as a resume, so publishValue reuses this
        // continuation instead of wrapping a new one.
        this.label |= 0x80000000;
        return ValueBinding.this.publishValue(0, this);
      }
    }
    PublishContinuation continuation;
    resume: {
      if (completion instanceof PublishContinuation) {
        continuation = (PublishContinuation) completion;
        int label = continuation.label;
        // Subtracting Integer.MIN_VALUE clears the resume flag: a label of 0x80000001 becomes 1,
        // the state after the write.
        if ((label & 0x80000000) != 0) {
          continuation.label = label - Integer.MIN_VALUE;
          break resume;
        }
      }
      // On first entry, or when given an unrelated continuation, wraps it so this call has its own
      // state starting at label 0.
      continuation = new PublishContinuation(completion);
    }
    Object result = continuation.result;
    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    int state = continuation.label;
    if (state != 0) {
      // Only state 0 (before the edit) and state 1 (after the edit) exist; any other label is an
      // illegal resume.
      if (state != 1) {
        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
      }
      index2 = continuation.savedIndex;
      // Rethrows a failure from the edit, so onChanged is skipped when the write failed.
      ResultKt.throwOnFailure(result);
    } else {
      ResultKt.throwOnFailure(result);
      DataStore store = this.dataSource;
      int capturedIndex = index2;
      // writes the index under this binding's key
      final class PublishSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public Object prefs;

        public PublishSuspendLambda(Continuation parent) {
          super(2, parent);
        }

        public final Object invoke(MutablePreferences mutablePrefs, Continuation parent) {
          return ((PublishSuspendLambda) create(mutablePrefs, parent)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation parent) {
          // Each edit run gets its own lambda instance, holding only the preferences object passed
          // in.
          PublishSuspendLambda lambda = new PublishSuspendLambda(parent);
          lambda.prefs = value;
          return lambda;
        }

        @Override
        public Object invoke(Object first, Object second) {
          return invoke((MutablePreferences) first, (Continuation) second);
        }

        @Override
        public final Object invokeSuspend(Object outcome) {
          IntrinsicsKt.getCOROUTINE_SUSPENDED();
          // A single-step lambda: it stores capturedIndex as a boxed Integer under the binding's
          // key in the preferences supplied by edit, then returns Unit.
          if (label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
          }
          ResultKt.throwOnFailure(outcome);
          ((MutablePreferences) prefs).set(ValueBinding.this.getKey(), Boxing.boxInt(capturedIndex));
          return Unit.INSTANCE;
        }
      }
      // The null completion here is never used to run the lambda, because invoke builds a fresh
      // copy through create with the caller's continuation.
      PublishSuspendLambda action = new PublishSuspendLambda(null);
      // Saved before edit can suspend, because the resumed call passes 0 as index2 and restores
      // the real value from here.
      continuation.savedIndex = index2;
      continuation.label = 1;
      // When edit completes without suspending, control falls through to onChanged in this same
      // call, with index2 unchanged.
      if (PreferencesKt.edit(store, action, continuation) == suspended) {
        return suspended;
      }
    }
    
    // Runs once per successful publish, only after the value has been stored.
    this.onChanged.invoke(Boxing.boxInt(index2));
    return Unit.INSTANCE;
  }
}
