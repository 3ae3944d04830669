/*
 * Collects map settings and then builds a ConcurrentMap. Every setting can be set only once; -1 or
 * null means unset, and the getters substitute defaults. build returns a plain ConcurrentHashMap
 * unless a key equivalence or a non-STRONG strength was requested. In that case the builder itself
 * is passed to InternalConcurrentMap.create.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.InternalConcurrentMap.Strength;

public final class CacheBuilder {
    private static final int DEFAULT_INITIAL_CAPACITY = 16;
    private static final int DEFAULT_CONCURRENCY_LEVEL = 4;
    /**
     * -1 marks unset; getInitialCapacity then returns 16, and getConcurrencyLevel returns 4 for
     * the field below.
     */
    public int initialCapacity = -1;
    public int concurrencyLevel = -1;
    public Equivalence2 keyEquivalence;
    public Strength keyStrength;
    public Strength valueStrength;
    /**
     * Only setKeyEquivalence and non-STRONG strengths turn this on; once on, it stays on.
     */
    public boolean customMapEnabled;

    public CacheBuilder setConcurrencyLevel(int concurrencyLevel) {
        // A second call fails even when it passes the same value, and the message reports the
        // earlier one.
        Checks.checkStateForInt(
                this.concurrencyLevel == -1,
                "concurrency level was already set to %s",
                this.concurrencyLevel);
        // Zero or negative levels are rejected, unlike capacity, where 0 is allowed.
        Checks.checkArgument(concurrencyLevel > 0);
        this.concurrencyLevel = concurrencyLevel;
        return this;
    }

    public int getConcurrencyLevel() {
        return concurrencyLevel == -1 ? DEFAULT_CONCURRENCY_LEVEL : concurrencyLevel;
    }

    public int getInitialCapacity() {
        return initialCapacity == -1 ? DEFAULT_INITIAL_CAPACITY : initialCapacity;
    }

    public Equivalence2 getKeyEquivalence() {
        // An explicit equivalence takes precedence; otherwise the key strength picks the default,
        // so weakKeys also changes the fallback equivalence.
        return (Equivalence2) ObjectHelpers.firstNonNull(keyEquivalence, getKeyStrength().defaultEquivalence());
    }

    public Strength getKeyStrength() {
        return (Strength) ObjectHelpers.firstNonNull(keyStrength, Strength.STRONG);
    }

    public Strength getValueStrength() {
        return (Strength) ObjectHelpers.firstNonNull(valueStrength, Strength.STRONG);
    }

    public CacheBuilder setInitialCapacity(int initialCapacity) {
        Checks.checkStateForInt(
                this.initialCapacity == -1, "initial capacity was already set to %s", this.initialCapacity);
        Checks.checkArgument(initialCapacity >= 0);
        this.initialCapacity = initialCapacity;
        return this;
    }

    public CacheBuilder setKeyEquivalence(Equivalence2 equivalence) {
        Checks.checkState(
                keyEquivalence == null, "key equivalence was already set to %s", keyEquivalence);
        keyEquivalence = (Equivalence2) Checks.checkNotNull(equivalence);
        // Any explicit equivalence, even one equal to the default, switches to the custom map.
        customMapEnabled = true;
        return this;
    }

    public ConcurrentMap build() {
        if (!customMapEnabled) {
            // With no settings this builds ConcurrentHashMap(16, 0.75, 4).
            return new ConcurrentHashMap(getInitialCapacity(), 0.75F, getConcurrencyLevel());
        } else {
            return InternalConcurrentMap.create(this);
        }
    }

    public CacheBuilder setKeyStrength(Strength strength) {
        Checks.checkState(keyStrength == null, "Key strength was already set to %s",
                keyStrength);
        keyStrength = (Strength) Checks.checkNotNull(strength);
        // An explicit STRONG still counts as set, so a later call fails, yet it keeps the plain
        // map.
        if (strength != Strength.STRONG) {
            customMapEnabled = true;
        }
        return this;
    }

    public CacheBuilder setValueStrength(Strength strength) {
        Checks.checkState(valueStrength == null, "Value strength was already set to %s",
                valueStrength);
        valueStrength = (Strength) Checks.checkNotNull(strength);
        if (strength != Strength.STRONG) {
            customMapEnabled = true;
        }
        return this;
    }

    public CacheBuilder weakKeys() {
        return setKeyStrength(Strength.WEAK);
    }

    public CacheBuilder weakValues() {
        return setValueStrength(Strength.WEAK);
    }

    @Override
    public String toString() {
        ObjectHelpers.ToStringHelper stringHelper = ObjectHelpers.toStringHelper(this);
        // Only explicitly set fields appear, so a default builder shows none of these entries.
        if (initialCapacity != -1) {
            stringHelper.addNumber("initialCapacity", initialCapacity);
        }

        if (concurrencyLevel != -1) {
            stringHelper.addNumber("concurrencyLevel", concurrencyLevel);
        }

        if (keyStrength != null) {
            stringHelper.add("keyStrength", AsciiCase.toLowerCase(keyStrength.toString()));
        }

        if (valueStrength != null) {
            stringHelper.add("valueStrength", AsciiCase.toLowerCase(valueStrength.toString()));
        }

        if (keyEquivalence != null) {
            // Only the label is added, never the equivalence object itself.
            stringHelper.addValue("keyEquivalence");
        }

        return stringHelper.toString();
    }
}
