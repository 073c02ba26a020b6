/*
 * Bundles what the card payment screen needs to start: the ad id, the selected service, an
 * optional Paystack payment model and an action type. It is Parcelable. writeToParcel emits the
 * long id, the service, a presence flag with the optional model, then the action type, and the
 * nested creator reads that same sequence back. The action type is the only value that can be
 * replaced after construction.
 */
package com.telvovik.ipivi.ui.payment_card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.ui.sell_faster.data.ServiceSelection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartDataForPaymentCardScreen implements Parcelable {
    public static final Creator CREATOR = new StartDataForPaymentCardScreenCreator();
    /**
     * Never null: both the constructor and setActionType check it, but it may be swapped at any
     * time through the setter.
     */
    private String actionType;
    private final long adId;
    /**
     * The only nullable value; in the parcel a null is marked by a 0 flag with nothing after it.
     */
    private final PaystackDataForPayModel paystackDataForPayModel;
    private final ServiceSelection serviceForPay;

    public StartDataForPaymentCardScreen(long adId, ServiceSelection serviceForPay, PaystackDataForPayModel paystackDataForPayModel, String actionType) {
        Intrinsics.checkParameterIsNotNull(serviceForPay, "serviceForPay");
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        this.adId = adId;
        this.serviceForPay = serviceForPay;
        this.paystackDataForPayModel = paystackDataForPayModel;
        this.actionType = actionType;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final void setActionType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.actionType = str;
    }

    /**
     * Bits of i choose defaults. Mask 4 replaces the passed Paystack model with null, and mask 8
     * replaces the passed action type with an empty string. For example, i = 12 keeps only adId
     * and serviceForPay, while i = 0 uses every argument as given.
     */
    public StartDataForPaymentCardScreen(long adId, ServiceSelection serviceForPay, PaystackDataForPayModel paystackDataForPayModel, String actionType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(adId, serviceForPay, (i & 4) != 0 ? null : paystackDataForPayModel, (i & 8) != 0 ? "" : actionType);
    }

    public final long getAdId() {
        return this.adId;
    }

    public final PaystackDataForPayModel getPaystackDataForPayModel() {
        return this.paystackDataForPayModel;
    }

    public final ServiceSelection getServiceForPay() {
        return this.serviceForPay;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.adId);
        this.serviceForPay.writeToParcel(parcel, 0);
        PaystackDataForPayModel paystackDataForPayModel = this.paystackDataForPayModel;
        // Writes 1 then the model, or just 0, so the reader knows whether a model follows before
        // it tries to read one.
        if (paystackDataForPayModel != null) {
            parcel.writeInt(1);
            paystackDataForPayModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.actionType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StartDataForPaymentCardScreen) {
                StartDataForPaymentCardScreen startDataForPaymentCardScreen = (StartDataForPaymentCardScreen) obj;
                if (this.adId == startDataForPaymentCardScreen.adId && Intrinsics.areEqual(this.serviceForPay, startDataForPaymentCardScreen.serviceForPay) && Intrinsics.areEqual(this.paystackDataForPayModel, startDataForPaymentCardScreen.paystackDataForPayModel) && Intrinsics.areEqual(this.actionType, startDataForPaymentCardScreen.actionType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // Folds the long id into an int by XORing its high and low halves: adId 5 gives 5, while
        // 4294967297 (both halves 1) gives 0. The running value is multiplied by 31 before each
        // following field is added.
        int hashCode = ((((int) (this.adId ^ (this.adId >>> 32))) * 31) + (this.serviceForPay != null ? this.serviceForPay.hashCode() : 0)) * 31;
        PaystackDataForPayModel paystackDataForPayModel = this.paystackDataForPayModel;
        hashCode = (hashCode + (paystackDataForPayModel != null ? paystackDataForPayModel.hashCode() : 0)) * 31;
        String str = this.actionType;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public static final class StartDataForPaymentCardScreenCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            long readLong = parcel.readLong();
            ServiceSelection serviceSelection = (ServiceSelection) ServiceSelection.CREATOR.createFromParcel(parcel);
            // Java evaluates arguments left to right, so the flag and optional model are read
            // before the action type string, matching the write order. A null string read here
            // makes the constructor throw.
            return new StartDataForPaymentCardScreen(readLong, serviceSelection, parcel.readInt() != 0 ? (PaystackDataForPayModel) PaystackDataForPayModel.CREATOR.createFromParcel(parcel) : null, parcel.readString());
        }

        public Object[] newArray(int i) {
            return new StartDataForPaymentCardScreen[i];
        }
    }

    public String toString() {
        return "StartDataForPaymentCardScreen(adId=" + this.adId + ", serviceForPay=" + this.serviceForPay + ", paystackDataForPayModel=" + this.paystackDataForPayModel + ", actionType=" + this.actionType + ")";
    }
}
