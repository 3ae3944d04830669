package com.w.store

import com.app.database.DatabaseComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UsageRecord

@RunWith(RobolectricTestRunner::class)
class RecordStoreGatewayTest {

    @Test
    fun prayerRecordIsKeptAcrossARestartAndFoundByItsWeek() = runBlocking {
        val now = 1_700_000_000_000L
        // the store of an earlier test in this process belongs to that test's app
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        RecordStoreGateway.INSTANCE.getItemTimestamp(UsageRecord(timestamp = now, dateKey = "20231114"))
        RecordStoreGateway.INSTANCE.getItemTimestamp(UsageRecord(timestamp = now - 30L * 86_400_000L, dateKey = "20231015"))

        // a new process: the open store is dropped and read again from disk
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)

        val week = RecordStoreGateway.INSTANCE.observeRange(now - 86_400_000L, now + 86_400_000L).first()
        assertEquals(listOf("20231114"), week.map { it.dateKey })
    }
}
