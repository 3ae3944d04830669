/*
 * Defines a pluggable notion of equality and hashing. The final equivalent and hash methods settle
 * the same-reference and null cases, so the subclass hooks doEquivalent and doHash only ever see
 * non-null arguments. Two singleton strategies are supplied: one delegates to equals and hashCode,
 * the other uses reference identity. Each readResolve returns INSTANCE, so deserialization keeps
 * them singletons.
 */
package unnamed;

import java.io.Serializable;

public abstract class Equivalence2 {

    public Equivalence2() {
    }

    public abstract boolean doEquivalent(Object a, Object b);

    public abstract int doHash(Object t);

    public final boolean equivalent(Object a, Object b){
        if (a == b) return true;
        if (a == null || b == null){
            return false;
        }
        return doEquivalent(a, b);
    }

    public final int hash(Object t){
        if (t == null){
            // Null hashes to 0, which agrees with equivalent treating two nulls as equal.
            return 0;
        }
        return doHash(t);
    }

    public static Equivalence2 equalsInstance(){
        return EqualsEquivalence.INSTANCE;
    }

    public static Equivalence2 identityInstance(){
        return IdentityEquivalence.INSTANCE;
    }

    public static final class IdentityEquivalence extends Equivalence2 implements Serializable{
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();
        private static final long serialVersionUID =1;

        @Override
        public boolean doEquivalent(Object a, Object b) {
            // Returning false is correct here, because equivalent already returned true for a ==
            // b, so any pair reaching this hook is two distinct objects.
            return false;
        }

        @Override
        public int doHash(Object t) {
            return System.identityHashCode(t);
        }

        private Object readResolve() {
            return INSTANCE;
        }

    }
    public static final class EqualsEquivalence extends Equivalence2  implements Serializable{
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

        private final static long serialVersionUID = 1;


        @Override
        public boolean doEquivalent(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public int doHash(Object t) {
            return t.hashCode();
        }
        private Object readResolve() {
            return INSTANCE;
        }
    }
}
