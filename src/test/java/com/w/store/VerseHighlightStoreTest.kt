package com.w.store

import com.app.database.DatabaseComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ProgressRecord

@RunWith(RobolectricTestRunner::class)
class VerseHighlightStoreTest {

    /** Drops the open store, as a new process (or a new test's app) starts without it. */
    private fun restart() = DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)

    @Test
    fun highlightIsKeptAcrossARestartAndRecolouredInPlace() = runBlocking {
        restart()
        val yellow = 0xFFFDEB92.toInt()
        val green = 0xFF9EFA82.toInt()
        RecordStoreGateway.INSTANCE.sortRecords(listOf(ProgressRecord(0L, 7L, 2L, yellow, "a", "b", "c"), ProgressRecord(0L, 8L, 9L, green, "", "", "")))

        restart()

        val kept = RecordStoreGateway.INSTANCE.observeEntry(7L).first()
        assertEquals(listOf(2L to yellow), kept.map { it.endTime to it.count })

        kept[0].count = green
        RecordStoreGateway.INSTANCE.sortRecords(kept)
        assertEquals(listOf(2L to green), RecordStoreGateway.INSTANCE.observeEntry(7L).first().map { it.endTime to it.count })
    }
}
