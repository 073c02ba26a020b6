/*
 * Registration screen with name, email, password, confirm-password and terms inputs, which passes
 * user actions to a RegisterPresenter and receives results through the RegisterView methods it
 * implements. onCreate sets the layout and lets the presenter read the launching intent. It then
 * wires the terms link and checkbox and reports the screen as opened. The form, submit button,
 * field-to-error-view map and edit-text list are built lazily on first access, and every view
 * lookup goes through findViewCached, which keeps found views by id. updateForm copies current
 * widget contents into the form's value holders, and onPause cancels any request still running.
 */
package com.telvovik.ipivi.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseActivity;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.register.di.RegisterModule;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;
import com.telvovik.ipivi.util2.HtmlTextKt;
import com.telvovik.ipivi.util2.TextInputFontKt;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegisterActivity extends BaseActivity implements RegisterView {
    /**
     * Property metadata for the four lazy values, indexed 0 form, 1 submit button, 2 field map, 3
     * edit-text list; each getter reads its entry by that same index.
     */
    static final KProperty[] PROPERTIES;
    /**
     * One RegisterForm per activity, created through PresenterHolder on the first getForm call and
     * returned unchanged afterwards.
     */
    private final Lazy form$delegate = kotlin.LazyKt.lazy(PresenterHolder.INSTANCE);
    /**
     * These three lazies are assigned in the constructor and their initializers search the view
     * hierarchy, so each must first be read after setContentView in onCreate; a lazy keeps its
     * first result for the life of the activity.
     */
    private final Lazy submitButtonForm$delegate;
    private final Lazy fieldMap$delegate;
    private final Lazy listEditTextForCheckEnableSubmitButton$delegate;

    /**
     * Read directly in onCreate, onPause and submitForm, so it must be assigned before onCreate
     * runs; only getPresenter checks it for null.
     */
    public RegisterPresenter presenter;
    /**
     * Id-to-view cache for findViewCached, created on its first call rather than at construction.
     */
    private HashMap viewCache;

    // Metadata of the lazily initialised properties
    static {
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl formProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterActivity.class), "form",
                "getForm()Lcom/telvovik/ipivi/ui/register/UserRegistrationForm;");
        Reflection.property1(formProperty);
        properties[0] = formProperty;
        PropertyReference1Impl submitButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterActivity.class), "submitButtonForm", "getSubmitButtonForm()Landroid/widget/Button;");
        Reflection.property1(submitButtonProperty);
        properties[1] = submitButtonProperty;
        PropertyReference1Impl fieldMapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterActivity.class), "fieldMap", "getFieldMap()Ljava/util/Map;");
        Reflection.property1(fieldMapProperty);
        properties[2] = fieldMapProperty;
        PropertyReference1Impl editTextListProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterActivity.class), "listEditTextForCheckEnableSubmitButton",
                "getListEditTextForCheckEnableSubmitButton()Ljava/util/List;");
        Reflection.property1(editTextListProperty);
        properties[3] = editTextListProperty;
        PROPERTIES = properties;
        new Companion(null);
    }

    public RegisterActivity() {
        final class SubmitButtonInitializer extends Lambda<Button> implements Function0<Button> {
            SubmitButtonInitializer() {
                super(0);
            }

            @Override
            public final Button invoke() {
                // Looks the register button up once; the enclosing lazy keeps the result, so later
                // getSubmitButtonForm calls do no search.
                return (Button) findViewCached(com.telvovik.ipivi.ViewIds.registerButton);
            }
        }
        final class FieldMapInitializer extends Lambda<Map<ValidatedField<?, ?, ?>, ? extends View>>
                implements Function0<Map<ValidatedField<?, ?, ?>, ? extends View>> {
            FieldMapInitializer() {
                super(0);
            }

            @Override
            public final Map<ValidatedField<?, ?, ?>, View> invoke() {
                // Pairs each of the five form fields with the view that shows its error: the four
                // text-input layouts, and for the terms field the errorTerms text. Every getForm
                // call here returns the same form, so keys match the fields updateForm fills.
                // mapOf keeps this insertion order.
                return kotlin.collections.MapsKt.mapOf(TuplesKt.to(getForm().getNameField(), (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.nameInputLayout)), TuplesKt.to(getForm().getEmailField(), (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.emailInputLayout)), TuplesKt.to(getForm().getPasswordField(), (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.passwordInputLayout)), TuplesKt.to(getForm().getConfirmPasswordField(), (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.confirmPasswordInputLayout)), TuplesKt.to(getForm().getTermsField(), (TextView) findViewCached(com.telvovik.ipivi.ViewIds.errorTerms)));
            }
        }
        final class EditTextListInitializer extends Lambda<List<? extends EditText>> implements Function0<List<? extends EditText>> {
            EditTextListInitializer() {
                super(0);
            }

            @Override
            public final List<EditText> invoke() {
                // Fixed order name, email, password, confirm password; each lookup fails fast with
                // an exception naming the view if the layout does not contain it.
                EditText[] editTexts = new EditText[4];
                AppCompatEditText nameEditText = (AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.nameEditText);
                Intrinsics.checkExpressionValueIsNotNull(nameEditText, "nameEditText");
                editTexts[0] = nameEditText;
                AppCompatEditText emailEditText = (AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.emailEditText);
                Intrinsics.checkExpressionValueIsNotNull(emailEditText, "emailEditText");
                editTexts[1] = emailEditText;
                AppCompatEditText passwordEditText = (AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.passwordEditText);
                Intrinsics.checkExpressionValueIsNotNull(passwordEditText, "passwordEditText");
                editTexts[2] = passwordEditText;
                AppCompatEditText confirmPasswordEditText = (AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.confirmPasswordEditText);
                Intrinsics.checkExpressionValueIsNotNull(confirmPasswordEditText, "confirmPasswordEditText");
                editTexts[3] = confirmPasswordEditText;
                return kotlin.collections.CollectionsKt.listOf(editTexts);
            }
        }
        this.submitButtonForm$delegate = kotlin.LazyKt.lazy(new SubmitButtonInitializer());
        this.fieldMap$delegate = kotlin.LazyKt.lazy(new FieldMapInitializer());
        this.listEditTextForCheckEnableSubmitButton$delegate = kotlin.LazyKt.lazy(new EditTextListInitializer());
    }

    /**
     * Forwards to the private refreshSubmitButton so the checkbox listener in setupTerms can
     * trigger it.
     */
    public static final void refreshButtonState(RegisterActivity $this) {
        $this.refreshSubmitButton();
    }

    /**
     * Enables submit once the whole form is valid.
     */
    private void refreshSubmitButton() {
        revalidate();
    }

    /**
     * Renders the terms string as HTML with one clickable span that asks the presenter for the
     * terms page, starts with the terms error hidden, and ties the agree checkbox to the submit
     * button refresh.
     */
    private void setupTerms() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                // getPresenter throws a named exception if the presenter was never assigned,
                // instead of a bare null-pointer failure.
                getPresenter().onTermsClicked();
            }
        };

        TextView textView = (TextView) findViewCached(com.telvovik.ipivi.ViewIds.termsTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "termsTextView");
        String terms = getString(R.string.screen_registration_terms_and_conditions);
        Intrinsics.checkExpressionValueIsNotNull(terms, "getString(R.string.scree\u2026ion_terms_and_conditions)");
        HtmlTextKt.setTextHtml(textView, terms, new ClickableSpan[]{clickableSpan});

        TextView textView2 = (TextView) findViewCached(com.telvovik.ipivi.ViewIds.errorTerms);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "errorTerms");
        // 8 is View.GONE, so the terms error takes no space until something makes it visible.
        textView2.setVisibility(8);

        ((CheckBox) findViewCached(com.telvovik.ipivi.ViewIds.agreeCheckbox))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Refresh runs first so the button reflects the new checked state; then a
                        // terms error shown earlier is cleared, since the user has now acted on
                        // the box.
                        RegisterActivity.refreshButtonState(RegisterActivity.this);
                        TextView textView2 = (TextView) findViewCached(com.telvovik.ipivi.ViewIds.errorTerms);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "errorTerms");
                        // isShown is also false when an ancestor is hidden; in that case nothing
                        // is changed.
                        if (textView2.isShown()) {
                            TextView textView3 = (TextView) findViewCached(com.telvovik.ipivi.ViewIds.errorTerms);
                            Intrinsics.checkExpressionValueIsNotNull(textView3, "errorTerms");
                            textView3.setVisibility(8);
                        }
                    }
                });
    }

    /**
     * Applies the password-hint typeface helper to both password layouts; the checks fail fast if
     * either layout is missing.
     */
    private void setupPasswordVisibility() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.passwordInputLayout);

        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "passwordInputLayout");
        TextInputFontKt.fixTypefaceForPasswordHint(textInputLayout);
        TextInputLayout textInputLayout2 = (TextInputLayout) findViewCached(com.telvovik.ipivi.ViewIds.confirmPasswordInputLayout);

        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "confirmPasswordInputLayout");
        TextInputFontKt.fixTypefaceForPasswordHint(textInputLayout2);
    }

    @Override
    public void onRegisterSuccess() {
        // -1 is Activity.RESULT_OK, telling the launching screen registration succeeded before
        // this one closes.
        setResult(-1);
        finish();
    }

    @Override
    public void showError(boolean isError, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Shows the message in a dialog through the base activity helper, leaving that helper's
        // other options at their defaults.
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    @Override
    public void goToTermsAndConditionsPage(PageModel pageModel) {
        Intrinsics.checkParameterIsNotNull(pageModel, "pageModel");

        // Opens the settings page details screen with the loaded page under the
        // extra_page_small_info key.
        Intent intent = new Intent(this, SettingsPageDetailsActivity.class);
        intent.putExtra("extra_page_small_info", pageModel);
        startActivity(intent);
    }

    /**
     * Returns the view for id, searching only when the cache has no entry; for example a second
     * findViewCached(toolbar) returns the stored view directly. A search that finds nothing stores
     * null, which reads back as a miss, so the search is repeated on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void updateForm() {
        // Copies each widget into its field's value holder, setting external value and value from
        // the same read: the four edit texts as strings, and the agree box's checked state as a
        // Boolean.
        RegisterForm registerForm = getForm();

        registerForm.getNameField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.nameEditText)).getText()));
        registerForm.getNameField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.nameEditText)).getText()));
        registerForm.getEmailField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.emailEditText)).getText()));
        registerForm.getEmailField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.emailEditText)).getText()));
        registerForm.getPasswordField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.passwordEditText)).getText()));
        registerForm.getPasswordField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.passwordEditText)).getText()));
        registerForm.getConfirmPasswordField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.confirmPasswordEditText)).getText()));
        registerForm.getConfirmPasswordField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) findViewCached(com.telvovik.ipivi.ViewIds.confirmPasswordEditText)).getText()));
        registerForm.getTermsField().getValueHolder().setExternalValue(Boolean.valueOf(((CheckBox) findViewCached(com.telvovik.ipivi.ViewIds.agreeCheckbox)).isChecked()));
        registerForm.getTermsField().getValueHolder().setValue(Boolean.valueOf(((CheckBox) findViewCached(com.telvovik.ipivi.ViewIds.agreeCheckbox)).isChecked()));
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, View> getFieldMap() {
        // First call runs FieldMapInitializer; every later call returns that same map.
        Lazy lazy = this.fieldMap$delegate;
        KProperty property = PROPERTIES[2];
        return (Map) lazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // 0 is Activity.RESULT_CANCELED; the back key and the toolbar home button both close the
        // screen with this result.
        setResult(0);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewCached call or first read of a lazy view
        // value, since both search this content.
        setContentView(R.layout.activity_register);
        setupToolbar((Toolbar) findViewCached(com.telvovik.ipivi.ViewIds.toolbar));
        // Uses the field directly, so presenter must already be assigned; the launching intent is
        // checked non-null before it is passed on.
        RegisterPresenter registerPresenter = this.presenter;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        registerPresenter.handleIntent(intent);
        setupTerms();
        setupPasswordVisibility();
        // Reports the screen as opened only after the intent, terms and password inputs are set
        // up.
        this.presenter.onSignupOpened();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The toolbar home button is handled like back; super still runs and its result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any register or terms request still running and hides its progress, so no result
        // is handled while the screen is paused.
        this.presenter.cancelPending();
    }

    @Override
    public RegisterForm getForm() {
        // Same RegisterForm for every call, so updateForm, the field map and submitForm all work
        // on one instance.
        Lazy lazy = this.form$delegate;
        KProperty property = PROPERTIES[0];
        return (RegisterForm) lazy.getValue();
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        // Four edit texts in the order EditTextListInitializer builds them.
        Lazy lazy = this.listEditTextForCheckEnableSubmitButton$delegate;
        KProperty property = PROPERTIES[3];
        return (List) lazy.getValue();
    }

    @Override
    public Button getSubmitButtonForm() {
        Lazy lazy = this.submitButtonForm$delegate;
        KProperty property = PROPERTIES[1];
        return (Button) lazy.getValue();
    }

    @Override
    public void submitForm() {

        // Passes the lazily held form; the values it carries are whatever updateForm last copied
        // in.
        this.presenter.submitForm(getForm());
    }


    public final RegisterPresenter getPresenter() {
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter == null) {
            // This call always throws; the throw after it never runs and only ends the branch for
            // Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return registerPresenter;
    }

    public final RegisterPresenter createPresenter() {
        // Builds a new presenter from the app-wide component's register subcomponent, created with
        // a new RegisterModule; the result is returned, not stored in presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().registerComponent(new RegisterModule()).presenter();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
