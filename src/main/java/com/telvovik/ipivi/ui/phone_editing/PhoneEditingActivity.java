/*
 * Screen where the user edits a phone number, acting as the view for two presenters. onCreate
 * inflates the layout and asks the mask presenter for a phone mask, and setPhoneMask installs a
 * formatting watcher on the number field. The editing presenter loads the saved number into the
 * form through setPhone. On submit it receives the same lazily created form, which updateForm
 * fills from the watcher. Views are looked up through a per-activity id cache that the lazy view
 * fields also use, and pausing cancels pending work in both presenters.
 */
package com.telvovik.ipivi.ui.phone_editing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.di.phoneediting.PhoneEditingModule;
import com.telvovik.ipivi.di.phonemask.PhoneMaskModule;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.auth.view.BaseMvpActivity;
import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.telvovik.ipivi.presentation.phonemask.PhoneMaskView;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValueHolder;
import com.telvovik.ipivi.util.view.FormattedTextWatcher;
import com.telvovik.ipivi.util.view.PhoneEditTextHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PhoneEditingActivity extends BaseMvpActivity implements PhoneEditingView, PhoneMaskView {
    /**
     * Fixed to true and returned by applyActivityLabel.
     */
    private final boolean retainFormState;
    private final Lazy form;
    /**
     * Resolved once on first read and kept. If it is read before setContentView, the null lookup
     * result is kept for the activity's lifetime.
     */
    private final Lazy submitButtonForm;
    /**
     * Pairs the form's phone field with the layout that wraps the number input; reading it also
     * creates the form.
     */
    private final Lazy fieldMap;
    private final Lazy listEditTextForCheckEnableSubmitButton;
    /**
     * Id-to-view cache filled by findViewByIdCached and created on first use.
     */
    private HashMap viewCache;
    public BasePhoneMaskPresenter phoneMaskPresenter;
    public PhoneEditingPresenter mPresenter;
    /**
     * Stays null until setPhoneMask runs; until then updateForm writes nulls into the form.
     */
    private FormattedTextWatcher phoneMaskTextWatcher;

    public PhoneEditingActivity() {
        this.retainFormState = true;
        this.form = LazyKt.lazy(FormFactory.INSTANCE);
        this.submitButtonForm = LazyKt.lazy(new Function0<Button>() {
            @Override
            public Button invoke() {
                return (Button) findViewByIdCached(ViewIds.submitButton);
            }
        });
        this.fieldMap = LazyKt.lazy(new Function0<Map<ValidatedField<?, ?, ?>, TextInputLayout>>() {
            @Override
            public Map<ValidatedField<?, ?, ?>, TextInputLayout> invoke() {
                return MapsKt.<ValidatedField<?, ?, ?>, TextInputLayout>mapOf(TuplesKt.to(getForm().getPhoneField(),
                        (TextInputLayout) findViewByIdCached(ViewIds.phoneNumberWrapper)));
            }
        });
        this.listEditTextForCheckEnableSubmitButton = LazyKt.lazy(EditTextListFactory.INSTANCE);
    }

    @Override
    public boolean applyActivityLabel() {
        return this.retainFormState;
    }

    @Override
    public PhoneEditingForm getForm() {
        return (PhoneEditingForm) this.form.getValue();
    }

    @Override
    public Button getSubmitButtonForm() {
        return (Button) this.submitButtonForm.getValue();
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        return (Map) this.fieldMap.getValue();
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        return (List) this.listEditTextForCheckEnableSubmitButton.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any cached lookup, because a lookup on an empty window
        // returns null.
        setContentView(R.layout.activity_phone_editing);
        this.setSupportActionBar((Toolbar) this.findViewByIdCached(ViewIds.toolbar));
        // phoneMaskPresenter is dereferenced here, so it has to be assigned before onCreate runs.
        this.phoneMaskPresenter.loadPhoneMask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing stops in-flight load and submit callbacks from reaching a paused screen, and
        // the editing presenter also hides its progress dialog.
        this.mPresenter.clearDisposables();
        this.phoneMaskPresenter.clearDisposables();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow acts like Back, and the event still goes on to the superclass.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(boolean isError, String message) {
        // Every error becomes a dialog that shows only the message.
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    @Override
    public void initData() {
        super.initData();
        // The load starts after base initialization, and the number comes back through setPhone.
        this.mPresenter.loadPhone();
    }

    public final BasePhoneMaskPresenter createPhoneMaskPresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().phoneMaskComponent(new PhoneMaskModule()).presenter();
    }

    public final PhoneEditingPresenter createPresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().phoneEditingComponent(new PhoneEditingModule()).presenter();
    }

    /**
     * Returns the view for an id, reading it from the window once and reusing it afterwards. A
     * null result is also stored, but since get cannot tell it from a miss, it is looked up again
     * on the next call.
     */
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    @Override
    public void setPhoneMask(String phoneNumberMask) {
        // One number field serves as the format target, the helper's field and the focus listener
        // host, so the watcher reacts to both edits and focus changes.
        EditText phoneNumberField = (EditText) this.findViewByIdCached(ViewIds.phoneNumber);
        EditText helperField = (EditText) this.findViewByIdCached(ViewIds.phoneNumber);
        this.phoneMaskTextWatcher = new FormattedTextWatcher(phoneNumberMask, false, phoneNumberField, new PhoneEditTextHelper(helperField), null);
        ((EditText) this.findViewByIdCached(ViewIds.phoneNumber)).addTextChangedListener(this.phoneMaskTextWatcher);
        EditText focusField = (EditText) this.findViewByIdCached(ViewIds.phoneNumber);
        focusField.setOnFocusChangeListener(this.phoneMaskTextWatcher);
    }

    @Override
    public void updateForm() {
        // Clears any shown error, then copies the watcher's after-text into the field's external
        // value and its formatted value into the field's value. If no watcher exists yet, both
        // become null.
        PhoneEditingForm currentForm = this.getForm();
        TextInputLayout phoneNumberWrapper = (TextInputLayout) this.findViewByIdCached(ViewIds.phoneNumberWrapper);
        phoneNumberWrapper.setErrorEnabled(false);
        ValueHolder<String, String> externalHolder = currentForm.getPhoneField().getValueHolder();
        MaskedTextChangedListener maskListener = this.phoneMaskTextWatcher;
        String externalValue;
        if (maskListener != null) {
            externalValue = maskListener.getAfterText();
        } else {
            externalValue = null;
        }

        externalHolder.setExternalValue(externalValue);
        ValueHolder<String, String> valueHolder = currentForm.getPhoneField().getValueHolder();
        FormattedTextWatcher watcher = this.phoneMaskTextWatcher;
        String formattedValue;
        if (watcher != null) {
            formattedValue = watcher.getFormattedValue();
        } else {
            formattedValue = null;
        }

        valueHolder.setValue(formattedValue);
    }

    @Override
    public void onSuccessEditPhone() {
        // -1 is Activity.RESULT_OK, so the caller learns the edit succeeded before the screen
        // closes.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public void setPhone(String phoneNumber) {
        // The internal value is the baseline that isValid compares against, so it is set first. If
        // the mask watcher is installed, setText then runs it on the new text.
        this.getForm().getPhoneField().getValueHolder().setInternalValue(phoneNumber);
        ((EditText) this.findViewByIdCached(ViewIds.phoneNumber)).setText(phoneNumber);
    }

    @Override
    public void submitForm() {
        // Passes the shared lazy form, which carries whatever updateForm last wrote into it.
        this.mPresenter.submitForm(this.getForm());
    }
}
