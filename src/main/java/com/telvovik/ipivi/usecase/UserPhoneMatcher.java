/*
 * Final step of a successful profile update: it maps the returned user to a Boolean that is true
 * only when the phone the server saved equals the value now in the form's phone field.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.UserModel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final
class UserPhoneMatcher<T, R> implements Function<T, R> {
	UserPhoneMatcher(PhoneUpdateFunction updateFunction) {
		this.updateFunction = updateFunction;
	}

	// Stores the updated user if asked to and tells whether the saved phone is the entered one
	public final boolean matchesPhone(UserModel newUserData) {
		Intrinsics.checkParameterIsNotNull(newUserData, "newUserData");
		PhoneCheckFunction receiver = updateFunction.checkFunction;
		// Only the phone-editing path sets this flag. The user is stored before the comparison, so
		// the session is updated even when the phones differ.
		if (receiver.authorizeUser) {
			AuthRepository.DefaultImpls.authUser$default(receiver.repository.getSessionKeeperService(), newUserData, false, 2, null);
		}
		// areEqual treats two nulls as equal, and a null against any text as different.
		return Intrinsics.areEqual((Object) newUserData.getPhone(), (Object) (String) receiver.phoneField.getValueHolder().getValue());
	}

	@Override
	public Object apply(Object o) {
		return matchesPhone((UserModel) o);
	}
	final PhoneUpdateFunction updateFunction;
}
