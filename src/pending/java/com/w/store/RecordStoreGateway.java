package com.w.store;

import kotlinx.coroutines.flow.Flow;
import com.app.database.DatabaseComponent;

import java.util.List;

import unnamed.RecordEntry;
import unnamed.RecordKey;
import unnamed.XorCipher;

public final class RecordStoreGateway {
    public static final RecordStoreGateway INSTANCE = new RecordStoreGateway();

    public final long getRecordTimestamp(RecordEntry record) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return DatabaseComponent.Companion.getComponent().getRecordTimestamp(record);
    }

    public final long getItemTimestamp(RecordKey recordKey) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return DatabaseComponent.Companion.getComponent().getItemTimestamp(recordKey);
    }

    public final List sortRecords(List records) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return DatabaseComponent.Companion.getComponent().sortRecords(records);
    }

    public final RecordEntry findEntry(long entryId) {
        return DatabaseComponent.Companion.getComponent().findEntry(entryId);
    }

    public final int countEntries() {
        return DatabaseComponent.Companion.getComponent().countEntries();
    }

    public final Flow observeEntry(long entryId) {
        return DatabaseComponent.Companion.getComponent().observeEntry(entryId);
    }

    public final Flow observeRange(long fromId, long toId) {
        return DatabaseComponent.Companion.getComponent().observeRange(fromId, toId);
    }
}
