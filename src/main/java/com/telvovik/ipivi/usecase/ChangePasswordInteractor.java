/*
 * Changes the user's password in three chained steps: a local form check, the server request
 * through UserRepository, and saving the new password through AuthRepository. Errors from these
 * steps go through PasswordFormErrorHandler, which marks server field errors on the form.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.ui.profile.password.PasswordForm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class ChangePasswordInteractor implements ChangePasswordUseCase {

    private final AuthRepository sessionKeeperService;

    private final UserRepository userRepository;

    public ChangePasswordInteractor(AuthRepository sessionKeeperService, UserRepository userRepository) {
        this.sessionKeeperService = sessionKeeperService;
        this.userRepository = userRepository;
    }

    /**
     * fromCallable defers the check to subscription, so an invalid form surfaces as an error in
     * the chain rather than an exception thrown here.
     */
    private final Single<PasswordForm> validateForm(PasswordForm form) {
        Single<PasswordForm> single = Single.fromCallable(new PasswordFormValidator(form));
        return single;
    }

    @Override
    public Single<ChangePasswordResultModel> changePassword(final PasswordForm form) {
        final Single<ChangePasswordResultModel> single = validateForm(form).flatMap(new Function<PasswordForm, Single<ChangePasswordResultModel>>() {

            @Override
            public final Single<ChangePasswordResultModel> apply(PasswordForm it) {
                String oldPassword = (String) form.getOldPasswordField().getValueHolder().getValue();
                String newPassword = (String) form.getNewPasswordField().getValueHolder().getValue();
                String newPasswordRepeat = (String) form.getConfirmPasswordField().getValueHolder().getValue();
                // Null field values are sent as empty strings; the fields are read from the
                // captured form, which the validator returns unchanged.
                return userRepository.changePassword(oldPassword == null ? "" : oldPassword, newPassword == null ? "" : newPassword, newPasswordRepeat != null ? newPasswordRepeat : "");
            }
        }).flatMap(new Function<ChangePasswordResultModel, Single<ChangePasswordResultModel>>() {

            @Override
            public final Single<ChangePasswordResultModel> apply(final ChangePasswordResultModel result) {
                // Runs only after the server call succeeds, so a rejected change never stores the
                // password; the new password is read from the form again here, and the server
                // result is passed on as is.
                return Single.fromCallable(new Callable<ChangePasswordResultModel>() {

                    @Override
                    public final ChangePasswordResultModel call() {
                        AuthRepository authRepository = sessionKeeperService;
                        String newPassword = (String) form.getNewPasswordField().getValueHolder().getValue();
                        if (newPassword == null) {
                            newPassword = "";
                        }
                        authRepository.savePassword(newPassword);
                        return result;
                    }
                });
            }
        }).onErrorResumeNext(new PasswordFormErrorHandler(form));
        return single;
    }
}
