/*
 * Lets a stream emit an empty result without a null; callers test for it with instanceof Success
 * or by identity with None.INSTANCE.
 */
package com.telvovik.ipivi.util;

/**
 * A value that may be absent, for Rx streams (which carry no nulls): Success holds the value, None
 * stands for its absence.
 */
public abstract class Optional<T> {

    /**
     * Private, so Success and None are the only subclasses.
     */
    private Optional() {
    }

    public static final class Success<T> extends Optional<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }

    /**
     * None is typed Optional<Object>, so it fits an Optional<T> only through a cast or a wildcard.
     */
    public static final class None extends Optional<Object> {
        public static final None INSTANCE = new None();

        private None() {
        }
    }
}
