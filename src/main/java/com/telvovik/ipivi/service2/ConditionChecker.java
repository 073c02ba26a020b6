/*
 * Declares a single yes-or-no check that implementations answer through isAvailable.
 */
package com.telvovik.ipivi.service2;

public interface ConditionChecker {
    boolean isAvailable();
}
