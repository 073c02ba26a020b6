/*
 * Keys the three validated fields of the edit-profile form.
 */
package com.telvovik.ipivi.ui.editProfile;

public enum FormField {
	NAME,
	EMAIL,
	PHOTO;
}
