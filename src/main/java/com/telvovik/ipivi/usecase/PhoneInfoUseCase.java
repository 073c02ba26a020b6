/*
 * Declares reading the phone code and number, and saving a phone from either the new-ad form or
 * the phone-editing form, each as an RxJava Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.new_ad.NewAdForm;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingForm;
import io.reactivex.Single;

public interface PhoneInfoUseCase {
    Single<String> getPhoneCode();
    Single<String> getPhoneNumber();
    Single<Boolean> saveNewAdPhone(NewAdForm form);
    Single<Boolean> savePhoneEditing(PhoneEditingForm form);
}
