/*
 * Profile entry for the resend-email-confirmation row, holding the address to verify, or null
 * without one.
 */
package com.telvovik.ipivi.ui.user_profile.adapter;

public final class ResendEmailField extends FieldValue<String> {

    /** CREATE **/
    public ResendEmailField() {
        this(null);
    }

    public ResendEmailField(String emailToVerify) {
        super(ProfileField.RESEND_EMAIL_CONFIRM, emailToVerify);
    }
}
