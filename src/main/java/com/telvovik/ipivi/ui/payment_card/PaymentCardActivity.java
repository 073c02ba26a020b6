/*
 * Collects a card number, expiry date and CVC, charges them through the Paystack SDK, and returns
 * a ResultPaymentCard to the activity that started it. onCreate passes the start data from the
 * intent to the presenter. The presenter then updates the screen through the PaymentCardView
 * methods implemented here: setStartData, showPayProgress, showValidationError, goToPaystack,
 * successBuyService and showError. A pay tap builds a Card from the masked fields and hands it to
 * setCharge. The Paystack callbacks report the transaction reference and completion back to the
 * presenter. Mask formatters move focus from field to field as each one fills. A lazily created
 * layout listener shows or hides the "secured by Paystack" label depending on the keyboard height.
 */
package com.telvovik.ipivi.ui.payment_card;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.di.payment.PaymentModule;
import com.telvovik.ipivi.ui.payment_card.model.ResultPaymentCard;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.ui.view.expire_date.ExpiryDateEditText;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util3.SpannableTextHelper;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.swapix.pl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentCardActivity extends BaseAppActivity implements PaymentCardView {

    /**
     * Intent extra key for the StartDataForPaymentCardScreen parcelable supplied by the caller;
     * onCreate reads it and passes it to the presenter.
     */
    public static final String EXTRA_FOR_PAYMENT = "extra_for_payment";

    /**
     * Result extra key under which successBuyService returns the ResultPaymentCard together with
     * RESULT_OK.
     */
    public static final String EXTRA_RESULT_PAYMENT = "extra_result_payment";

    /**
     * Public so that PaymentCardBindings.bind can assign it; it must be set before onCreate
     * reaches setPaymentRequest, or that call throws a NullPointerException.
     */
    public PaymentCardPresenter presenter;

    //region Fields
    private MaskedTextChangedListener cardNumberFormatter;
    /**
     * Both formatters are kept in fields so the pay click can read their getAfterText values; the
     * card number formatter is also read from inside its own value callback.
     */
    private MaskedTextChangedListener cvcFormatter;
    //endregion

    //region Layout Listener
    // Hides the "secured by Paystack" label while the keyboard takes a noticeable part of the screen
    private final Lazy<ViewTreeObserver.OnGlobalLayoutListener> keyboardLayoutListener = LazyKt.lazy(
            () -> new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Resources resources = getResources();

                    int screenHeight = resources.getDisplayMetrics().heightPixels;

                    CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(ViewIds.rootLayout);

                    // Treats the part of the screen height that the root layout does not cover as
                    // the keyboard height.
                    double keyboardHeight = (float) screenHeight - rootLayout.getHeight();

                    // The threshold is 15% of the screen height, so a small height difference does
                    // not count as an open keyboard.
                    double rootThinkness = screenHeight * 0.15;

                    View securedByPaystack = findViewById(ViewIds.securedByPaystack);

                    // Example: on a 2000 px screen the threshold is 300 px; a 1500 px root gives
                    // 500 > 300, so the label goes to hide, while a 1900 px root gives 100 and the
                    // label goes back to invisible(false).
                    if (keyboardHeight > rootThinkness) {
                        ViewExtensionsKt.hide(securedByPaystack);
                    } else {
                        ViewExtensionsKt.invisible(securedByPaystack, false);
                    }
                }
            });
    //endregion

    //region DefaultActivity View & Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_card);

        // The layout's toolbar becomes the action bar, so its items arrive in
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(ViewIds.rootLayout);
        // The listener comes from a Lazy, so this call and the removal in onDestroy receive the
        // same instance; removeOnGlobalLayoutListener only removes the object that was added.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(getKeyboardLayoutListener());

        Intent intent = getIntent();
        presenter.setPaymentRequest((StartDataForPaymentCardScreen) intent.getParcelableExtra(EXTRA_FOR_PAYMENT));

        // Runs after setContentView because it looks up the input views and the pay button.
        initInputs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(ViewIds.rootLayout);
        // Without this removal the observer would keep calling the listener after the activity is
        // destroyed.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(getKeyboardLayoutListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like Back; null items fall through to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final PaymentCardPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns a new presenter from the app component extended with PaymentModule;
     * PaymentCardBindings uses this method as its presenter factory.
     */
    public final PaymentCardPresenter getProgressDialog() {
        return AdvertisementPlatformApp.Companion.getAppComponent()
                .plus(new PaymentModule())
                .presenter();
    }
    //endregion

    //region DefaultScreen View Methods
    @Override
    public void setStartData(long amount, boolean isSubscription) {
        // Once start data arrives, the loading and error views are hidden and the content is
        // revealed at the end.
        ViewExtensionsKt.hide(findViewById(ViewIds.progressLoadingContent));

        ViewExtensionsKt.hide(findViewById(ViewIds.globalErrorView));

        Button payButton = (Button) findViewById(ViewIds.payButton);
        // The pay button label combines the pay text with the amount formatted by MoneyFormatter.
        payButton.setText(getString(
                R.string.validation_error_concat_format,
                getString(R.string.sell_faster_pay_button),
                MoneyFormatter.INSTANCE.create(this, Long.valueOf(amount))
        ));

        // The keyboard listener changes this label again on every global layout pass.
        ViewExtensionsKt.show(findViewById(ViewIds.securedByPaystack), isSubscription);

        ViewExtensionsKt.invisible(findViewById(ViewIds.contentScreen), false);
    }

    /**
     * During a charge all three inputs are disabled so the card cannot change, and the pay button
     * and the progress view get opposite visibility flags.
     */
    @Override
    public void showPayProgress(boolean show) {
        ((EditText) findViewById(ViewIds.etCardCVC)).setEnabled(!show);

        ((ExpiryDateEditText) findViewById(ViewIds.etCardExpiry)).setEnabled(!show);

        ((EditText) findViewById(ViewIds.etCardNumber)).setEnabled(!show);

        ViewExtensionsKt.invisible(findViewById(ViewIds.payButton), show);

        ViewExtensionsKt.invisible(findViewById(ViewIds.payProgress), !show);
    }

    @Override
    public void showError(boolean needCloseScreen, String message) {
        // A fatal error replaces the screen with the error view, whose refresh button is
        // relabelled Cancel and navigates back.
        if (needCloseScreen) {
            ErrorView globalErrorView = (ErrorView) findViewById(ViewIds.globalErrorView);

            globalErrorView.setRefreshButtonText(getString(R.string.cancel));

            globalErrorView.setDescription(message);

            globalErrorView.setOnClickRefreshButton(it -> {
                onBackPressed();
                return Unit.INSTANCE;
            });

            showContentScreen();
        } else {
            // A recoverable error shows a dialog and leaves the entered card on screen.
            showDialog(message);
        }
    }

    @Override
    public void showErrorPayment() {
        showError(false, getString(R.string.sell_faster_error_pay));
    }

    @Override
    public void goToPaystack(Charge paystackCharge) {
        // Inside this callback, "this" is the anonymous TransactionCallback, not the activity.
        PaystackSdk.chargeCard(this, paystackCharge, new Paystack.TransactionCallback() {
            @Override
            public void beforeValidate(Transaction transaction) {
                // Stores the reference before validation, so the presenter has it even if the
                // charge later fails.
                getPresenter().setReference(transaction != null ? transaction.getReference() : null);
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                CommonUtilsKt.logErrorWithMessage(this, "Error get reference for pay: ", error);

                // An error still ends in onPayCompleted, so the presenter decides the outcome
                // using whatever reference beforeValidate stored, which may be null.
                getPresenter().onPayCompleted();
            }

            @Override
            public void onSuccess(Transaction transaction) {
                // The reference is set before onPayCompleted so that the presenter can use it when
                // the charge completes.
                getPresenter().setReference(transaction != null ? transaction.getReference() : null);

                getPresenter().onPayCompleted();
            }
        });
    }

    @Override
    public void showErrorGetStartData() {
        // Missing or unusable start data takes the fatal path, which offers only a way back.
        String message = getString(R.string.common_undefined_error);

        showError(true, message);
    }

    @Override
    public void showValidationError(boolean badNumber, boolean badExpiry, boolean badCvc) {
        // Each bad field gets its block and input marked as selected, and its lowercase label is
        // added to the message.
        List<String> validationErrors = new ArrayList<>();

        if (badNumber) {
            setBlockSelected(findViewById(ViewIds.cardNumberBlock), findViewById(ViewIds.etCardNumber), true);

            validationErrors.add(ActivityExtensionsKt.getLowerCaseString(this, R.string.payment_card_enter_card_number));
        }

        if (badExpiry) {
            setBlockSelected(findViewById(ViewIds.cardExpiryBlock), findViewById(ViewIds.etCardExpiry), true);

            validationErrors.add(ActivityExtensionsKt.getLowerCaseString(this, R.string.payment_card_enter_card_expiry));
        }

        if (badCvc) {
            setBlockSelected(findViewById(ViewIds.cardCVCBlock), findViewById(ViewIds.etCardCVC), true);

            validationErrors.add(ActivityExtensionsKt.getLowerCaseString(this, R.string.payment_card_enter_cvc));
        }

        // The labels are joined with an empty separator before being inserted into
        // payment_card_invalid_message.
        showValidationErrors(validationErrors);
    }

    @Override
    public void successBuyService(List<ServiceModel> removeServices, Card cardInfo) {
        // A null card or null fields become empty strings, so the label helper always receives
        // non-null text.
        String cardNumber = cardInfo != null ? cardInfo.getLast4digits() : null;
        if (cardNumber == null) {
            cardNumber = "";
        }

        String cardExpiry = cardInfo != null ? cardInfo.getType() : null;
        if (cardExpiry == null) {
            cardExpiry = "";
        }

        Intent intent = new Intent();
        intent.putExtra(
                EXTRA_RESULT_PAYMENT,
                new ResultPaymentCard(
                        SpannableTextHelper.INSTANCE.getCreditCardLabel(this, cardNumber, cardExpiry),
                        removeServices
                )
        );

        // The caller receives RESULT_OK with the result extra, and finish closes this screen.
        setResult(RESULT_OK, intent);

        finish();
    }
    //endregion

    //region Supporting Methods
    private ViewTreeObserver.OnGlobalLayoutListener getKeyboardLayoutListener() {
        // The first call creates the listener; every later call returns the same instance.
        return keyboardLayoutListener.getValue();
    }

    private void initInputs() {
        EditText etCardNumber = (EditText) findViewById(ViewIds.etCardNumber);
        // Sixteen digits in four groups; once the number is complete, focus moves to the expiry
        // field.
        cardNumberFormatter = attachInputFormatter(etCardNumber, "[0000] [0000] [0000] [0000]", true, () -> {
            ((ExpiryDateEditText) findViewById(ViewIds.etCardExpiry)).requestFocus();
            return Unit.INSTANCE;
        });

        ((ExpiryDateEditText) findViewById(ViewIds.etCardExpiry)).setOnDateFilled(() -> {
            ((EditText) findViewById(ViewIds.etCardCVC)).requestFocus();
            return Unit.INSTANCE;
        });

        // The expiry field moves focus here through onDateFilled; this three-digit mask hides the
        // keyboard once the mask reports a valid value.
        EditText etCardCVC = (EditText) findViewById(ViewIds.etCardCVC);
        cvcFormatter = attachInputFormatter(etCardCVC, "[000]", false, () -> {
            ActivityExtensionsKt.hideKeyboard(this);
            return Unit.INSTANCE;
        });

        ((Button) findViewById(ViewIds.payButton)).setOnClickListener(view -> {
            // Clears the markers from any earlier attempt before the presenter checks the new
            // card.
            clearValidation();

            String number = cardNumberFormatter != null ? cardNumberFormatter.getAfterText() : null;
            // Strips the mask's spaces, so "4242 4242 4242 4242" becomes "4242424242424242"; a
            // null formatter gives an empty string.
            String cardNumber = CommonUtilsKt.removeSpaces(number == null ? "" : number);

            Integer expiryMonth = ((ExpiryDateEditText) findViewById(ViewIds.etCardExpiry)).getCurrentMonth();
            Integer expiryYear = ((ExpiryDateEditText) findViewById(ViewIds.etCardExpiry)).getCurrentYear();

            String cvc = cvcFormatter != null ? cvcFormatter.getAfterText() : null;

            // No validation happens here; setCharge receives the card exactly as entered, with an
            // empty string for a missing CVC.
            Card card = new Card(cardNumber, expiryMonth, expiryYear, cvc == null ? "" : cvc);
            getPresenter().setCharge(card);
        });
    }

    private MaskedTextChangedListener attachInputFormatter(
            EditText editText,
            String mask,
            boolean needBeFull,
            Function0<Unit> itemCompleted
    ) {
        MaskedTextChangedListener formatter = new MaskedTextChangedListener(mask, false, editText, null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean valid, String extractedValue) {
                        // When needBeFull is set, the callback waits until the card number
                        // formatter's afterText length equals acceptableTextLength. The null check
                        // covers callbacks that fire before attachInputFormatter has returned and
                        // the field is assigned. This branch always reads cardNumberFormatter,
                        // which only the card number field passes needBeFull for.
                        if (needBeFull) {
                            // only the card number field waits until its whole value is entered
                            if (cardNumberFormatter == null
                                    || cardNumberFormatter.acceptableTextLength() != cardNumberFormatter.getAfterText().length()) {
                                return;
                            }
                        } else if (!valid) {
                            return;
                        }

                        // Runs on every change that qualifies, so editing an already complete
                        // value triggers itemCompleted again.
                        itemCompleted.invoke();
                    }
                });
        // The formatter is registered as both text watcher and focus listener; the focus listener
        // replaces any focus listener already set on the field.
        editText.addTextChangedListener(formatter);
        editText.setOnFocusChangeListener(formatter);
        return formatter;
    }

    private void showContentScreen() {
        // Used only on the fatal error path: content and loading are hidden, and the error view
        // goes to invisible(false).
        ViewExtensionsKt.hide((RelativeLayout) findViewById(ViewIds.contentScreen));

        ViewExtensionsKt.hide(findViewById(ViewIds.progressLoadingContent));

        ViewExtensionsKt.invisible((ErrorView) findViewById(ViewIds.globalErrorView), false);
    }

    private void setBlockSelected(View layout, View inputWidget, boolean isSelected) {
        // Applies the same selected flag to the container and its input.
        layout.setSelected(isSelected);

        inputWidget.setSelected(isSelected);
    }

    private void showValidationErrors(List<String> validationErrors) {
        // An empty list gives empty text, so the message stays hidden as clearValidation left it.
        CharSequence messageErrors = TextUtils.join("", validationErrors);

        if (messageErrors.length() > 0) {
            TextView errorValidationMessage = (TextView) findViewById(ViewIds.errorValidationMessage);

            errorValidationMessage.setText(getString(R.string.payment_card_invalid_message, messageErrors));

            ViewExtensionsKt.invisible(errorValidationMessage, false);
        }
    }

    private void clearValidation() {
        // Resets all three blocks and hides the message; this runs on every pay tap.
        setBlockSelected((LinearLayout) findViewById(ViewIds.cardNumberBlock),
                (EditText) findViewById(ViewIds.etCardNumber), false);

        setBlockSelected((LinearLayout) findViewById(ViewIds.cardExpiryBlock),
                (EditText) findViewById(ViewIds.etCardExpiry), false);

        setBlockSelected((LinearLayout) findViewById(ViewIds.cardCVCBlock),
                (EditText) findViewById(ViewIds.etCardCVC), false);

        ViewExtensionsKt.hide((TextView) findViewById(ViewIds.errorValidationMessage));
    }
    //endregion
}
