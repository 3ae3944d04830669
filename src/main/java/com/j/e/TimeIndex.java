/*
 * Declares an index of records: a size, batch conversion, Flow-based time-range queries, lookup by
 * id, and conversion of entries and records to long keys.
 */
package com.j.e;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.RecordEntry;
import unnamed.UsageRecord;

public interface TimeIndex {
    int size();

    List convertAll(List data);

    Flow rangeFor(long minTimestamp,long maxTimestamp);

    Flow rangeStart(long startTimestamp);

    /**
     * find by id
     */
    RecordEntry findById(long id);

    long toId(RecordEntry k);

    long toLong(UsageRecord timestamp);
}
