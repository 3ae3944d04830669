package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.android.launcher3.ConfigSource;

import kotlin.Unit;

public final class MappedCollector implements Emitter {
   public final Emitter downstream;
   public final ValueBinding owner;
   public final ConfigSource.Selector selector;

   public MappedCollector(Emitter downstream, ValueBinding owner, ConfigSource.Selector selector) {
      this.downstream = downstream;
      this.owner = owner;
      this.selector = selector;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      // state holder used when this call suspends and resumes
      final class EmitContinuation extends ContinuationImpl {
         public Object result;
         public int label;

         public EmitContinuation(Continuation parent) {
            super(parent);
         }

         @Override
         public final Object invokeSuspend(Object outcome) {
            this.result = outcome;
            this.label |= 0x80000000;
            return MappedCollector.this.emit(null, this);
         }
      }
      EmitContinuation continuation;
      resume: {
         if (completion instanceof EmitContinuation) {
            continuation = (EmitContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }
         continuation = new EmitContinuation(completion);
      }
      Object result = continuation.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      int state = continuation.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         Emitter target = this.downstream;
         Integer stored = (Integer) ((PrefsSnapshot) value).get(this.owner.getKey());
         Integer mapped = Boxing.boxInt(stored != null ? stored.intValue()
               : ((Number) this.owner.getDefaultValueFactory().invoke(this.selector)).intValue());
         continuation.label = 1;
         if (target.emit(mapped, continuation) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
