/*
 * Models a result that is either a Success carrying a value or the shared Empty singleton. The
 * private constructor keeps these two nested classes as the only subclasses.
 */
package com.telvovik.ipivi.util;

public abstract class Outcome<T> {
  private Outcome() {
  }

  public static final class Success<T> extends Outcome<T> {
    private final T value;

    public final T getValue() {
      return this.value;
    }

    public Success(T value) {
      super();
      this.value = value;
    }
  }

  public static final class Empty extends Outcome {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
      super();
    }
  }
}
