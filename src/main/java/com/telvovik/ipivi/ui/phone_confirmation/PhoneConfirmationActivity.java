/*
 * Runs the phone confirmation screen as the view side of an MVP pair. onCreate lays out the screen
 * and asks the presenter for a code. The presenter then answers through the view methods, driving
 * the resend countdown, error dialogs and success, which returns RESULT_OK and closes. When the
 * phone is missing or the user chooses to change it, PhoneEditingActivity is started for a result,
 * and a new code is requested once it reports OK. Views are looked up lazily through a
 * per-instance id cache, so the lazy view properties only work after setContentView.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.auth.view.BaseMvpActivity;
import com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationModule;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PhoneConfirmationActivity extends BaseMvpActivity implements PhoneConfirmationView {
    /**
     * Property references in fixed order: form at 0, submit button at 1, field map at 2, edit-text
     * list at 3. Each getter reads its own index, so this order and the getters must stay matched.
     */
    static final KProperty[] $$delegatedProperties;
    private final Lazy codeEditTextsLazy;
    /**
     * Set to true in the constructor and only read back by isConfirmCodeEnabled.
     */
    private final boolean confirmCodeEnabled;
    private final Lazy fieldMapLazy;
    /**
     * Must be assigned before any lifecycle or click path reaches it. Every use here checks for
     * null and throws UninitializedPropertyAccessException instead of continuing.
     */
    public PhoneConfirmationPresenter mPresenter;
    /**
     * One PhoneConfirmationState per activity, built on the first getForm call and then reused, so
     * updateForm and submitForm work on the same object.
     */
    private final Lazy stateLazy = LazyKt.lazy(PhoneConfirmationStateInitializer.INSTANCE);
    private final Lazy submitButtonLazy;
    /**
     * Maps view ids to looked-up views. It stays null until the first findViewCached call.
     */
    private HashMap viewCache;

    static {
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl formProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneConfirmationActivity.class), "form", "getForm()Lcom/telvovik/ipivi/ui/phone_confirmation/PhoneConfirmationForm;");
        Reflection.property1(formProperty);
        properties[0] = formProperty;
        PropertyReference1Impl submitButtonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneConfirmationActivity.class), "submitButtonForm", "getSubmitButtonForm()Landroid/widget/Button;");
        Reflection.property1(submitButtonProperty);
        properties[1] = submitButtonProperty;
        PropertyReference1Impl fieldMapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneConfirmationActivity.class), "fieldMap", "getFieldMap()Ljava/util/Map;");
        Reflection.property1(fieldMapProperty);
        properties[2] = fieldMapProperty;
        PropertyReference1Impl editTextsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneConfirmationActivity.class), "listEditTextForCheckEnableSubmitButton", "getListEditTextForCheckEnableSubmitButton()Ljava/util/List;");
        Reflection.property1(editTextsProperty);
        properties[3] = editTextsProperty;
        $$delegatedProperties = properties;
        new PhoneConfirmationActivityMarker(null);
    }

    public static final class PhoneConfirmationActivityMarker {
        private PhoneConfirmationActivityMarker() {
        }

        public PhoneConfirmationActivityMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public void showConfirmationCodeError() {
        String string = getString(R.string.phone_confirmation_error_code);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.phone_confirmation_error_code)");
        // Shows the localized wrong-code message in a dialog.
        BaseAppActivity.showDialog$default(this, string, false, null, 6, null);
    }

    public void showConfirmSuccess() {
        // -1 is RESULT_OK, telling the caller the phone was confirmed before this screen closes.
        setResult(-1);
        finish();
    }

    public final PhoneConfirmationPresenter createPresenter() {
        // Each call builds a new presenter from the application component with a fresh
        // PhoneConfirmationModule.
        return AdvertisementPlatformApp.Companion.getAppComponent().phoneConfirmationComponent(new PhoneConfirmationModule()).presenter();
    }

    public void showError(boolean z, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Shows the given message text in a dialog, whatever the boolean is.
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    public boolean isConfirmCodeEnabled() {
        return this.confirmCodeEnabled;
    }

    public void showResendButton() {
        Button button = (Button) findViewCached(ViewIds.sendCodeAgain);
        Intrinsics.checkExpressionValueIsNotNull(button, "sendCodeAgain");
        // Re-enables the resend button and puts back its resend label, undoing what showResendTime
        // set.
        button.setEnabled(true);
        Button button2 = (Button) findViewCached(ViewIds.sendCodeAgain);
        Intrinsics.checkExpressionValueIsNotNull(button2, "sendCodeAgain");
        button2.setText(getString(R.string.phone_confirmation_code_send_again));
    }

    public PhoneConfirmationState getForm() {
        Lazy lazy = this.stateLazy;
        KProperty property = $$delegatedProperties[0];
        return (PhoneConfirmationState) lazy.getValue();
    }

    public Button getSubmitButtonForm() {
        Lazy lazy = this.submitButtonLazy;
        KProperty property = $$delegatedProperties[1];
        return (Button) lazy.getValue();
    }

    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        Lazy lazy = this.codeEditTextsLazy;
        KProperty property = $$delegatedProperties[3];
        return (List) lazy.getValue();
    }

    public void showEmptyPhoneError() {
        // Request code 34 marks the empty-phone case, which onActivityResult handles differently
        // from 33.
        startActivityForResult(new Intent(this, PhoneEditingActivity.class), 34);
    }

    public void updateForm() {
        // Copies the text typed into the code box into the form's code field; when the box has no
        // Editable, the field gets null.
        ValueHolder<String, String> valueHolder = getForm().getCodeField().getValueHolder();
        EditText editText = (EditText) findViewCached(ViewIds.confirmCode);
        Intrinsics.checkExpressionValueIsNotNull(editText, "confirmCode");
        Editable text = editText.getText();
        valueHolder.setValue(text != null ? text.toString() : null);
    }

    public void showResendTime(long millis) {
        Button button = (Button) findViewCached(ViewIds.sendCodeAgain);
        Intrinsics.checkExpressionValueIsNotNull(button, "sendCodeAgain");
        // Disables resend and shows the wait in whole seconds, truncated: 59900 ms becomes 59.
        button.setEnabled(false);
        Button button2 = (Button) findViewCached(ViewIds.sendCodeAgain);
        Intrinsics.checkExpressionValueIsNotNull(button2, "sendCodeAgain");
        button2.setText(getString(R.string.phone_confirmation_second_format, new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis))}));
    }

    public final PhoneConfirmationPresenter getPresenter() {
        PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
        if (phoneConfirmationPresenter != null) {
            return phoneConfirmationPresenter;
        }
        // Throws UninitializedPropertyAccessException when the presenter is unset, so the
        // following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public void submitForm() {
        PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
        if (phoneConfirmationPresenter != null) {
            // Hands the shared form, with whatever value was last stored in its code field, to the
            // presenter.
            phoneConfirmationPresenter.bindState(getForm());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        Lazy lazy = this.fieldMapLazy;
        KProperty property = $$delegatedProperties[2];
        return (Map) lazy.getValue();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 33: phone changed from the button, 34: phone asked for because it was empty
        if ((requestCode == 33 || requestCode == 34) && resultCode == -1) {
            PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
            if (phoneConfirmationPresenter != null) {
                phoneConfirmationPresenter.requestCode();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        } else if (requestCode == 34) {
            // A cancelled edit after the empty-phone prompt closes this screen as cancelled, since
            // no phone was supplied. A cancelled change started from the button leaves the screen
            // open.
            onBackPressed();
        }
    }

    public void onBackPressed() {
        // 0 is RESULT_CANCELED, so back, the toolbar home button and the empty-phone path all
        // report no confirmation.
        setResult(0);
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_confirmation);
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        Button button = (Button) findViewCached(ViewIds.changePhoneButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "changePhoneButton");
        // ORs flag value 8 into each text button's current paint flags, keeping the flags already
        // set.
        button.setPaintFlags(((Button) findViewCached(ViewIds.changePhoneButton)).getPaintFlags() | 8);
        button = (Button) findViewCached(ViewIds.sendCodeAgain);
        Intrinsics.checkExpressionValueIsNotNull(button, "sendCodeAgain");
        button.setPaintFlags(((Button) findViewCached(ViewIds.sendCodeAgain)).getPaintFlags() | 8);
        ((Button) findViewCached(ViewIds.changePhoneButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FragmentActivity activity = PhoneConfirmationActivity.this;
                activity.startActivityForResult(new Intent(activity, PhoneEditingActivity.class), 33);
            }
        });
        ((Button) findViewCached(ViewIds.sendCodeAgain)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Asks for a new code first, then records the resend event.
                PhoneConfirmationActivity.this.getPresenter().requestCode();
                PhoneConfirmationActivity.this.getPresenter().trackEvent("verify_phone_resend_code");
            }
        });
        PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
        if (phoneConfirmationPresenter != null) {
            // Requests a code and records the screen event on every creation, including recreation
            // after a configuration change. Each creation therefore asks for a code again, and an
            // unset presenter throws here.
            phoneConfirmationPresenter.requestCode();
            phoneConfirmationPresenter = this.mPresenter;
            if (phoneConfirmationPresenter != null) {
                phoneConfirmationPresenter.trackEvent("verify_phone_screen");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The toolbar up arrow finishes the screen as cancelled, and the item is still passed on
        // to super.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onPause() {
        super.onPause();
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            // Tells the presenter that the screen has left the foreground.
            basePresenter.onViewPaused();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    protected void trackSubmitHeader() {
        PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
        if (phoneConfirmationPresenter != null) {
            // Sends a fixed event name to the presenter; like every presenter use here, it throws
            // if the presenter is unset.
            phoneConfirmationPresenter.trackEvent("verify_phone_submit_header");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    protected void trackSubmitMain() {
        PhoneConfirmationPresenter phoneConfirmationPresenter = this.mPresenter;
        if (phoneConfirmationPresenter != null) {
            phoneConfirmationPresenter.trackEvent("verify_phone_submit_main");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    public PhoneConfirmationActivity() {
        this.confirmCodeEnabled = true;
        // Each provider runs only when its lazy is first read and finds views through
        // findViewCached. None of these views can be resolved before setContentView has run.
        final class SubmitButtonProvider extends Lambda<Button> implements Function0<Button> {
            SubmitButtonProvider() {
                super(0);
            }

            public final Button invoke() {
                return (Button) PhoneConfirmationActivity.this.findViewCached(ViewIds.submitButton);
            }
        }

        this.submitButtonLazy = LazyKt.lazy(new SubmitButtonProvider());
        final class FieldMapProvider extends Lambda<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>> implements Function0<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>> {
            FieldMapProvider() {
                super(0);
            }

            public final Map<ValidatedField<?, ?, ?>, TextInputLayout> invoke() {
                // A single entry linking the form's code field to the layout that wraps the code
                // box.
                return MapsKt.mapOf(TuplesKt.to(PhoneConfirmationActivity.this.getForm().getCodeField(), (TextInputLayout) PhoneConfirmationActivity.this.findViewCached(ViewIds.confirmCodeWrapper)));
            }
        }

        this.fieldMapLazy = LazyKt.lazy(new FieldMapProvider());
        final class CodeEditTextsProvider extends Lambda<List<? extends EditText>> implements Function0<List<? extends EditText>> {
            CodeEditTextsProvider() {
                super(0);
            }

            public final List<EditText> invoke() {
                EditText editText = (EditText) PhoneConfirmationActivity.this.findViewCached(ViewIds.confirmCode);
                Intrinsics.checkExpressionValueIsNotNull(editText, "confirmCode");
                return CollectionsKt.listOf(editText);
            }
        }

        this.codeEditTextsLazy = LazyKt.lazy(new CodeEditTextsProvider());
    }

    public View findViewCached(int i) {
        // The cache map is created on first lookup rather than with the activity.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A missing id yields null. Because a stored null reads back as a miss, the next call
            // looks it up again, so a lookup made before setContentView is retried rather than
            // kept as null.
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
