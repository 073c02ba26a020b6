/*
 * Rewrites failures of the profile update before they reach subscribers, for use with
 * onErrorResumeNext.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.model.UserModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ProfileUpdateErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends UserModel>> {
    public static final ProfileUpdateErrorHandler INSTANCE = new ProfileUpdateErrorHandler();

    @Override
    public final Single<UserModel> apply(Throwable it) {
        if (it instanceof ValidationException) {
            for (FieldException fieldException : ((ValidationException) it).getErrors()) {
                String field = fieldException.getField();
                // The first field error in list order whose field is "photo" or empty becomes an
                // ApiException holding that field's message.
                if (field.equals("photo") || field.equals("")) {
                    return Single.error(new ApiException(fieldException.getFieldMessage()));
                }
                Single.error(it);
            }
        }
        // Every other throwable, and a ValidationException with no matching field, is re-emitted
        // unchanged.
        return Single.error(it);
    }
}
