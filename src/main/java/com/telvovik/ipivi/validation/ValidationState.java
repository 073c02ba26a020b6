package com.telvovik.ipivi.validation;

public final class ValidationState {

    private boolean valid;
    private Integer errorResId;
    private String errorMessage;
    private int[] errorResIds;

    public final boolean isValid() {
        return this.valid;
    }

    public final void setValid(boolean value) {
        this.valid = value;
    }

    public final Integer getErrorResId() {
        return this.errorResId;
    }

    public final void setErrorResId(Integer value) {
        this.errorResId = value;
        // An error marks the field invalid, as setError does: the screens show errors only on
        // invalid fields, so a field that passed once would otherwise never show its error again.
        if (value != null) {
            this.valid = false;
        }
    }

    /**
     * Leaves errorResIds and errorMessage unchanged.
     */
    public final void setError(int value) {
        this.valid = false;
        this.errorResId = Integer.valueOf(value);
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    public final int[] getErrorResIds() {
        return this.errorResIds;
    }

    public final void setErrorResIds(int[] value) {
        this.errorResIds = value;
    }

    public final void applyRule(ValidationRule validationRule) {
        this.valid = false;
        // Shares the rule's own array rather than copying it. errorMessage is left as it was.
        this.errorResIds = validationRule.getErrorResIds();
        this.errorResId = Integer.valueOf(validationRule.getErrorResId());
    }

    /**
     * The only method that clears errorMessage; it also marks the state valid.
     */
    public final void reset() {
        this.valid = true;
        this.errorResId = null;
        this.errorMessage = null;
        this.errorResIds = new int[0];
    }

    /**
     * The names InputValidator uses: one error, several errors, or none.
     */
    public final void showError(int value) {
        setError(value);
    }

    public final void showErrors(int[] value) {
        this.valid = false;
        this.errorResIds = value;
    }

    public final void clearError() {
        reset();
    }

    public ValidationState(boolean valid) {
        // Delegates first so errorResIds starts as an empty array, never null.
        this();
        this.valid = valid;
    }

    public ValidationState() {
        errorResIds = new int[0];
    }
}
