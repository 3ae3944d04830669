/*
 * Lends out statements compiled from the subclass's getSql, reusing one lazily compiled statement
 * while it is free and compiling a fresh one otherwise. The inUse flag marks the cached statement
 * as lent, so callers must hand it back to release.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Сохраняет и управляет скомпилированным SqliteStatement. Использует [platform] ([AppDatabase]) для
 * преобразования [getSql] в [SqliteStatement]
 */
abstract class StatementHolder constructor(public val platform: RoomDatabase) {
  open fun acquireStatement(): SupportSQLiteStatement {
    checkThread()
    // compareAndSet succeeds only while the flag is false, so a second caller gets a newly
    // compiled statement.
    return getStatement(inUse.compareAndSet(false, true))
  }

  open fun checkThread() {
    platform.assertNotMainThread()
  }

  private val lazyStatement = LazyFactory.create { this.compileSql() }
  private fun compileSql(): SupportSQLiteStatement {
    return platform.compileStatement(getSql())
  }

  abstract fun getSql(): String
  val inUse = AtomicBoolean(false)
  private fun getCachedStatement(): SupportSQLiteStatement {
    return lazyStatement.value
  }

  private fun getStatement(canUseCachedStatement: Boolean): SupportSQLiteStatement {
    return if (canUseCachedStatement) {
      getCachedStatement()
    } else compileSql()
  }

  open fun release(statement: SupportSQLiteStatement) {
    // Only returning the cached statement clears the flag; a freshly compiled one leaves it
    // unchanged.
    if (statement === getCachedStatement()) {
      inUse.set(false)
    }
  }
}
