/*
 * Supplies a fresh EditProfileForm on each invoke; the activity passes INSTANCE to a Kotlin lazy,
 * so there is one form per activity.
 */
package com.telvovik.ipivi.ui.editProfile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EditProfileFormFactory extends Lambda<EditProfileForm> implements Function0<EditProfileForm> {
	public static final EditProfileFormFactory INSTANCE = new EditProfileFormFactory();

	EditProfileFormFactory() {
		super(0);
	}

	@Override
	public final EditProfileForm invoke() {
		return new EditProfileForm();
	}
}
