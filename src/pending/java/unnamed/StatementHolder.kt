package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Сохраняет и управляет скомпилированным SqliteStatement. Использует [platform] ([AppDatabase]) для
 * преобразования [getSql] в [SqliteStatement]
 */
abstract class StatementHolder constructor(public val platform: AppDatabase) {
  open fun acquireStatement(): SqliteStatement {
    checkThread()
    return getStatement(inUse.compareAndSet(false, true))
  }

  open fun checkThread() {
    platform.assertNotMainThread()
  }

  private val lazyStatement = LazyFactory.create { this.compileSql() }
  private fun compileSql(): SqliteStatement {
    return platform.compileStatement(getSql())
  }

  abstract fun getSql(): String
  val inUse = AtomicBoolean(false)
  private fun getCachedStatement(): SqliteStatement {
    return lazyStatement.value
  }

  private fun getStatement(canUseCachedStatement: Boolean): SqliteStatement {
    return if (canUseCachedStatement) {
      getCachedStatement()
    } else compileSql()
  }

  open fun release(statement: SqliteStatement) {
    if (statement === getCachedStatement()) {
      inUse.set(false)
    }
  }
}
