/*
 * Carries the outcome of a card payment as a Parcelable: the card description and the list of paid
 * services. writeToParcel writes the string, then a count, then each ServiceModel. The nested
 * creator reads them back in that same order, so the two must change together or later values are
 * read from the wrong place.
 */
package com.telvovik.ipivi.ui.payment_card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.data.model.ServiceModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ResultPaymentCard implements Parcelable {
    public static final Creator CREATOR = new ResultPaymentCardCreator();
    private final String cardInfo;
    private final List<ServiceModel> payedService;

    public ResultPaymentCard(String cardInfo, List<ServiceModel> payedService) {
        // Both arguments are required, since Intrinsics throws as soon as either is null. A result
        // therefore always has text and a list, though the list may be empty.
        Intrinsics.checkParameterIsNotNull(cardInfo, "cardInfo");
        Intrinsics.checkParameterIsNotNull(payedService, "payedService");
        this.cardInfo = cardInfo;
        this.payedService = payedService;
    }

    public final String getCardInfo() {
        return this.cardInfo;
    }

    public final List<ServiceModel> getPayedService() {
        return this.payedService;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.cardInfo);
        List<ServiceModel> list = this.payedService;
        // The size goes first so the reader knows how many ServiceModel records follow; an empty
        // list writes just 0.
        parcel.writeInt(list.size());
        for (ServiceModel serviceModel : list) {
            serviceModel.writeToParcel(parcel, 0);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultPaymentCard) {
                ResultPaymentCard resultPaymentCard = (ResultPaymentCard) obj;
                if (Intrinsics.areEqual(this.cardInfo, resultPaymentCard.cardInfo) && Intrinsics.areEqual(this.payedService, resultPaymentCard.payedService)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // Combines as 31 * hash(cardInfo) + hash(list). For cardInfo "a" (97) and an empty list
        // (1) this gives 97 * 31 + 1 = 3008.
        int hashCode = (this.cardInfo != null ? this.cardInfo.hashCode() : 0) * 31;
        List list = this.payedService;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public static final class ResultPaymentCardCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String str = parcel.readString();
            int readInt = parcel.readInt();
            // Counts down the stored size, reading one ServiceModel per step. A count of 0 yields
            // an empty list, while a negative count makes the ArrayList constructor throw.
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add((ServiceModel) ServiceModel.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new ResultPaymentCard(str, arrayList);
        }

        public Object[] newArray(int i) {
            return new ResultPaymentCard[i];
        }
    }

    public String toString() {
        return "ResultPaymentCard(cardInfo=" + this.cardInfo + ", payedService=" + this.payedService + ")";
    }
}
