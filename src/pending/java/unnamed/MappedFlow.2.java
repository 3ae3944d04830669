package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.android.launcher3.ConfigSource;

import kotlin.Unit;

public final class MappedFlow implements DataFlow {
   public final DataFlow source;
   public final ValueBinding owner;
   public final ConfigSource.Selector selector;

   public MappedFlow(DataFlow source, ValueBinding owner, ConfigSource.Selector selector) {
      this.source = source;
      this.owner = owner;
      this.selector = selector;
   }

   @Override
   public Object collect(Emitter value, Continuation completion) {
      Object result = this.source.collect(new MappedCollector(value, this.owner, this.selector), completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
