// Stand-in for Google Pay (play-services-wallet), which no registry here serves.
// Google Pay is not ready and every payment is declined, unless a test sets the payment data
// that the next loadPaymentData call returns.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static boolean readyToPay;
    private static PaymentData nextPaymentData;

    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /** For tests only: whether isReadyToPay answers true. */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** For tests only: the payment data that the next loadPaymentData call completes with. */
    public static void setNextPaymentData(PaymentData paymentData) {
        nextPaymentData = paymentData;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay && !request.getAllowedPaymentMethods().isEmpty());
    }

    /**
     * Completes at once without showing any Google Pay sheet; the library's task instead needs
     * resolving, as with AutoResolveHelper, to show the sheet to the user.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData data = nextPaymentData;
        nextPaymentData = null;
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(WalletConstants.ERROR_CODE_BUYER_ACCOUNT_ERROR, "Payment declined")));
        }
        return Tasks.forResult(data);
    }
}
