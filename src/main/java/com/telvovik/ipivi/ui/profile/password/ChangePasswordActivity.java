/*
 * Screen for changing the account password, built around one PasswordForm that this activity fills
 * and the presenter submits. updateForm copies the three inputs into the form, and submitForm
 * passes that same form to the presenter. The presenter then calls back showLoading around the
 * request and successChangePassword on success. Views come through an id cache, and the submit
 * button and the field-to-wrapper map are resolved lazily. They must not be read before
 * setContentView in onCreate. A link styled as underlined text opens password recovery.
 */
package com.telvovik.ipivi.ui.profile.password;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseActivity;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.profile.di.password.PasswordModule;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryActivity;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {
    /**
     * submitForm forwards to this field, so it must be assigned before the form is submitted.
     */
    public PasswordPresenter presenter;
    /**
     * Maps view ids to looked-up views; it is created on the first findCachedViewById call.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * One form for the activity's life: updateForm writes into it and submitForm passes this same
     * instance on.
     */
    private final PasswordForm form = new PasswordForm();
    private final int saveButtonTitle;
    private final boolean submitEnabled;
    private final Lazy<Button> submitButtonForm;
    /**
     * Keyed by the form's own field objects, so lookups only match the instances returned by
     * getForm().
     */
    private final Lazy<Map<ValidatedField<?, ?, ?>, TextInputLayout>> fieldMap;
    private final Lazy<List<EditText>> listEditTextForCheckEnableSubmitButton;

    public ChangePasswordActivity() {
        saveButtonTitle = R.string.common_save;
        submitEnabled = true;
        submitButtonForm = LazyKt.lazy(() -> (Button) findCachedViewById(ViewIds.submitButton));
        fieldMap = LazyKt.lazy(() -> MapsKt.<ValidatedField<?, ?, ?>, TextInputLayout>mapOf(
                TuplesKt.to(getForm().getOldPasswordField(),
                        (TextInputLayout) findCachedViewById(ViewIds.change_password_old_password_wrapper)),
                TuplesKt.to(getForm().getNewPasswordField(),
                        (TextInputLayout) findCachedViewById(ViewIds.change_password_new_password_wrapper)),
                TuplesKt.to(getForm().getConfirmPasswordField(),
                        (TextInputLayout) findCachedViewById(ViewIds.change_password_new_password_confirm_wrapper))));
        // An empty list, so no inputs are registered for the submit-button enable check.
        listEditTextForCheckEnableSubmitButton = LazyKt.lazy(() -> CollectionsKt.<EditText>emptyList());
    }

    private void openPasswordRecovery() {
        startActivity(new Intent(this, PasswordRecoveryActivity.class));
    }

    @Override
    public void successChangePassword(ChangePasswordResultModel result) {
        String message = result.getMessage();
        // A null message is shown as an empty string. The click listener reports RESULT_OK and
        // closes the screen, so the caller sees success only after the dialog is answered.
        showDialog(message == null ? "" : message, false, (dialog, which) -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void showLoading(boolean show) {
        RelativeLayout progressBlock = (RelativeLayout) findCachedViewById(ViewIds.progressBlock);
        ViewExtensionsKt.showView(progressBlock, show);
    }

    /**
     * Caches by id. A null from findViewById is stored too, but because get then returns null,
     * that id is looked up again on each call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void updateForm() {
        // Copies each input's current text into its field's value holder; a null Editable stores
        // null. The form only reflects the screen after this runs.
        PasswordForm form = getForm();
        ValueHolder<String, String> oldPasswordValue = form.getOldPasswordField().getValueHolder();
        EditText oldPassword = (EditText) findCachedViewById(ViewIds.change_password_old_password);
        Editable oldPasswordText = oldPassword.getText();
        oldPasswordValue.setValue(oldPasswordText != null ? oldPasswordText.toString() : null);
        ValueHolder<String, String> newPasswordValue = form.getNewPasswordField().getValueHolder();
        EditText newPassword = (EditText) findCachedViewById(ViewIds.change_password_new_password);
        Editable newPasswordText = newPassword.getText();
        newPasswordValue.setValue(newPasswordText != null ? newPasswordText.toString() : null);
        ValueHolder<String, String> confirmPasswordValue = form.getConfirmPasswordField().getValueHolder();
        EditText confirmPassword = (EditText) findCachedViewById(ViewIds.change_password_new_password_confirm);
        Editable confirmPasswordText = confirmPassword.getText();
        confirmPasswordValue.setValue(confirmPasswordText != null ? confirmPasswordText.toString() : null);
    }

    @Override
    public boolean getSubmitEnabled() {
        return submitEnabled;
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        return fieldMap.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_change_password);

        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));

        Button forgotPasswordButton = (Button) findCachedViewById(ViewIds.forgotPasswordButton);
        // OR-ing keeps the button's existing paint flags and adds underlining.
        forgotPasswordButton.setPaintFlags(forgotPasswordButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((Button) findCachedViewById(ViewIds.forgotPasswordButton)).setOnClickListener(view -> openPasswordRecovery());

        // prevent progress layer from receiving touch events
        ((RelativeLayout) findCachedViewById(ViewIds.progressBlock)).setOnTouchListener((view, event) -> true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back button; other items go to the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }
    }

    @Override
    public PasswordForm getForm() {
        return form;
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        return listEditTextForCheckEnableSubmitButton.getValue();
    }

    @Override
    public Button getSubmitButtonForm() {
        return submitButtonForm.getValue();
    }

    @Override
    public int getSubmitTitleRes() {
        return saveButtonTitle;
    }

    @Override
    public void submitForm() {
        presenter.submitForm(getForm());
    }

    public final PasswordPresenter createPresenter() {
        // A new PasswordModule is built on each call, so each call asks the app component for a
        // fresh change-password component.
        return AdvertisementPlatformApp.Companion.getAppComponent()
                .changePasswordComponent(new PasswordModule())
                .presenter();
    }
}
