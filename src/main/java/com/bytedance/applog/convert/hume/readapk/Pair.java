/*
 * Holds two values in final public fields, also exposed as getFirst and getSecond, with value
 * equality and a hash built from both; either value may be null.
 */
package com.bytedance.applog.convert.hume.readapk;

public final class Pair<A, B> {
    public final A left;
    public final B right;

    public Pair(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public static <T1, T2> Pair<T1, T2> of(T1 left, T2 right) {
        return new Pair<T1, T2>(left, right);
    }

    public A getFirst() {
        return left;
    }

    public B getSecond() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so equality is never true against any other class.
        if (Pair.class != o.getClass()) {
            return false;
        }
        Pair other = (Pair) o;
        if (left == null) {
            if (other.left != null) {
                return false;
            }
        } else if (!left.equals(other.left)) {
            return false;
        }
        if (right == null) {
            if (other.right != null) {
                return false;
            }
        } else if (!right.equals(other.right)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both sides null give 31 * (31 * 1 + 0) + 0 = 961, matching equals, which treats two null
        // fields as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((left == null) ? 0 : left.hashCode());
        result = prime * result + ((right == null) ? 0 : right.hashCode());
        return result;
    }
}
