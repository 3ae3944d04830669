/*
 * A singleton facade forwards each record query to the database component, looking it up through
 * DatabaseComponent.Companion on every call instead of holding a reference. Timestamp lookups,
 * sorting, lookup by id and counting return plain values, while observeEntry and observeRange
 * return flows of record lists.
 */
package com.w.store;

import com.app.database.DatabaseComponent;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.ProgressRecord;
import unnamed.RecordEntry;
import unnamed.UsageRecord;
import unnamed.XorCipher;

public final class RecordStoreGateway {
    /**
     * Sole instance; callers reach every method through INSTANCE.
     */
    public static final RecordStoreGateway INSTANCE = new RecordStoreGateway();

    public final long getRecordTimestamp(RecordEntry record) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return DatabaseComponent.Companion.getComponent().getRecordTimestamp(record);
    }

    public final long getItemTimestamp(UsageRecord recordKey) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return DatabaseComponent.Companion.getComponent().getItemTimestamp(recordKey);
    }

    public final List sortRecords(List records) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The list goes to the component as given, and whatever list the component returns is
        // passed straight back.
        return DatabaseComponent.Companion.getComponent().sortRecords(records);
    }

    public final RecordEntry findEntry(long entryId) {
        return DatabaseComponent.Companion.getComponent().findEntry(entryId);
    }

    public final int countEntries() {
        return DatabaseComponent.Companion.getComponent().countEntries();
    }

    public final Flow<List<ProgressRecord>> observeEntry(long entryId) {
        return DatabaseComponent.Companion.getComponent().observeEntry(entryId);
    }

    /**
     * Both ids are forwarded unchanged, so how the range bounds are treated is decided by the
     * component.
     */
    public final Flow<List<UsageRecord>> observeRange(long fromId, long toId) {
        return DatabaseComponent.Companion.getComponent().observeRange(fromId, toId);
    }
}
