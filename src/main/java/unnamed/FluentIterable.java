/*
 * Wraps an Iterable so it can be chained: concatenated, appended to, mapped or copied into an
 * ImmutableList. A wrapper made by from stores its source in strategy, while a subclass such as
 * ConcatIterable leaves strategy absent and acts as its own source. unwrap picks between these two
 * cases for every chained operation.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;

public abstract class FluentIterable<Type> implements Iterable<Type> {
    public final Optional strategy;

    public FluentIterable() {
        this.strategy = Optional.absent();
    }

    public FluentIterable(Iterable<Type> iterable) {
        this.strategy = Optional.of(iterable);
    }

    public static <T> FluentIterable<T> concatPair(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return concatAll(iterable, iterable2);
    }

    public static <T> FluentIterable<T> concatAll(Iterable<? extends T>... iterableArr) {
        // Nulls are rejected here, before any iteration, because the concatenated view reads its
        // sources lazily.
        for (Iterable<? extends T> iterable : iterableArr) {
            Checks.checkNotNull(iterable);
        }
        return new ConcatIterable(iterableArr);
    }

    public static <Type> FluentIterable<Type> from(final Iterable<Type> iterable) {
        // An existing FluentIterable is returned as it is rather than wrapped a second time.
        if (iterable instanceof FluentIterable) {
            return (FluentIterable) iterable;
        }
        return new FluentIterable<Type>(iterable) {
            @Override
            public Iterator<Type> iterator() {
                return (Iterator) iterable.iterator();
            }
        };
    }

    public static <T> FluentIterable<T> of(T t, T... tArr) {
        return from(Lists.asList(t, tArr));
    }

    public final FluentIterable<Type> append(Type... typeArr) {
        // The new values follow the current elements; Arrays.asList gives a fixed-size view of the
        // array.
        return concatPair(unwrap(), Arrays.asList(typeArr));
    }

    public final Iterable<Type> unwrap() {
        return (Iterable) this.strategy.or(this);
    }

    public final ImmutableList<Type> toImmutableList() {
        return ImmutableList.copyOf(unwrap());
    }

    public final <T> FluentIterable<T> transform(Function<? super Type, T> mapper) {
        return from(IterableUtils.transform(unwrap(), mapper));
    }

    @Override
    public String toString() {
        return IterableUtils.toString(unwrap());
    }
}
