/*
 * Caches one serializer per class. The factory builds it on first request, and the KClass is
 * mapped to its Java class to serve as the key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

@SuppressWarnings("WeakerAccess")
public final class SerializerCache implements SerializerProvider {
  public final ConcurrentHashMap<Class<?>, SerializerHolder> cache = new ConcurrentHashMap<>();
  public final Function1<KClass<?>, KSerializer<?>> serializerFactory;

  public SerializerCache(Function1<KClass<?>, KSerializer<?>> serializerFactory) {
    this.serializerFactory = serializerFactory;
  }

  @Override
  public KSerializer<?> serializerFor(KClass kClass) {
    ConcurrentHashMap cache = this.cache;
    Class cls = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
    Object result = cache.get(cls);
    // Two threads can both build a serializer here; putIfAbsent keeps whichever was stored first,
    // and both callers return that one.
    if (result == null) {
      result = new SerializerHolder(serializerFactory.invoke(kClass));
      Object prev = cache.putIfAbsent(cls, result);
      if (prev != null) {
        result = prev;
      }
    }
    return ((SerializerHolder) result).serializer;
  }
}
