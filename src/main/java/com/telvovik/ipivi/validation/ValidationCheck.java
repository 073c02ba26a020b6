/*
 * Base for checks that report validity through isValid alone.
 */
package com.telvovik.ipivi.validation;

public abstract class ValidationCheck {

    public abstract boolean isValid();

}
