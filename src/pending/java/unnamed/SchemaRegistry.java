package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry that creates and caches {@link Schema} instances per message type.
 */
public final class SchemaRegistry {

  public static boolean debugEnabled = false;
  public static final SchemaRegistry instance = new SchemaRegistry();

  /** Returns a singleton instance of the {@link SchemaRegistry}. */
  public static SchemaRegistry getInstance() {
    return instance;
  }

  public final ConcurrentMap schemaCache = new ConcurrentHashMap<Class<?>, Schema<?>>();

  public final SchemaFactory schemaFactory = new ReflectionSchemaFactory();

  /** Used by {@link #getSchema(Class)} to cache a new {@link Schema} instance. */
  public Schema putSchemaIfAbsent(final Class<?> messageType, final Schema schema) {
    Preconditions2.checkNotNull(messageType, "messageType");
    Preconditions2.checkNotNull(schema, "schema");
    return (Schema) schemaCache.putIfAbsent(messageType, schema);
  }

  /**
   * Gets the {@link Schema} for the given message type if cached. Otherwise, retrieves a {@link
   * Schema} for the message type from the {@link SchemaFactory}, caches, and returns the cached
   * {@link Schema}. Only one {@link Schema} is cached per message type.
   *
   * @param messageType Message {@link Class}
   * @param <T> Type of the message {@link Class}
   * @return {@link Schema} for the given message type
   */
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T> Schema<T> getSchema(final Class<T> messageType) {
    Preconditions2.checkNotNull(messageType, "messageType");

    // Check if the schema was previously generated for the message type
    Schema<T> schema = (Schema<T>) schemaCache.get(messageType);
    if (schema == null) {

      // A schema was not previously generated for the message type, so generate a new one!
      schema = schemaFactory.createSchema(messageType);

      final Schema<T> previous = (Schema<T>) putSchemaIfAbsent(messageType, schema);
      if (previous != null) {
        // A schema was already registered for this message type by another thread
        schema = previous;
      }
    }
    return schema;
  }

  public <T> Schema<T> getSchemaFor(final Object message) {
    return (Schema<T>) getSchema(message.getClass());
  }
}
