/*
 * Second step of the phone save chain, run once authorization has been checked. It validates the
 * entered phone using the regexp and the current phone, then takes one of three paths: it finishes
 * at once, fails with a FormException, or sends a profile update. When it sends an update,
 * UserPhoneMatcher checks the result and PhoneErrorHandler maps any error.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.util.InputValidator;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final
class PhoneUpdateFunction<T, R> implements Function {
	PhoneUpdateFunction(PhoneCheckFunction updateFunction, String phoneNumber) {
		this.checkFunction = updateFunction;
		this.phoneNumber = phoneNumber;
	}

	public final Single<Boolean> apply(Boolean it) {
		// The Boolean from the authorization check is only null-checked; its value does not change
		// the outcome.
		Intrinsics.checkParameterIsNotNull(it, "it");
		String currentPhone = PhoneNumberRepositoryImpl.fetchCurrentPhoneNumber(checkFunction.repository);
		InputValidator validator = InputValidator.INSTANCE;
		ValidatedField<?, String, String> field = checkFunction.phoneField;
		String phone = phoneNumber;

		Intrinsics.checkExpressionValueIsNotNull((Object) phone, "regexPhoneNumber");
		// A failed validation ends the chain with a FormException for the whole form, without
		// calling the profile repository.
		if (
				validator.validatePhone(field, phone, currentPhone, checkFunction.allowEmptyPhone)) {
			Single<Boolean> just;
			// The profile is only updated when the entered phone differs from the current one
			if (!Intrinsics.areEqual((Object) (String) checkFunction.phoneField.getValueHolder().getValue(), (Object) currentPhone)) {
				UserRepository userRepository = checkFunction.repository.getUserRepository();
				// Only the phone is filled into the request; the other fields are left null.
				UserMainRequest request = new UserMainRequest(null, (String) checkFunction.phoneField.getValueHolder().getValue(), null, null, null, null, 61, null);
				just = userRepository.updateProfile(request).map(new UserPhoneMatcher(this)).onErrorResumeNext(new PhoneErrorHandler<>(this));
			} else {
				// An unchanged phone succeeds with true and makes no profile request.
				just = Single.just(true);
			}
			return just;
		} else {
			return Single.error(new FormException(checkFunction.form));
		}
	}

	@Override
	public Object apply(Object o) {
		return apply((Boolean) o);
	}
	final PhoneCheckFunction checkFunction;
	final String phoneNumber;
}
