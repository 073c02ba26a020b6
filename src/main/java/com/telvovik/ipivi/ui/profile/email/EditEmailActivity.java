/*
 * Screen for changing the account email. onCreate sets the layout, installs the toolbar as action
 * bar and makes the progress block swallow touches. The activity owns one EmailForm, maps its
 * email and password fields to their TextInputLayout wrappers, and exposes the submit button and
 * its title resource through overrides of BaseActivity members. updateForm copies the typed text
 * into the form, and submitForm hands that form to the presenter. The presenter answers through
 * setLoading and showSuccess, and the success dialog's button returns RESULT_OK and closes the
 * screen. Views are looked up by id once and kept in a map.
 */
package com.telvovik.ipivi.ui.profile.email;

import android.content.DialogInterface;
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
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.profile.di.email.EmailModule;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EditEmailActivity extends BaseActivity implements EditEmailView {
    /**
     * Property references for the three lazily built properties, indexed 0 for fieldMap, 1 for
     * submitButtonForm and 2 for listEditTextForCheckEnableSubmitButton; each getter reads its
     * entry, but the value always comes from the matching Lazy.
     */
    static final /* synthetic */ KProperty[] delegatedProperties;

    /**
     * Must be set before submitForm is called; while it is null, submitForm throws Kotlin's
     * UninitializedPropertyAccessException naming "presenter".
     */
    public EditEmailPresenter presenter;
    private final EmailForm form = new EmailForm();
    /**
     * Final and true, so applyActivityLabel always returns true.
     */
    private final boolean backButtonEnabled = true;
    private final Lazy fieldMapDelegate;
    private final Lazy submitButtonDelegate;
    private final Lazy editTextListDelegate;
    private final int saveButtonTextRes;

    static {
        // Filled in the same order the three getters index it; reordering these entries would pair
        // a getter with the wrong property reference.
        KProperty[] propertyReferenceArr = new KProperty[3];
        propertyReferenceArr[0] = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditEmailActivity.class), "fieldMap", "getFieldMap()Ljava/util/Map;");
        kotlin.jvm.internal.Reflection.property1((kotlin.jvm.internal.PropertyReference1Impl) propertyReferenceArr[0]);
        propertyReferenceArr[1] = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditEmailActivity.class), "submitButtonForm", "getSubmitButtonForm()Landroid/widget/Button;");
        kotlin.jvm.internal.Reflection.property1((kotlin.jvm.internal.PropertyReference1Impl) propertyReferenceArr[1]);
        propertyReferenceArr[2] = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditEmailActivity.class), "listEditTextForCheckEnableSubmitButton", "getListEditTextForCheckEnableSubmitButton()Ljava/util/List;");
        kotlin.jvm.internal.Reflection.property1((kotlin.jvm.internal.PropertyReference1Impl) propertyReferenceArr[2]);
        delegatedProperties = propertyReferenceArr;
    }

    public final EditEmailPresenter createPresenter() {
        // Gets the presenter from the application's dependency component, building a new
        // EmailModule on every call.
        return AdvertisementPlatformApp.Companion.getAppComponent().editEmailComponent(new EmailModule()).presenter();
    }

    public EditEmailActivity() {
        saveButtonTextRes = R.string.common_save;
        // The field map and submit button look up views on first access. If they are first read
        // before setContentView in onCreate, findViewById yields null and the Lazy keeps that null
        // for good.
        fieldMapDelegate = LazyKt.lazy(new FieldMapFactory());
        submitButtonDelegate = LazyKt.lazy(new SubmitButtonFactory());
        // The list of edit texts checked before enabling the submit button is always empty here.
        editTextListDelegate = LazyKt.lazy(EmptyEditTextList.INSTANCE);
    }

    class FieldMapFactory extends Lambda<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>> implements Function0<Map<ValidatedField<?, ?, ?>, ? extends TextInputLayout>> {

        FieldMapFactory() {
            super(0);
        }

        @Override
        public final Map<ValidatedField<?, ?, ?>, TextInputLayout> invoke() {
            // Builds a two-entry map: the email field to edit_email_wrapper and the password field
            // to edit_email_password_wrapper. It reads the fields through getForm, so the keys are
            // the same ValidatedField instances the form validates.
            return kotlin.collections.MapsKt.mapOf(TuplesKt.to(getForm().getEmailField(), (TextInputLayout) findViewCached(ViewIds.edit_email_wrapper)), TuplesKt.to(getForm().getPasswordField(), (TextInputLayout) findViewCached(ViewIds.edit_email_password_wrapper)));
        }
    }

    class SubmitButtonFactory extends Lambda<Button> implements Function0<Button> {

        SubmitButtonFactory() {
            super(0);
        }

        @Override
        public final Button invoke() {
            return (Button) findViewCached(ViewIds.submitButton);
        }
    }

    @Override
    public EmailForm getForm() {
        return form;
    }

    @Override
    public boolean applyActivityLabel() {
        return backButtonEnabled;
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        Lazy lazy = fieldMapDelegate;
        // FieldMapFactory runs only on the first call; later calls return the same map instance.
        KProperty kProperty = delegatedProperties[0];
        return (Map) lazy.getValue();
    }

    @Override
    public int getSubmitTitleRes() {
        return saveButtonTextRes;
    }

    @Override
    public Button getSubmitButtonForm() {
        Lazy lazy = submitButtonDelegate;
        KProperty kProperty = delegatedProperties[1];
        // The button is found once via SubmitButtonFactory and reused on every later call.
        return (Button) lazy.getValue();
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        Lazy lazy = editTextListDelegate;
        KProperty kProperty = delegatedProperties[2];
        return (List) lazy.getValue();
    }

    @Override
    public void submitForm() {
        EditEmailPresenter editEmailPresenter = this.presenter;
        // Passes the activity's own form as it stands. This method does not call updateForm, so
        // the form holds whatever values were last copied into it.
        if (editEmailPresenter != null) {
            editEmailPresenter.submit(getForm());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void setLoading(boolean z) {
        // Throws if the layout has no progressBlock. Because onCreate makes this block consume
        // every touch, taps on it while it is shown go nowhere.
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(ViewIds.progressBlock);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "progressBlock");

        ViewExtensionsKt.show(relativeLayout, z);
    }

    private HashMap _$_findViewCache;
    /**
     * Memoises findViewById per id in a map created on first use. A null result is stored too, but
     * get then returns null and triggers a new search, so a view that appears later is still
     * found.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void updateForm() {
        // Copies the new-email and password texts into the form's value holders, so validation and
        // submit see what is on screen. A null Editable is stored as null, not as an empty string.
        EmailForm form2 = getForm();
        ValueHolder<String, String> valueHolder = form2.getEmailField().getValueHolder();
        EditText editText = (EditText) findViewCached(ViewIds.edit_email_new_email);
        Intrinsics.checkExpressionValueIsNotNull(editText, "this@EditEmailActivity.edit_email_new_email");
        Editable text = editText.getText();
        String str = null;

        valueHolder.setValue(text != null ? text.toString() : null);
        ValueHolder<String, String> valueHolder2 = form2.getPasswordField().getValueHolder();
        EditText editText2 = (EditText) findViewCached(ViewIds.edit_email_password);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "this@EditEmailActivity.edit_email_password");
        Editable text2 = editText2.getText();
        // Same null handling as for the email text: the password holder gets null when the
        // EditText has no Editable.
        if (text2 != null) {
            str = text2.toString();
        }
        valueHolder2.setValue(str);
    }

    @Override
    public void showSuccess(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        // The message comes from the presenter's success path, and confirming the dialog ends the
        // screen through ShowSuccessClickListener.
        showMessageDialog(str, false, new ShowSuccessClickListener());
    }

    class ShowSuccessClickListener implements DialogInterface.OnClickListener {

        ShowSuccessClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // -1 is Activity.RESULT_OK, so the screen that launched this one receives a success
            // result once it finishes.
            EditEmailActivity.this.setResult(-1);
            EditEmailActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile_edit_email);
        // setContentView must come first, or these cached lookups would find no toolbar or
        // progress block.
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        ((RelativeLayout) findViewCached(ViewIds.progressBlock)).setOnTouchListener(ConsumeTouchListener.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The toolbar's home (up) button behaves like the back key and reports the item as
        // handled; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            z = super.onOptionsItemSelected(menuItem);
        } else {
            onBackPressed();
            z = true;
        }
        return z;
    }
}
