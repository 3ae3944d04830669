package com.welnonex

import com.w.store.RecordStoreGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DateFormatter

@RunWith(RobolectricTestRunner::class)
class LogStartupCoroutineTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun prayingChecksInToday() = runBlocking {
        val before = System.currentTimeMillis()
        launch(block = LogStartupCoroutine(null) as suspend CoroutineScope.() -> Unit).join()

        val records = RecordStoreGateway.INSTANCE.observeRange(before, System.currentTimeMillis()).first()
        assertEquals(listOf(DateFormatter.format(before, "")), records.map { it.dateKey })
    }
}
