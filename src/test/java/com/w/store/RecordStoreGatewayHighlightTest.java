/*
 * Saves records through RecordStoreGateway, drops the open database between steps with restart,
 * and reads them back by chapter with highlights. It shows that a record survives a reopen. It
 * also shows that saving the record again changes it rather than adding a copy.
 */
package com.w.store;

import static org.junit.Assert.assertEquals;

import com.app.database.DatabaseComponent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProgressRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreGatewayHighlightTest {

    @SuppressWarnings("unchecked")
    private static List<ProgressRecord> highlights(long chapterId) throws Exception {
        return (List<ProgressRecord>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(RecordStoreGateway.INSTANCE.observeEntry(chapterId), cont));
    }

    /** Drops the open store, as a new process would start without it. */
    private static void restart() throws Exception {
        Field f = DatabaseComponent.class.getDeclaredField("component");
        f.setAccessible(true);
        // An open component is closed before its static field is cleared, so the next gateway call
        // has to open the store again from disk.
        if (f.get(null) != null) ((DatabaseComponent) f.get(null)).close();
        f.set(null, null);
    }

    @Test
    public void highlightIsKeptAcrossRestartAndRecolouredInPlace() throws Exception {
        restart();
        ProgressRecord verse2 = new ProgressRecord(0L, 7L, 2L, 0xFFFDEB92, "a", "b", "c");
        // The second record has chapter id 8, so the chapter 7 query below must return only one
        // record.
        RecordStoreGateway.INSTANCE.sortRecords(Arrays.asList(verse2, new ProgressRecord(0L, 8L, 9L, 1, "", "", "")));
        restart();

        List<ProgressRecord> kept = highlights(7L);
        assertEquals(1, kept.size());
        assertEquals(2L, kept.get(0).getEndTime());
        assertEquals(0xFFFDEB92, kept.get(0).getCount());

        // The record is saved again with the id it was read with, so the store must update it in
        // place: the count stays 1 and getCount reads 0xFF9EFA82.
        kept.get(0).setCount(0xFF9EFA82);
        RecordStoreGateway.INSTANCE.sortRecords(kept);
        List<ProgressRecord> again = highlights(7L);
        assertEquals(1, again.size());
        assertEquals(0xFF9EFA82, again.get(0).getCount());
    }
}
