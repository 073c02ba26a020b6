/*
 * Base form screen that wires validation, error display and submission together. Subclasses supply
 * the field-to-view map, the form check, the watched EditTexts and the submit button. Once
 * creation finishes, each text change revalidates the form and enables or disables submit. A
 * submit first clears old errors and refreshes the form, then calls submitForm. Invalid fields
 * show their message in a TextInputLayout or a TextView. When applyActivityLabel is true, an
 * options-menu item mirrors the submit state and also triggers submission.
 */
package com.telvovik.ipivi.base;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.util.view.AfterTextChangedWatcher;
import com.telvovik.ipivi.util.view.PhoneEditTextHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends BaseAppActivity {

   private final int submitTitleRes = R.string.common_submit;
    private boolean editing;

	/**
	 * The order matters: old errors are cleared and updateForm pulls in the latest input before
	 * submitForm runs, so the submission never sees stale field values.
	 */
	private void prepareSubmit() {
		ActivityExtensionsKt.hideKeyboard(this);
		clearErrors();
		updateForm();
		submitForm(); }

	@Override
	public void showError(boolean showDialog, String message) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
		// The message is always shown in the activity's error dialog. Mask 6 marks the two
		// arguments after message as defaulted, so the false and null passed here are
		// placeholders.
		BaseAppActivity.showErrorDialog$default(this, message, false, null, 6, null);
	}

	public void showValidationError() {
		// Only invalid fields are touched. A field that has become valid keeps any earlier error
		// text until clearErrors runs, which prepareSubmit does first.
		for (Map.Entry entry : getFieldMap().entrySet()) {
			ValidatedField field = (ValidatedField) entry.getKey();
			View fieldView = (View) entry.getValue();
			if (!field.getState().isValid()) {
				if (fieldView instanceof TextInputLayout) {
					TextInputLayout inputLayout = (TextInputLayout) fieldView;
					inputLayout.setErrorEnabled(true);
					inputLayout.setError(ActivityExtensionsKt.getDescription(this, field.getState()));
				}
				else if (fieldView instanceof TextView) {
					TextView view = (TextView) fieldView;
					// Remember the current visibility so clearErrors() can restore it
					view.setTag(view.getVisibility());
					ViewExtensionsKt.invisible$default(view, false, 1, null);
					view.setText(ActivityExtensionsKt.getDescription(this, field.getState()));
				}
			}

		}


	}

	/**
	 * The name the form views (register, e-mail, password screens) declare for showValidationError.
	 */
	public void showErrorValidation() {
		showValidationError();
	}

	/**
	 * Called on every watched text change. The submit button follows the form's current validity,
	 * for example turning off again as soon as a required field is emptied.
	 */
	protected final void revalidate() {
		updateForm();
		setSubmitEnabled(this.getForm().isValid());
	}

	/**
	 * Reverses showValidationError. A TextView gets back the visibility stored in its tag; a
	 * TextView without an Integer tag only has its text emptied.
	 */
	public final void clearErrors() {
		for (Object value : this.getFieldMap().values()) {
			View errorDisplayer = (View)value;
			if (errorDisplayer instanceof TextInputLayout) {
				TextInputLayout textInputLayout = (TextInputLayout)errorDisplayer;
				textInputLayout.setErrorEnabled(false);
				textInputLayout.setError("");
			}
			else if (errorDisplayer instanceof TextView) {
				TextView textView = (TextView)errorDisplayer;
				textView.setText("");
				Object tag = textView.getTag();
				if (tag != null && tag instanceof Integer) {
					textView.setVisibility(((Number)tag).intValue());
				}
			}
		}

	}

	public abstract void updateForm();

	/**
	 * Subclasses override this to turn on menu-driven submission. While it is false, the menu is
	 * left to the superclass and setSubmitEnabled does not rebuild the menu.
	 */
	public boolean applyActivityLabel() {
		return editing;
	}

	public abstract Map<ValidatedField<?, ?, ?>, ? extends View> getFieldMap();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (this.applyActivityLabel()) {
			this.getMenuInflater().inflate(R.menu.menu_user_profile, menu);
			if (menu != null) {
				MenuItem menuItem = menu.findItem(R.id.menu_id_edit);
				if (menuItem != null) {
					// The edit item copies the latest submitEnabled value. It stays current
					// because setSubmitEnabled invalidates the menu whenever this mode is on.
					menuItem.setEnabled(this.submitEnabled);
					menuItem.setTitle(this.getString(this.getSubmitTitleRes()));
				}
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
		// The menu path runs prepareSubmit and then onEditModeEntered rather than onSubmit.
		if (item.getItemId() == R.id.menu_id_edit) {
			this.prepareSubmit();
			this.onEditModeEntered();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This is wired in onPostCreate, so getSubmitButtonForm must already return a view at that
		// point. A click refreshes and submits the form, then runs the onSubmit hook.
		this.getSubmitButtonForm().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View clicked) {
				BaseActivity.this.prepareSubmit();
				BaseActivity.this.onSubmit();
			}
		});
		Iterator iterator = this.getListEditTextForCheckEnableSubmitButton().iterator();

		while (iterator.hasNext()) {
			EditText next = (EditText) iterator.next();
			EditText editText = next;
			// Adapts revalidate to the one-argument callback that AfterTextChangedWatcher takes;
			// the Editable itself is ignored.
			final class RevalidatingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
				RevalidatingCallback() {
					super(1);
				}

				@Override
				public Object invoke(Object editable) {
					this.onTextChanged((Editable)editable);
					return Unit.INSTANCE;
				}

				public final void onTextChanged(Editable editable) {
					BaseActivity.this.revalidate();
				}
			}
			editText.addTextChangedListener(new AfterTextChangedWatcher(new RevalidatingCallback()));
			// Every watched field also gets a PhoneEditTextHelper, added after the revalidating
			// watcher.
			editText.addTextChangedListener(new PhoneEditTextHelper(editText));
		}

		// Submit starts enabled only when no fields are watched. With two watched EditTexts, for
		// example, it stays disabled until an edit makes the form valid.
		this.setSubmitEnabled(this.getListEditTextForCheckEnableSubmitButton().isEmpty());
	}


	public abstract ValidationCheck getForm();

	public abstract List<EditText> getListEditTextForCheckEnableSubmitButton();

	public abstract Button getSubmitButtonForm();

	public int getSubmitTitleRes() {
		return this.submitTitleRes;
	}

	public abstract void submitForm();
	protected  void onSubmit() {}

	protected void onEditModeEntered() {}

	/**
	 * Starts true and is read by onCreateOptionsMenu; it changes only through setSubmitEnabled.
	 */
	private boolean submitEnabled = true;

	public boolean getSubmitEnabled() {
		return submitEnabled;
	}

	/**
	 * Keeps the field, the button and, in menu mode, the options menu in step with each other.
	 */
	public final void setSubmitEnabled(boolean enabled) {
		this.submitEnabled = enabled;
		this.getSubmitButtonForm().setEnabled(enabled);
		if (this.applyActivityLabel()) {
			this.invalidateOptionsMenu();
		}

	}

}
