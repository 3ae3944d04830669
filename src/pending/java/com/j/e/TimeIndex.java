package com.j.e;

import java.util.List;

import unnamed.EntryFlow;
import unnamed.TimeEntry;
import unnamed.TimeValue;

public interface TimeIndex {
    int size();

    List convertAll(List data);

    EntryFlow rangeFor(long minTimestamp,long maxTimestamp);

    EntryFlow rangeStart(long startTimestamp);

    /**
     * find by id
     */
    TimeEntry findById(long id);

    long toId(TimeEntry k);

    long toLong(TimeValue timestamp);
}
