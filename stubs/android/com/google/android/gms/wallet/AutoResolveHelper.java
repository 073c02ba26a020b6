// Stand-in for Google Pay (play-services-wallet), which no registry here serves.
// Waits for a payment task and hands its outcome to the activity's onActivityResult: RESULT_OK
// with the PaymentData, or RESULT_ERROR with the failure's status code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.StatusCode";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.StatusMessage";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) return null;
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR), data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /**
     * Unlike Google Pay, a failed task never opens the payment sheet to resolve it: every failure
     * returns at once as RESULT_ERROR.
     */
    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful() && completed.getResult() != null) {
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, completed.getResult());
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = completed.getException();
                int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.ERROR;
                data.putExtra(EXTRA_STATUS_CODE, code);
                data.putExtra(EXTRA_STATUS_MESSAGE, e == null ? null : e.getMessage());
                resultCode = RESULT_ERROR;
            }
            deliver(activity, requestCode, resultCode, data);
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // The result goes straight into the activity's protected method by reflection, not
            // through the activity-result path that Google Pay uses.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
