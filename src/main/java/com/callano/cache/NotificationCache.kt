/*
 * Collects notification details into one shared, insertion-ordered list of AppShortcut records.
 * Each non-null notification is appended with its title, package name, icon bitmap, user handle
 * and the time it was added. Nothing in this class removes or deduplicates entries.
 */
package com.callano.cache

import com.lorsatix.g.AppShortcut
import java.util.LinkedList
import unnamed.Logger2
import unnamed.NotificationInfo
import unnamed.XorCipher

class NotificationCache private constructor() {

  val entries: LinkedList<AppShortcut> = LinkedList()

  /**
   * Synchronized on the single instance so concurrent adds don't interleave. entries is public,
   * and reads of it don't take this lock.
   */
  @Synchronized
  fun addNotification(notification: NotificationInfo?) {
    Logger2.d(
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    if (notification == null) {
      return
    }
    Logger2.d(
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
            notification.title?.toString() +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
            notification.context.packageName +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    entries.add(
        AppShortcut(
            notification.title?.toString() ?: "",
            notification.context.packageName,
            notification.iconHolder.bitmap,
            notification.userHandle,
            System.currentTimeMillis()))
  }

  companion object {
    private val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    @JvmStatic
    val instance: NotificationCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotificationCache() }
  }
}
