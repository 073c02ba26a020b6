/*
 * Checked exception with an explicit empty constructor, no message and no fields.
 */
package com.telvovik.ipivi.error;

public final class EmptyResponseException extends Exception {
  public EmptyResponseException() {}
}
