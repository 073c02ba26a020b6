package com.telvovik.ipivi.validation;

/**
 * Three independent slots; setting one never updates another, and the predicates shown here read
 * only value.
 */
public final class ValueHolder<VV, IV> {

    private IV value;

    private IV internalValue;

    private VV externalValue;


    public final IV getValue() {
        return value;
    }


    public final void setValue(IV value) {
        this.value = value;
    }


    public final IV getInternalValue() {
        return internalValue;
    }


    public final void setInternalValue(IV internalValue) {
        this.internalValue = internalValue;
    }


    @SuppressWarnings("unchecked")
    public final VV getExternalValue() {
        // the ad form is filled through value (its screen and presenter) and sent from the external value
        return externalValue != null ? externalValue : (VV) value;
    }


    public final void setExternalValue(VV externalValue) {
        this.externalValue = externalValue;
    }

    /**
     * InputValidator's names: the input is the value as entered, the output the external value.
     */
    public final IV getInput() {
        return value;
    }

    public final VV getOutput() {
        return externalValue;
    }

    /**
     * The ad form's names for the two other slots: the stored value is the one sent out, the
     * initial value the one loaded, which edits are compared against.
     */
    public final VV getStoredValue() {
        return externalValue;
    }

    public final void setStoredValue(VV storedValue) {
        this.externalValue = storedValue;
    }

    public final IV getInitialValue() {
        return internalValue;
    }

}
