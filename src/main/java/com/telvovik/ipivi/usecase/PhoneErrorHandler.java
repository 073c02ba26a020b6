/*
 * Maps errors from the profile update. A ValidationException has each of its field errors named
 * phone applied to the form's phone field and is then turned into a FormException for the whole
 * form. Any other error is passed on unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final
class PhoneErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends Boolean>> {
	PhoneErrorHandler(PhoneUpdateFunction updateFunction) {
		this.updateFunction = updateFunction;
	}

	@Override
	public final Single<Boolean> apply(Throwable error) {
		Intrinsics.checkParameterIsNotNull(error, "e");
		if (error instanceof ValidationException) {
			// Only errors of the phone field are shown on the form
			for (FieldException field : ((ValidationException)error).getErrors()) {
				String fieldName = field.getField();

				// The hash test is only a quick pre-check and equals decides, so only the exact
				// name "phone" matches and errors for all other fields are dropped.
				if (fieldName.hashCode() == 106642798 && fieldName.equals("phone")) {
					updateFunction.checkFunction.phoneField.applyException(field);
				}
			}
			// The FormException is returned even when none of the errors concerned the phone
			// field.
			return Single.error(new FormException(updateFunction.checkFunction.form));
		}
		return Single.error(error);
	}
	final PhoneUpdateFunction updateFunction;
}
