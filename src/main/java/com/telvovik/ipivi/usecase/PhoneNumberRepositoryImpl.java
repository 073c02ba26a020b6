/*
 * Implements the phone use case: it reads the phone code mask, reads the current user's phone from
 * the session, and saves a phone entered on either the new-ad form or the phone-editing form.
 * Saving builds a chain of small function objects. PhoneCheckFunction checks authorization,
 * PhoneUpdateFunction validates and updates the profile, UserPhoneMatcher compares the saved
 * phone, and PhoneErrorHandler maps validation errors onto the form. These objects reach back into
 * this class through fetchCurrentPhoneNumber and the two public getters.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingForm;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class PhoneNumberRepositoryImpl implements PhoneInfoUseCase {

	private final AuthRepository sessionKeeperService;

	private final UserRepository userRepository;

	private final SettingsRepository settingsAppKeeperService;

	public PhoneNumberRepositoryImpl(AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
		Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
		Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
		Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
		this.sessionKeeperService = sessionKeeperService;
		this.userRepository = userRepository;
		this.settingsAppKeeperService = settingsAppKeeperService;
	}

	/**
	 * The chain runs in this order: getPhoneNumberRegexp, the authorization check, validation, and
	 * then the profile update. authorizeUser stores the returned user in the session.
	 * allowEmptyPhone goes to phone validation.
	 */
	private Single<Boolean> applyPhoneUpdate(ValidationCheck form, ValidatedField<?, String, String> field, boolean authorizeUser, boolean allowEmptyPhone) {
		// The regexp emitted by the settings repository becomes the argument of
		// PhoneCheckFunction, which is why the later steps receive it as their phone string.
		Single result = settingsAppKeeperService.getPhoneNumberRegexp().flatMap(new PhoneCheckFunction(this, field, allowEmptyPhone, authorizeUser, form));
		Intrinsics.checkExpressionValueIsNotNull(result, "settingsAppKeeperService\u2026      }\n                }");
		return result;
	}

	// Gives the chained phone functions access to the current phone number
	public static final String fetchCurrentPhoneNumber(PhoneNumberRepositoryImpl repository) {
		return repository.getCurrentPhoneNumber();
	}

	/**
	 * Returns an empty string when the session has no user or the user has no phone, so callers
	 * never get null. Validation and the comparison in PhoneUpdateFunction then run against "".
	 */
	private String getCurrentPhoneNumber() {
		UserModel model = sessionKeeperService.getUser();
		if (model != null) {
			String phone = model.getPhone();

			if (phone != null) {
                return phone;
            }
		}
		return "";
	}

	@Override
	public Single<String> getPhoneCode() {
		return settingsAppKeeperService.getPhoneNumberMask();
	}

	@Override
	public Single<String> getPhoneNumber() {
		// fromCallable defers the session read until subscription, so each subscriber sees the
		// user stored at that moment rather than when this method was called.
		Single result = Single.fromCallable(new Callable<String>() {
			@Override
			public String call() {
				return getCurrentPhoneNumber();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable { getCurrentPhoneNumber() }");
		return result;
	}

	@Override
	public Single<Boolean> saveNewAdPhone(NewAdForm form) {
		Intrinsics.checkParameterIsNotNull(form, "form");
		// The new-ad path does not store the returned user in the session but accepts an empty
		// phone. The phone-editing path below does the opposite.
		return applyPhoneUpdate(form, form.getPhoneField(), false, true);
	}

	@Override
	public Single<Boolean> savePhoneEditing(PhoneEditingForm form) {
		Intrinsics.checkParameterIsNotNull(form, "form");
		return applyPhoneUpdate(form, form.getPhoneField(), true, false);
	}

	/**
	 * Package functions in the chain use these getters to reach the session and profile
	 * repositories.
	 */
	public final AuthRepository getSessionKeeperService() {
		return sessionKeeperService;
	}

	public final UserRepository getUserRepository() {
		return userRepository;
	}
}
