/*
 * Drives the login screen: it sets the layout, wires the email and password fields, the
 * forgot-password and register buttons and a list of social buttons, then hands user actions to a
 * LoginPresenter and carries out the presenter's requests through the LoginView methods. The form,
 * view lists and adapter are created lazily on first access and then reused. Facebook login
 * outcomes arrive through callbackManager and facebookCallback, Google sign-in results through
 * onActivityResult with request code 13, and screens started with codes 11 and 12 decide whether
 * this one finishes. The presenter field must be assigned before onCreate runs its presenter
 * calls, since those reads throw UninitializedPropertyAccessException on null.
 */
package com.telvovik.ipivi.ui.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseActivity;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.SocialLoginKt;
import com.telvovik.ipivi.util2.TextInputFontKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.ui.enter_email.EnterEmailActivity;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryActivity;
import com.telvovik.ipivi.ui.register.RegisterActivity;
import com.telvovik.ipivi.ui.user_profile.adapter.SocialAdapter;
import com.telvovik.ipivi.util.view.PhoneEditTextHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Read-permission list handed to LoginManager.logInWithReadPermissions in hideProgress; it
     * holds no entries.
     */
    private static final List<String> readPermissions = kotlin.collections.CollectionsKt.listOf(new String[]{});
    /**
     * Backing store for _$_findCachedViewById, keyed by view id and created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Read through getPresenter or explicit null checks, which throw
     * UninitializedPropertyAccessException when it was never assigned.
     */
    public LoginPresenter presenter;
    /**
     * One manager for the activity's lifetime: onCreate registers it with LoginManager and
     * onActivityResult feeds it every result so a Facebook login can report back.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Turns a Facebook login outcome into presenter calls; a cancel does nothing and an error is
     * only shown as a toast.
     */
    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            // The toast text is the exception's string form, or "null" when no exception is
            // passed.
            Toast.makeText(LoginActivity.this.getApplicationContext(), String.valueOf(error), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(LoginResult result) {
            // A null result is dropped silently; otherwise only the raw token string reaches the
            // presenter.
            if (result != null) {
                LoginPresenter loginPresenter = LoginActivity.this.getPresenter();
                AccessToken accessToken = result.getAccessToken();
                Intrinsics.checkExpressionValueIsNotNull(accessToken, "result.accessToken");
                String token = accessToken.getToken();
                Intrinsics.checkExpressionValueIsNotNull(token, "result.accessToken.token");
                loginPresenter.onFacebookTokenReceived(token);
            }
        }
    };
    /**
     * Created on the first getForm call, so updateForm, submitForm and the field map all work on
     * the same LoginForm instance.
     */
    private final Lazy form$delegate = LazyKt.lazy(FormCreator.INSTANCE);
    /**
     * These delegates run their initializer once and keep the value; the ones that look up views
     * must not be read before setContentView, or a null view would be kept for good.
     */
    private final Lazy loginButton$delegate = LazyKt.lazy(new LoginButtonInitializer());
    private final Lazy fieldMap$delegate = LazyKt.lazy(new FieldMapInitializer());
    private final Lazy listEditTextForCheckEnableSubmitButton$delegate = LazyKt.lazy(new EditTextListInitializer());
    /**
     * Evaluated once, from the extras of the intent that launched this screen.
     */
    private final Lazy goBackToMainAfter$delegate = LazyKt.lazy(new GoBackToMainInitializer());
    private final Lazy socialAdapter$delegate = LazyKt.lazy(new SocialAdapterInitializer());

    /**
     * Property descriptors in the order the getters index them: 0 form, 1 submit button, 2 field
     * map, 3 edit-text list, 4 go-back flag, 5 social adapter.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl mutablePropertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "form", "getForm()Lcom/telvovik/ipivi/ui/auth/login/UserAuthForm;");
        Reflection.property1(mutablePropertyReference1Impl);
        PropertyReference1Impl mutablePropertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "submitButtonForm", "getSubmitButtonForm()Landroid/widget/Button;");
        Reflection.property1(mutablePropertyReference1Impl2);
        PropertyReference1Impl mutablePropertyReference1Impl3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "fieldMap", "getFieldMap()Ljava/util/Map;");
        Reflection.property1(mutablePropertyReference1Impl3);
        PropertyReference1Impl mutablePropertyReference1Impl4 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "listEditTextForCheckEnableSubmitButton", "getListEditTextForCheckEnableSubmitButton()Ljava/util/List;");
        Reflection.property1(mutablePropertyReference1Impl4);
        PropertyReference1Impl mutablePropertyReference1Impl5 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "goBackToMainAfter", "getGoBackToMainAfter()Z");
        Reflection.property1(mutablePropertyReference1Impl5);
        PropertyReference1Impl mutablePropertyReference1Impl6 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "socialAdapter", "getSocialAdapter()Lcom/telvovik/ipivi/ui/user_profile/adapter/SocialAdapter;");
        Reflection.property1(mutablePropertyReference1Impl6);
        $$delegatedProperties = new KProperty[]{mutablePropertyReference1Impl, mutablePropertyReference1Impl2, mutablePropertyReference1Impl3, mutablePropertyReference1Impl4, mutablePropertyReference1Impl5, mutablePropertyReference1Impl6};
        new Companion(null);
    }

    /**
     * Disables the view at once and posts ReEnableViewRunnable 1500 ms later on a Handler bound to
     * the calling thread's looper, so taps within that window are not delivered as clicks.
     */
    private final void disableViewBriefly(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(new ReEnableViewRunnable(view), 1500L);
    }

    private final SocialAdapter getSocialAdapter() {
        Lazy lazy = this.socialAdapter$delegate;
        KProperty kProperty = $$delegatedProperties[5];
        return (SocialAdapter) lazy.getValue();
    }

    private final boolean getGoBackToMainAfter() {
        Lazy lazy = this.goBackToMainAfter$delegate;
        KProperty kProperty = $$delegatedProperties[4];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Called from onCreate after setContentView; every lookup here goes through the view cache and
     * would fail its not-null check before the layout is set.
     */
    private final void setupViews() {
        AppCompatEditText appCompatEditText = (AppCompatEditText) _$_findCachedViewById(ViewIds.emailEditText);
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) _$_findCachedViewById(ViewIds.emailEditText);
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "emailEditText");
        // Each of the email and password fields gets a PhoneEditTextHelper watcher built around
        // that same field.
        appCompatEditText.addTextChangedListener(new PhoneEditTextHelper(appCompatEditText2));
        AppCompatEditText appCompatEditText3 = (AppCompatEditText) _$_findCachedViewById(ViewIds.passwordEditText);
        AppCompatEditText appCompatEditText4 = (AppCompatEditText) _$_findCachedViewById(ViewIds.passwordEditText);
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText4, "passwordEditText");
        appCompatEditText3.addTextChangedListener(new PhoneEditTextHelper(appCompatEditText4));
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.passwordInputLayout);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "passwordInputLayout");
        TextInputFontKt.fixTypefaceForPasswordHint(textInputLayout);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.forgotPasswordButton);
        Intrinsics.checkExpressionValueIsNotNull(textView, "forgotPasswordButton");
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.forgotPasswordButton);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "forgotPasswordButton");
        // OR-ing in 8, Paint.UNDERLINE_TEXT_FLAG, keeps the existing paint flags and adds an
        // underline.
        textView.setPaintFlags(textView2.getPaintFlags() | 8);
        ((TextView) _$_findCachedViewById(ViewIds.forgotPasswordButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.this.getPresenter().onForgotPasswordClicked();
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.registerButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The presenter is told first, then the register button is disabled for 1.5
                // seconds.
                LoginActivity.this.getPresenter().onRegisterClicked();
                LoginActivity loginActivity = LoginActivity.this;
                Button button = (Button) loginActivity._$_findCachedViewById(ViewIds.registerButton);
                Intrinsics.checkExpressionValueIsNotNull(button, "registerButton");
                loginActivity.disableViewBriefly(button);
            }
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.socialButtons);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "socialButtons");
        // This is the lazily created adapter, so showSocialNetworks later updates the same
        // instance the list displays.
        recyclerView.setAdapter(getSocialAdapter());
    }

    public final LoginPresenter providePresenter() {
        // Builds a login component from a new LoginModule through the application component and
        // returns that component's presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().loginComponent(new LoginModule()).presenter();
    }

    @Override
    public void hideProgress() {
        // Starts the Facebook login flow with readPermissions; its outcome comes back through
        // onActivityResult to callbackManager and then facebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, readPermissions);
    }

    @Override
    public void goToRegistration() {
        // Hides the keyboard, then opens PasswordRecoveryActivity without asking for a result.
        ActivityExtensionsKt.hideKeyboard(this);
        startActivity(new Intent(this, PasswordRecoveryActivity.class));
    }

    @Override
    public void showError(String str) {
        Intrinsics.checkParameterIsNotNull(str, "userToken");
        // The argument is a user token: it goes to EnterEmailActivity as extra_user_token, and
        // that screen's result, request 12, is passed on by onActivityResult before this screen
        // finishes.
        Intent intent = new Intent(this, EnterEmailActivity.class);
        intent.putExtra("extra_user_token", str);
        startActivityForResult(intent, 12);
    }

    @Override
    public void updateForm() {
        // Copies the current text of both fields into the shared form, setting the external value
        // before the value for each field; the text is read fresh from the views on every call.
        LoginForm form2 = getForm();
        form2.getEmailField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) _$_findCachedViewById(ViewIds.emailEditText)).getText()));
        form2.getEmailField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) _$_findCachedViewById(ViewIds.emailEditText)).getText()));
        form2.getPasswordField().getValueHolder().setExternalValue(String.valueOf(((AppCompatEditText) _$_findCachedViewById(ViewIds.passwordEditText)).getText()));
        form2.getPasswordField().getValueHolder().setValue(String.valueOf(((AppCompatEditText) _$_findCachedViewById(ViewIds.passwordEditText)).getText()));
    }

    @Override
    public void showLoginSuccess() {
        ActivityExtensionsKt.hideKeyboard(this);
        // Opens RegisterActivity with the from_login_screen marker under request code 11; only a
        // RESULT_OK reply makes this screen finish with RESULT_OK as well.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("from_login_screen", "from_login_screen");
        startActivityForResult(intent, 11);
    }

    @Override
    public void showError(boolean z, String str) {
        // A null message throws here, before any dialog is shown.
        Intrinsics.checkParameterIsNotNull(str, "message");
        BaseAppActivity.showDialog$default(this, str, false, null, 6, null);
    }

    @Override
    public void showProgress() {
        ActivityExtensionsKt.hideKeyboard(this);
        // Ends the screen as a success: -1 is Activity.RESULT_OK and is set before finish so the
        // caller sees it; the main screen is opened first only when the should_go_to_main extra
        // was true.
        setResult(-1);
        if (getGoBackToMainAfter()) {
            ActivityExtensionsKt.goToMainActivity(this);
        }
        finish();
    }

    @Override
    public void showSocialNetworks(List<SocialNetworkModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "activeSocialNetworks");
        // With no active networks the whole social block is hidden and the adapter keeps whatever
        // items it had.
        if (list.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.socialBlock);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "socialBlock");
            ViewExtensionsKt.hide(linearLayout);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.socialBlock);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "socialBlock");
        // A non-empty list shows the block again, since an earlier empty list may have hidden it,
        // and then replaces the adapter's items.
        ViewExtensionsKt.show$default(linearLayout2, false, 1, null);
        getSocialAdapter().updateItems(list);
    }

    @Override
    public void openSocialNetwork(SocialNetworkModel socialNetworkModel) {
        Intrinsics.checkParameterIsNotNull(socialNetworkModel, "socialNetwork");
        // The model's clientId configures the Google sign-in client.
        final GoogleSignInClient createGoogleSignInClient = SocialLoginKt.createGoogleSignInClient(this, socialNetworkModel.getClientId());
        // Sign out first so the account picker is shown again
        createGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> it) {
                // Runs whether sign-out succeeded or failed, since onComplete fires for both; the
                // sign-in result returns to onActivityResult as request 13.
                LoginActivity.this.startActivityForResult(createGoogleSignInClient.getSignInIntent(), 13);
            }
        });
    }

    @Override
    public void showConnectionError(ApiException apiException) {
        Intrinsics.checkParameterIsNotNull(apiException, "");
        // The message is the string resource formatted with the exception's status code, shown in
        // a dialog that is passed false.
        showErrorDialog(getString(R.string.screen_login_error_auth_with_google_sign_in, new Object[]{Integer.valueOf(apiException.getStatusCode())}), false);
    }

    @Override
    public void submitForm() {
        LoginPresenter loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Hands the shared form instance to the presenter; updateForm is what writes the field
        // text into that same instance.
        loginPresenter.bindForm(getForm());
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Every result is offered to the Facebook manager first, so its callback still fires when
        // a case below finishes the activity.
        this.callbackManager.onActivityResult(i, i2, intent);
        switch (i) {
            // Registration screen: only RESULT_OK (-1) finishes this screen with OK; any other
            // result breaks out to super.
            case 11:
                if (i2 == -1) {
                    setResult(-1);
                    finish();
                    return;
                }
                break;
            // Email entry screen: whatever result code it returns becomes this screen's result.
            case 12:
                setResult(i2);
                finish();
                return;
            // Google sign-in: the returned intent is turned into a task for the presenter, which
            // can then see either the account or the failure, and super is skipped.
            case 13:
                LoginPresenter loginPresenter = this.presenter;
                if (loginPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }
                Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
                Intrinsics.checkExpressionValueIsNotNull(signedInAccountFromIntent, "GoogleSignIn.getSignedInAccountFromIntent(data)");
                loginPresenter.onGoogleSignInResult(signedInAccountFromIntent);
                return;
            default:
                break;
        }
        // Reached only for request 11 without RESULT_OK and for any unhandled request code.
        super.onActivityResult(i, i2, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Facebook callback is registered only when the SDK is initialized, matching the same
        // check in onDestroy.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().registerCallback(this.callbackManager, this.facebookCallback);
        }
        // The layout must be set before the toolbar lookup and setupViews, since all view access
        // goes through findViewById.
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        setupViews();
        LoginPresenter loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The presenter is started only after the views are wired, then social networks are
        // requested; the list is filled when showSocialNetworks is called.
        loginPresenter.onViewCreated();
        LoginPresenter loginPresenter2 = this.presenter;
        if (loginPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        loginPresenter2.loadSocialNetworks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().unregisterCallback(this.callbackManager);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the toolbar's home item is handled here, treated as a back press.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The presenter is paused after the activity's own onPause.
        basePresenter.onPause();
    }

    /**
     * Caches findViewById results by id; a null result is stored but not treated as a hit, so a
     * missing view is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public LoginForm getForm() {
        Lazy lazy = this.form$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (LoginForm) lazy.getValue();
    }

    @Override
    public Button getSubmitButtonForm() {
        // The submit button is the layout's loginButton view, looked up once.
        Lazy lazy = this.loginButton$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (Button) lazy.getValue();
    }

    @Override
    public Map<ValidatedField<?, ?, ?>, TextInputLayout> getFieldMap() {
        Lazy lazy = this.fieldMap$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (Map) lazy.getValue();
    }

    @Override
    public List<EditText> getListEditTextForCheckEnableSubmitButton() {
        Lazy lazy = this.listEditTextForCheckEnableSubmitButton$delegate;
        KProperty kProperty = $$delegatedProperties[3];
        return (List) lazy.getValue();
    }

    /**
     * Used by the click handlers and the Facebook callback; throws
     * UninitializedPropertyAccessException if presenter was never assigned.
     */
    public final LoginPresenter getPresenter() {
        LoginPresenter loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return loginPresenter;
    }

    private final class LoginButtonInitializer extends Lambda<Button> implements Function0<Button> {
        LoginButtonInitializer() {
            super(0);
        }

        @Override
        public final Button invoke() {
            return (Button) LoginActivity.this._$_findCachedViewById(ViewIds.loginButton);
        }
    }

    private final class FieldMapInitializer extends Lambda<Map<ValidatedField<?, ?, ?>, TextInputLayout>>
            implements Function0<Map<ValidatedField<?, ?, ?>, TextInputLayout>> {
        FieldMapInitializer() {
            super(0);
        }

        @Override
        public final Map<ValidatedField<?, ?, ?>, TextInputLayout> invoke() {
            // Keys come from getForm(), so they are the same field objects that updateForm writes
            // to.
            return MapsKt.<ValidatedField<?, ?, ?>, TextInputLayout>mapOf(
                    TuplesKt.to(LoginActivity.this.getForm().getEmailField(),
                            (TextInputLayout) LoginActivity.this._$_findCachedViewById(ViewIds.emailInputLayout)),
                    TuplesKt.to(LoginActivity.this.getForm().getPasswordField(),
                            (TextInputLayout) LoginActivity.this._$_findCachedViewById(ViewIds.passwordInputLayout)));
        }
    }

    private final class EditTextListInitializer extends Lambda<List<EditText>> implements Function0<List<EditText>> {
        EditTextListInitializer() {
            super(0);
        }

        @Override
        public final List<EditText> invoke() {
            // Two slots in a fixed order, email at index 0 and password at 1; a missing view fails
            // the not-null check on first access.
            EditText[] texts = new EditText[2];
            AppCompatEditText emailEditText = (AppCompatEditText) LoginActivity.this._$_findCachedViewById(ViewIds.emailEditText);
            Intrinsics.checkExpressionValueIsNotNull(emailEditText, "emailEditText");
            texts[0] = emailEditText;
            AppCompatEditText passwordEditText = (AppCompatEditText) LoginActivity.this._$_findCachedViewById(ViewIds.passwordEditText);
            Intrinsics.checkExpressionValueIsNotNull(passwordEditText, "passwordEditText");
            texts[1] = passwordEditText;
            return kotlin.collections.CollectionsKt.listOf(texts);
        }
    }

    private final class GoBackToMainInitializer extends Lambda<Boolean> implements Function0<Boolean> {
        GoBackToMainInitializer() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            Intent intent = LoginActivity.this.getIntent();
            // No launching intent and a missing extra both give false.
            return intent != null ? intent.getBooleanExtra("should_go_to_main", false) : false;
        }
    }

    private final class SocialAdapterInitializer extends Lambda<SocialAdapter> implements Function0<SocialAdapter> {
        SocialAdapterInitializer() {
            super(0);
        }

        @Override
        public final SocialAdapter invoke() {
            // Item clicks on the social list are routed to SocialNetworkClickHandler.
            return new SocialAdapter(null, new SocialNetworkClickHandler(), 1, null);
        }
    }

    private final class SocialNetworkClickHandler extends Lambda<Unit> implements Function1<SocialNetworkModel, Unit> {
        SocialNetworkClickHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(SocialNetworkModel it) {
            // Forwards the tapped network to the presenter; the returned Unit only satisfies
            // Function1.
            LoginActivity.this.getPresenter().onSocialNetworkSelected(it);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
