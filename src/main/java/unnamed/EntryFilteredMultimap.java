package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

/** A multimap view that keeps only the entries its predicate accepts. */
public interface EntryFilteredMultimap extends Multimap {
    Predicate entryPredicate();
}
