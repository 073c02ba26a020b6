/*
 * This is the first function in the phone save chain and receives the phone regexp from the
 * settings repository. It holds the form, the phone field and the two flags for one save, checks
 * authorization through the session service, and hands the regexp, together with itself, to
 * PhoneUpdateFunction. Its fields are package-visible so the later steps can read them.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final
class PhoneCheckFunction<T, R> implements Function {

	PhoneCheckFunction(PhoneNumberRepositoryImpl phoneNumberRepositoryImpl, ValidatedField<?, String, String> phoneField, boolean allowEmptyPhone, boolean authorizeUser, ValidationCheck form) {
		repository = phoneNumberRepositoryImpl;
		this.phoneField = phoneField;
		this.allowEmptyPhone = allowEmptyPhone;
		this.authorizeUser = authorizeUser;
		this.form = form;
	}

	public final Single<Boolean> apply(String regexPhoneNumber) {
		Intrinsics.checkParameterIsNotNull(regexPhoneNumber, "regexPhoneNumber");
		return repository.getSessionKeeperService().checkAuthorization().flatMap(new PhoneUpdateFunction(this, regexPhoneNumber));
	}

	@Override
	public Object apply(Object o) {
		// RxJava calls this untyped entry point, which casts the emitted value to String, so any
		// other type throws ClassCastException.
		return apply((String) o);
	}

	final PhoneNumberRepositoryImpl repository;
	final ValidatedField phoneField;
    final ValidationCheck form;
	final boolean authorizeUser;
	final boolean allowEmptyPhone;
}
