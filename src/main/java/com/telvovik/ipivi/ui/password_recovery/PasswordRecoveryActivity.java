/*
 * Runs the password recovery screen. onCreate sets the layout and toolbar and reports the screen.
 * updateForm copies the email text into the one form the activity owns, and submitForm hands that
 * form to mPresenter. Success shows a non-cancelable dialog, and showError shows a long Snackbar.
 * View lookups go through findCachedView, and the lazy delegates resolve their views on first use,
 * so they rely on the layout being set. Back and the toolbar home item both finish with
 * RESULT_CANCELED.
 */
package com.telvovik.ipivi.ui.password_recovery;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseActivity;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PasswordRecoveryActivity extends BaseActivity implements PasswordRecoveryView {

    /**
     * Created with the activity and never replaced, so updateForm, getForm and submitForm all work
     * on one instance.
     */
    private final PasswordRecoveryForm form = new PasswordRecoveryForm();
    private final boolean enabled = true;

    /**
     * Built on the first getFieldMap call. It resolves emailWrapper at that moment and keeps the
     * result, so its first read should come after setContentView.
     */
    private final Lazy fieldMap$delegate = LazyKt.lazy(new Function0<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>>() {
        @Override
        public Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout> invoke() {
            return MapsKt.mapOf(TuplesKt.to(getForm().getEmailField(), (TextInputLayout) findCachedView(ViewIds.emailWrapper)));
        }
    });

    private final Lazy submitButtonForm$delegate = LazyKt.lazy(new Function0<Button>() {
        @Override
        public Button invoke() {
            return (Button) findCachedView(ViewIds.submitButton);
        }
    });

    private final Lazy listEditTextForCheckEnableSubmitButton$delegate = LazyKt.lazy(new Function0<List<? extends EditText>>() {
        @Override
        public List<? extends EditText> invoke() {
            EditText editText = (EditText) findCachedView(ViewIds.email);
            return CollectionsKt.listOf(editText);
        }
    });

    /**
     * Used in onCreate and submitForm without a null check, so it must be set before onCreate
     * reaches trackScreen.
     */
    public PasswordRecoveryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findCachedView call, because lookups search the content view set
        // here.
        setContentView(R.layout.activity_password_recovery);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        mPresenter.trackScreen();
    }


    public PasswordRecoveryPresenter createPresenter() {
        // Each call builds a new PasswordRecoveryModule and a fresh subcomponent, then returns
        // that component's presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().passwordRecoveryComponent(new PasswordRecoveryModule()).presenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home takes the same cancel-and-finish path as the back key, and the item is still
            // passed to super afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Skips super and sets RESULT_CANCELED before finish, so the caller receives that result.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public PasswordRecoveryForm getForm() {
        return form;
    }

    @Override
    public boolean applyActivityLabel() {
        return enabled;
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        return (Map) fieldMap$delegate.getValue();
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        return (List<EditText>) listEditTextForCheckEnableSubmitButton$delegate.getValue();
    }

    @Override
    public Button getSubmitButtonForm() {
        return (Button) submitButtonForm$delegate.getValue();
    }

    @Override
    public void submitForm() {
        // Sends the form as it stands; the EditText text reaches the form only through updateForm.
        mPresenter.submitForm(getForm());
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object viewCache = this.viewCache.get(id);
        View v = (View) viewCache;
        // A miss and a stored null look the same here, so an id whose view was not found is
        // searched again on every call. A found view, such as the toolbar, is returned from the
        // map from the second call on.
        if (viewCache == null) {
            v = this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    @Override
    public void showPasswordSentSuccessfully() {
        // Not cancelable, so the dialog closes only through OK, which finishes the activity.
        AlertDialog alertDialog = new AlertDialog.Builder(PasswordRecoveryActivity.this, R.style.MyAlertDialogTheme)
                .setCancelable(false)
                .setMessage(R.string.forgot_password_success_send_instructions)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        CommonUtilsKt.safeShowInActivity(alertDialog, PasswordRecoveryActivity.this);
    }

    @Override
    public void showError(boolean fromOnStart, String message) {
        // fromOnStart is ignored; only the message is shown, anchored on the globalView view.
        Snackbar.make((View) findCachedView(ViewIds.globalView), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void updateForm() {
        EditText editText = (EditText) findCachedView(ViewIds.email);
        Editable text = editText.getText();
        // A missing Editable becomes an empty string, so the form never receives null from here.
        String email = text != null ? text.toString() : null;
        if (email == null) {
            email = "";
        }
        PasswordRecoveryForm form = getForm();
        // Writes the value and the internal value with the same text; isValid in
        // PasswordRecoveryForm reads the internal one.
        form.getEmailField().getValueHolder().setValue(email);
        form.getEmailField().getValueHolder().setInternalValue(email);
    }

    private HashMap viewCache;
}
