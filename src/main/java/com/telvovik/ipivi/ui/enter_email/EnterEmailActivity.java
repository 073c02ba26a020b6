/*
 * Runs the enter-email screen: it reads a user token from the intent, lets the user type an email
 * and returns RESULT_OK or RESULT_CANCELED to its caller. The lazily built EmailForm is shared
 * state. The token is copied in when the form is first built, updateForm copies the typed text
 * into the email field, and submitForm hands that same form to the presenter. The presenter
 * answers through showLoading and successSaveEmail. Views are fetched through findCachedView, and
 * the lazy properties reuse that cache. A shared TouchBlocker consumes touches on the progress
 * block.
 */
package com.telvovik.ipivi.ui.enter_email;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseActivity;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.enteremail.di.EnterEmailModule;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ask user to enter email
 */
public final class EnterEmailActivity
        extends BaseActivity
        implements EnterEmailView {
    /**
     * Presenter.
     */
    public EnterEmailPresenter presenter;

    /**
     * Set up the toolbar, the cancel button and the progress overlay.
     *
     * @param savedInstanceState Saved instance state.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_email);
        setupToolbar((Toolbar) findCachedView(ViewIds.toolbar));
        // Reading the token builds the lazy form if it does not exist yet, so the value comes from
        // the "extra_user_token" intent extra.
        CharSequence token = (CharSequence) getForm().getTokenField().getValueHolder().getValue();
        // A missing extra (null) and an empty string are handled alike and both lead to
        // onBackPressed.
        if (token == null || token.length() == 0) {
            onBackPressed();
        }
        ((Button) findCachedView(ViewIds.cancelButton)).setOnClickListener((View v) -> {
            // The result code is set before finish so the caller receives RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        });
        ((RelativeLayout) findCachedView(ViewIds.progressBlock)).setOnTouchListener(TouchBlocker.instance);
    }

    @Override
    public boolean applyActivityLabel() {
        return true;
    }

    /**
     * Built on the first getForm call and reused after that, so the activity and the presenter
     * work on one form instance. The token string is written into its holder both as the value and
     * as the internal value.
     */
    private final kotlin.Lazy form$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<EmailForm>() {
        @Override
        public final EmailForm invoke() {
            EmailForm form = new EmailForm();
            form.getTokenField().getValueHolder().setValue(EnterEmailActivity.this.getIntent().getStringExtra("extra_user_token"));
            form.getTokenField().getValueHolder().setInternalValue(form.getTokenField().getValueHolder().getValue());

            return form;
        }
    });

    @Override
    public EmailForm getForm() {
        return (EmailForm) this.form$delegate.getValue();
    }

    /**
     * A lazy keeps its first result. Reading it before setContentView would therefore pin a null
     * button for the rest of the activity.
     */
    private final kotlin.Lazy submitButtonLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Button>() {
        @Override
        public final Button invoke() {
            return (Button) EnterEmailActivity.this.findCachedView(ViewIds.submitButton);
        }
    });

    @Override
    public Button getSubmitButtonForm() {
        return (Button) this.submitButtonLazy.getValue();
    }

    /**
     * Only the email field is mapped, to its TextInputLayout wrapper. The token field has no view
     * and no entry in the map.
     */
    private final kotlin.Lazy fieldMapLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>>() {
        @Override
        public final Map<ValidatedField<?, ?, ?>, TextInputLayout> invoke() {
            return kotlin.collections.MapsKt.mapOf(TuplesKt.to(EnterEmailActivity.this.getForm().getEmailField(), (TextInputLayout) EnterEmailActivity.this.findCachedView(ViewIds.emailWrapper)));
        }
    });

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        return (Map) this.fieldMapLazy.getValue();
    }

    /**
     * A one-element list holding the email EditText.
     */
    private final kotlin.Lazy listEditTextLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<List<? extends EditText>>() {
        @Override
        public final List<EditText> invoke() {
            EditText email = (EditText) EnterEmailActivity.this.findCachedView(ViewIds.email);

            return kotlin.collections.CollectionsKt.listOf(email);
        }
    });

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        return (List) this.listEditTextLazy.getValue();
    }

    @Override
    public void submitForm() {
        // Sends the form as it stands. The email value is whatever the last updateForm call
        // stored; the EditText is not read here.
        presenter.submit(getForm());
    }

    @Override
    public void showLoading(boolean show) {
        RelativeLayout progressBlock = (RelativeLayout) findCachedView(ViewIds.progressBlock);
        ViewExtensionsKt.show(progressBlock, show);
    }

    @Override
    public void successSaveEmail() {
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateForm() {
        ValueHolder<String, String> emailHolder = getForm().getEmailField().getValueHolder();
        // A null Editable leaves the email value null, which EmailForm.isValid then treats as
        // empty.
        Editable text = ((EditText) findCachedView(ViewIds.email)).getText();
        emailHolder.setValue(text != null ? text.toString() : null);
        // The internal value receives the same string just stored as the value.
        emailHolder.setInternalValue(emailHolder.getValue());
    }

    /**
     * Create and get presenter instance.
     *
     * @return Presenter instance.
     */
    public final EnterEmailPresenter createPresenter() {
        // Each call creates a new EnterEmailModule and asks the application-wide component for the
        // presenter through enterEmailComponent.
        return AdvertisementPlatformApp.Companion.getAppComponent()
                .enterEmailComponent(new EnterEmailModule())
                .presenter();
    }

    /**
     * Cached views.
     */
    private HashMap viewCache;

    /**
     * Calls findViewById only on a cache miss, keyed by the boxed id. A view that is not found is
     * stored as null, which reads as a miss, so it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        // The cache map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);

        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    static {
        // Fills properties with four property references, in the order form, submitButtonForm,
        // fieldMap, listEditTextForCheckEnableSubmitButton. Each is passed through
        // Reflection.property1 before being stored.
        KProperty[] props = new KProperty[4];
        kotlin.jvm.internal.PropertyReference1Impl propForm = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EnterEmailActivity.class), "form", "getForm()Lcom/telvovik/ipivi/ui/enter_email/EnterEmailForm;");
        kotlin.jvm.internal.Reflection.property1(propForm);
        props[0] = propForm;
        kotlin.jvm.internal.PropertyReference1Impl propSubmitButtonForm = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EnterEmailActivity.class), "submitButtonForm", "getSubmitButtonForm()Landroid/widget/Button;");
        kotlin.jvm.internal.Reflection.property1(propSubmitButtonForm);
        props[1] = propSubmitButtonForm;
        kotlin.jvm.internal.PropertyReference1Impl propFieldMap = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EnterEmailActivity.class), "fieldMap", "getFieldMap()Ljava/util/Map;");
        kotlin.jvm.internal.Reflection.property1(propFieldMap);
        props[2] = propFieldMap;
        kotlin.jvm.internal.PropertyReference1Impl propListEditTextForCheckEnableSubmitButton = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EnterEmailActivity.class), "listEditTextForCheckEnableSubmitButton", "getListEditTextForCheckEnableSubmitButton()Ljava/util/List;");
        kotlin.jvm.internal.Reflection.property1(propListEditTextForCheckEnableSubmitButton);
        props[3] = propListEditTextForCheckEnableSubmitButton;
        properties = props;
    }

    /**
     * Has only a private constructor and no members, so it cannot be instantiated from outside.
     */
    public static final class ConstructorHelper {
        private ConstructorHelper() {
        }
    }

    static final KProperty[] properties;
}
