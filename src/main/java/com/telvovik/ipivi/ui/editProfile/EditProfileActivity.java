/*
 * Runs the edit-profile screen. onCreate inflates the layout, wires the click listeners and asks
 * the presenter to load the user. The loaded user arrives in setContent, which fills both the
 * form's baseline values and the text fields. A picked photo passes through a storage-permission
 * check, the system image picker and onActivityResult, which keeps it in localPhoto. updateForm
 * copies the visible text and localPhoto into the form, and the presenter's save result comes back
 * through success, which fills the result intent and finishes.
 */
package com.telvovik.ipivi.ui.editProfile;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.editprofile.di.EditProfileModule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.auth.view.BaseMvpActivity;
import com.telvovik.ipivi.ui.profile.email.EditEmailActivity;
import com.telvovik.ipivi.ui.profile.password.ChangePasswordActivity;
import com.telvovik.ipivi.util.PhotoHelper;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import me.relex.photodraweeview.PhotoDraweeView;

public final class EditProfileActivity extends BaseMvpActivity implements EditProfileView {
	/**
	 * Result handed back to the caller by success; extras are added to it only when the presenter
	 * reports true.
	 */
	private final Intent resultIntent = new Intent();
	private HashMap viewCache;

	/**
	 * Must be assigned before onCreate reaches loadProfile, because loadProfile, submitForm and
	 * onPause throw UninitializedPropertyAccessException while it is null.
	 */
	public EditProfilePresenter presenter;

	/**
	 * Location of the last loaded profile; success formats it into the new_ad_location extra.
	 */
	private LocationModel location;
	/**
	 * Photo now shown: the profile's URL after setContent, or a file URI after a pick; stays null
	 * if the profile had no photo and nothing was picked, and updateForm copies it into the photo
	 * field as it is.
	 */
	private LocalPhotoModel localPhoto;
	/**
	 * Always true for this screen and reported through applyActivityLabel().
	 */
	private final boolean editMode;
	private final int saveButtonTitleRes;
	/**
	 * Built once by EditProfileFormFactory and shared by populate, updateForm and the presenter's
	 * bindForm.
	 */
	private final Lazy form;
	private final Lazy submitButtonForm;
	private final Lazy fieldMap;
	private final Lazy listEditTextForCheckEnableSubmitButton;

	public EditProfileActivity() {
		this.editMode = true;
		this.saveButtonTitleRes = R.string.common_save;
		this.form = LazyKt.lazy(EditProfileFormFactory.INSTANCE);
		// These view-backed lazies keep whatever the first read returns, so they must not be read
		// before setContentView in onCreate, or a null lookup would stay stored for the rest of
		// the activity.
		this.submitButtonForm = LazyKt.lazy(
				() -> (Button) EditProfileActivity.this.findCachedView(ViewIds.edit_profile_button_save)
		);
		// Pairs the email and name fields with their TextInputLayouts, exposed through
		// getFieldMap.
		this.fieldMap = LazyKt.lazy(() -> MapsKt.mapOf(
				TuplesKt.to(EditProfileActivity.this.getForm().getEmailField(),
				            (TextInputLayout) EditProfileActivity.this.findCachedView(ViewIds.edit_profile_email_input_layout)),
				TuplesKt.to(EditProfileActivity.this.getForm().getNameField(),
				            (TextInputLayout) EditProfileActivity.this.findCachedView(ViewIds.edit_profile_name_input_layout))
		));
		this.listEditTextForCheckEnableSubmitButton = LazyKt.lazy(() -> CollectionsKt.listOf(new AppCompatEditText[] {
				(AppCompatEditText) EditProfileActivity.this.findCachedView(ViewIds.edit_profile_name_text),
				(AppCompatEditText) EditProfileActivity.this.findCachedView(ViewIds.edit_profile_email_text)
		}));
	}

