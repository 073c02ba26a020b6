/*
 * Holds the name, email and photo fields of the profile form and decides whether it may be
 * submitted. populate fills each field's internal value from the loaded user, and the activity's
 * updateForm later sets each field's current value. isValid compares the two.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EditProfileForm extends ValidationCheck {
	@NotNull private ValidatedField<FormField, String, String> nameField = new ValidatedField<>(FormField.NAME);
	@NotNull private ValidatedField<FormField, String, String> emailField = new ValidatedField<>(FormField.EMAIL);
	@NotNull private ValidatedField<FormField, LocalPhotoModel, LocalPhotoModel> photoField = new ValidatedField<>(FormField.PHOTO);

	@NotNull public final ValidatedField<FormField, String, String> getNameField() {
		return this.nameField;
	}

	@NotNull public final ValidatedField<FormField, String, String> getEmailField() {
		return this.emailField;
	}

	@NotNull public final ValidatedField<FormField, LocalPhotoModel, LocalPhotoModel> getPhotoField() {
		return this.photoField;
	}

	/**
	 * The photo field is set only for a non-empty URL, so a profile without a photo leaves that
	 * field's internal value as it was initialised.
	 */
	public final void populate(@NotNull UserModel userModel) {
		Intrinsics.checkParameterIsNotNull(userModel, "userModel");
		this.nameField.setInternalValue(userModel.getName());
		this.emailField.setInternalValue(userModel.getEmail());
		String photo = userModel.getPhoto();
		if (photo != null && photo.length() > 0) {
			ValidatedField<FormField, LocalPhotoModel, LocalPhotoModel> field = this.photoField;
			LocalPhotoModel photoModel = (LocalPhotoModel) (new PhotoModel());
			photoModel.setPhoto(photo);
			field.setInternalValue(photoModel);
		}
	}

	/**
	 * True only when isInternalValueFilled holds for both name and email and at least one field's
	 * value differs from its internal value. Example: with loaded name Ann, on-screen name Anna
	 * and email unchanged, the result is true; with all three unchanged it is false. Photo
	 * equality depends on LocalPhotoModel's equals.
	 */
	@Override
	public boolean isValid() {
		boolean isChange = true;
		if (
				Intrinsics.areEqual((String) this.nameField.getValueHolder().getInternalValue(),
				                   (String) this.nameField.getValueHolder().getValue()) &&
				Intrinsics.areEqual((String) this.emailField.getValueHolder().getInternalValue(),
				                   (String) this.emailField.getValueHolder().getValue()) &&
				Intrinsics.areEqual((LocalPhotoModel) this.photoField.getValueHolder().getInternalValue(),
				                   (LocalPhotoModel) this.photoField.getValueHolder()
				                                                                            .getValue())) {
			isChange = false;
		}

		return FieldExtensionsKt.isInternalValueFilled(this.nameField)
		       && FieldExtensionsKt.isInternalValueFilled(this.emailField)
		       && isChange;
	}
}