	/**
	 * Called from onCreate after setContentView, so all three views exist when their listeners are
	 * attached.
	 */
	private final void setupClickListeners() {
		((ImageView) this.findCachedView(ViewIds.edit_profile_photo_icon)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// When permission is missing, the request is sent and this tap ends without
				// opening the picker.
				if (!EditProfileActivity.this.checkOrRequestStoragePermission()) {
					return;
				}
				try {
					// Request code 1 is handled in onActivityResult as a picked image
					EditProfileActivity.this.startActivityForResult(new Intent("android.intent.action.PICK",
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
				} catch (ActivityNotFoundException exception) {
					// When no app can handle the pick intent, the exception goes to the shared
					// handler and an error dialog is shown that leaves the user on this screen.
					CommonUtilsKt.handleException(EditProfileActivity.this, exception);
					String message = EditProfileActivity.this.getString(R.string.common_error_select_picture);
					Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.common_error_select_picture)");
					EditProfileActivity.this.showError(false, message);
				}
			}
		});
		((TextView) this.findCachedView(ViewIds.edit_profile_edit_email_title)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EditProfileActivity.this.openEditEmail();
			}
		});
		((Button) this.findCachedView(ViewIds.edit_profile_password_button)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EditProfileActivity.this.openChangePassword();
			}
		});
	}

	/**
	 * Started without a request code, so nothing from that screen comes back through
	 * onActivityResult.
	 */
	private final void openChangePassword() {
		this.startActivity(new Intent(this, ChangePasswordActivity.class));
	}

	/**
	 * Like openChangePassword, it starts the email editor without expecting a result.
	 */
	private final void openEditEmail() {
		this.startActivity(new Intent(this, EditEmailActivity.class));
	}

	/**
	 * Returns true only when READ_EXTERNAL_STORAGE is already granted; otherwise it requests the
	 * permission with request code 0 and returns false, so the caller skips the picker.
	 */
	private final boolean checkOrRequestStoragePermission() {
		boolean permissionGranted = CommonUtilsKt.isPermissionGranted(
				this, "android.permission.READ_EXTERNAL_STORAGE"
		);

		if (!permissionGranted) {
			ActivityCompat.requestPermissions(
					this, new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, 0
			);
		}

		return permissionGranted;
	}

	/**
	 * Called only from onCreate; the presenter answers through setContent, so the profile is not
	 * reloaded when the activity merely resumes.
	 */
	private void loadProfile() {
		EditProfilePresenter editProfilePresenter = this.presenter;
		if (editProfilePresenter != null) {
			editProfilePresenter.loadUserProfile();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("editProfilePresenter");
		}
	}

	/**
	 * populate runs first, so the form's internal values hold the loaded name, email and photo,
	 * the baseline that EditProfileForm.isValid compares against.
	 */
	@Override
	public void setContent(UserModel userModel) {
		Intrinsics.checkParameterIsNotNull(userModel, "userModel");
		this.getForm().populate(userModel);
		String photo = userModel.getPhoto();
		boolean isPhotoEmpty;
		// A null photo and an empty one are treated alike, and for such a profile the photo view
		// and localPhoto are left untouched.
		if (!(photo == null
		      || photo
		         .length()
		            ==
		         0)) {
			isPhotoEmpty = false;
		} else {
			isPhotoEmpty = true;
		}

		if (!isPhotoEmpty) {
			PhotoDraweeView photoView = (PhotoDraweeView) this.findCachedView(ViewIds.edit_profile_photo);
			Intrinsics.checkExpressionValueIsNotNull(photoView, "edit_profile_photo");
			ImageLoaderKt.loadProgressiveImage(photoView, photo);
			// localPhoto gets its own model carrying the same URL as the one populate placed in
			// the form.
			this.localPhoto = (LocalPhotoModel) (new PhotoModel());
			LocalPhotoModel photoModel = this.localPhoto;
			if (photoModel != null) {
				photoModel.setPhoto(photo);
			}
		}
		TextView textView = (TextView) ((AppCompatEditText) this.findCachedView(ViewIds.edit_profile_name_text));
		textView.setText(userModel.getName(), TextView.BufferType.EDITABLE);
		textView = (TextView) ((AppCompatEditText) this.findCachedView(ViewIds.edit_profile_email_text));
		textView.setText(userModel.getEmail(), TextView.BufferType.EDITABLE);

		this.getForm().getPhotoField().getValueHolder().getInternalValue();

		// Kept for success, which reads it only when the saved request carries a location id.
		this.location = userModel.getLocation();
	}

	/**
	 * With true, RESULT_OK (-1) is set with the request under new_fields, plus new_ad_location and
	 * new_profile_image when the request has a location id or a photo. With false, RESULT_CANCELED
	 * (0) is set without data. The activity finishes in both cases.
	 */
	@Override public void success(final UserMainRequest userMainRequest, final boolean isNotificationEnabled) {
		Intrinsics.checkParameterIsNotNull(userMainRequest, "userMainRequest");
		if (isNotificationEnabled) {
			if (userMainRequest.getLocationId() != null) {
				LocationModel locationModel = this.location;
				// The extra is null when the request has a location id but no profile location was
				// loaded.
				this.resultIntent.putExtra("new_ad_location",
				                              locationModel != null ? CommonUtilsKt.formatLocation(locationModel,
				                                                                                      EditProfileActivity.this) : null
				);
			}

			if (userMainRequest.getPhoto() != null) {
				this.resultIntent.putExtra("new_profile_image", userMainRequest.getPhoto());
			}

			this.resultIntent.putExtra("new_fields", userMainRequest);
			this.setResult(-1, this.resultIntent);
		} else {
			this.setResult(0);
		}
		this.finish();
	}

	/**
	 * With backOnDismiss true the OK button calls onBackPressed; with false it only closes the
	 * dialog.
	 */
	@Override public void showError(final boolean backOnDismiss, @NonNull final String message) {
		Intrinsics.checkParameterIsNotNull(message, "message");

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
		builder.setPositiveButton(
				R.string.ok, backOnDismiss
					     ? (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
						     @Override
						     public final void onClick(DialogInterface dialogInterface, int which) {
							     EditProfileActivity.this.onBackPressed();
						     }
					     }) : null
		);
		builder.setMessage(message);
		AlertDialog dialog = builder.create();
		Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
		CommonUtilsKt.safeShowInActivity(dialog, this);
	}

	/**
	 * Each id is looked up once and the result is reused. A null from findViewById is stored but
	 * reads back as a miss, so a missing view is searched again on every call. Example: the first
	 * call for edit_profile_photo runs findViewById, and later calls return the stored view.
	 */
	public View findCachedView(int viewId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cachedView = (View) this.viewCache.get(viewId);
		View view;
		if (cachedView == null) {
			view = this.findViewById(viewId);
			this.viewCache.put(viewId, view);
		} else {
			view = cachedView;
		}

		return view;
	}

	/**
	 * Swaps the two blocks: true hides the content (GONE, 8) and shows the progress block
	 * (VISIBLE, 0), and false does the reverse.
	 */
	@Override public void showLoadingContent(boolean isLoading) {
		if (isLoading) {
			RelativeLayout contentBlock = (RelativeLayout) this.findCachedView(ViewIds.contentBlock);
			Intrinsics.checkExpressionValueIsNotNull(contentBlock, "contentBlock");
			contentBlock.setVisibility(8);
			View progressBlock = this.findCachedView(ViewIds.progressBlock);
			Intrinsics.checkExpressionValueIsNotNull(progressBlock, "progressBlock");
			progressBlock.setVisibility(0);
		} else {
			RelativeLayout contentBlock = (RelativeLayout) this.findCachedView(ViewIds.contentBlock);
			Intrinsics.checkExpressionValueIsNotNull(contentBlock, "contentBlock");
			contentBlock.setVisibility(0);
			View progressBlock = this.findCachedView(ViewIds.progressBlock);
			Intrinsics.checkExpressionValueIsNotNull(progressBlock, "progressBlock");
			progressBlock.setVisibility(8);
		}
	}

	@NonNull @Override public EditProfileForm getForm() {
		return (EditProfileForm) this.form.getValue();
	}

	@NonNull @Override
	public List<EditText> getListEditTextForCheckEnableSubmitButton() {
		return (List) this.listEditTextForCheckEnableSubmitButton.getValue();
	}

	@Nullable @Override public Button getSubmitButtonForm() {
		return (Button) this.submitButtonForm.getValue();
	}

	@Override
	public int getSubmitTitleRes() {
		return this.saveButtonTitleRes;
	}

	@Override
	public boolean applyActivityLabel() {
		return this.editMode;
	}

	/**
	 * bindForm hands the form to the profile interactor as it stands, so the form should already
	 * hold the current input from updateForm.
	 */
	@Override
	public void submitForm() {
		EditProfilePresenter editProfilePresenter = this.presenter;
		if (editProfilePresenter != null) {
			editProfilePresenter.bindForm(this.getForm());
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("editProfilePresenter");
		}
	}

	/**
	 * Each text field sets both the external value and the value of its holder from the same
	 * on-screen text, and the photo field gets localPhoto, which may be null.
	 * EditProfileForm.isValid compares these values with the internal ones set by populate, so
	 * edits count only after this runs.
	 */
	@Override public void updateForm() {
		EditProfileForm editProfileForm = this.getForm();

		ValueHolder<String, String> valueHolder = editProfileForm.getNameField().getValueHolder();
		AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.edit_profile_name_text);
		Intrinsics.checkExpressionValueIsNotNull(editText, "edit_profile_name_text");
		valueHolder.setExternalValue(String.valueOf(editText.getText()));

		valueHolder = editProfileForm.getNameField().getValueHolder();
		editText = (AppCompatEditText) this.findCachedView(ViewIds.edit_profile_name_text);
		Intrinsics.checkExpressionValueIsNotNull(editText, "edit_profile_name_text");
		valueHolder.setValue(String.valueOf(editText.getText()));

		valueHolder = editProfileForm.getEmailField().getValueHolder();
		editText = (AppCompatEditText) this.findCachedView(ViewIds.edit_profile_email_text);
		Intrinsics.checkExpressionValueIsNotNull(editText, "edit_profile_email_text");
		valueHolder.setExternalValue(String.valueOf(editText.getText()));

		valueHolder = editProfileForm.getEmailField().getValueHolder();
		editText = (AppCompatEditText) this.findCachedView(ViewIds.edit_profile_email_text);
		Intrinsics.checkExpressionValueIsNotNull(editText, "edit_profile_email_text");
		valueHolder.setValue(String.valueOf(editText.getText()));

		editProfileForm.getPhotoField().getValueHolder().setExternalValue(this.localPhoto);

		editProfileForm.getPhotoField().getValueHolder().setValue(this.localPhoto);
	}

	/**
	 * Enables submit once the whole form is valid.
	 */
	private void checkEnableSubmitButton() {
		revalidate();
	}

	@NonNull @Override public Map<ValidatedField<?, ?, ?>, View> getFieldMap() {
		return (Map) this.fieldMap.getValue();
	}

	/**
	 * Any result other than RESULT_OK (-1) returns at once, before the super call, whatever the
	 * request code. Only code 1, the picker, is handled here, and a null intent or URI is ignored
	 * without a message.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
		if (resultCode != -1) {
			return;
		}
		if (requestCode != 1) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			if (data != null) {
				Uri imageUri = data.getData();
				if (imageUri != null) {
					PhotoHelper photoHelper = PhotoHelper.INSTANCE;
					Intrinsics.checkExpressionValueIsNotNull(imageUri, "imageUri");
					// The URI must resolve to a local file; a null path leaves localPhoto
					// unchanged and shows an error dialog instead.
					File path = photoHelper.getPathFromUri(this, imageUri);
					if (path != null) {
						LocalPhotoModel photoModel = new LocalPhotoModel();
						// Stored as a file URI string, so the image loader and the form's photo
						// field see the same value.
						photoModel.setPhoto(Uri.fromFile(path).toString());
						this.localPhoto = (LocalPhotoModel) photoModel;
						PhotoDraweeView photoView = (PhotoDraweeView) this.findCachedView(ViewIds.edit_profile_photo);
						Intrinsics.checkExpressionValueIsNotNull(photoView, "edit_profile_photo");
						LocalPhotoModel currentPhoto = this.localPhoto;
						String photoUrl;
						if (currentPhoto != null) {
							photoUrl = currentPhoto.getPhoto();
						} else {
							photoUrl = null;
						}

						ImageLoaderKt.loadProgressiveImage(photoView, photoUrl);
					} else {
						String message = this.getString(R.string.update_ad_error_update_photo);
						Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.update_ad_error_update_photo)");
						this.showError(false, message);
					}
					// Runs for any non-null URI, whether or not the file path resolved.
					this.checkEnableSubmitButton();
				}
			}
		}
	}

	/**
	 * setContentView must come before every findCachedView call, including those behind the
	 * lazies, and loadProfile runs last so the fields exist when setContent arrives.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_edit_profile);
		this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.edit_profile_toolbar));

		Button passwordButton = (Button) this.findCachedView(ViewIds.edit_profile_password_button);
		Intrinsics.checkExpressionValueIsNotNull(passwordButton, "edit_profile_password_button");
		// 8 is the underline paint flag
		passwordButton.setPaintFlags(
				((Button) this.findCachedView(ViewIds.edit_profile_password_button)).getPaintFlags()
				| 8
		);
		this.setupClickListeners();
		this.loadProfile();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		boolean handled;
		// The toolbar's up arrow behaves like the back key.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	/**
	 * Clearing the presenter's subscriptions cancels a load or save still running and hides the
	 * progress dialog; nothing restarts them on resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		EditProfilePresenter editProfilePresenter = this.presenter;
		if (editProfilePresenter != null) {
			editProfilePresenter.clearDisposables();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("editProfilePresenter");
		}
	}

	/**
	 * Each call creates a new EditProfileModule and asks the application component's edit-profile
	 * component for a presenter.
	 */
	public final EditProfilePresenter createPresenter() {
		return AdvertisementPlatformApp.Companion.getAppComponent().editProfileComponent(new EditProfileModule()).presenter();
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
