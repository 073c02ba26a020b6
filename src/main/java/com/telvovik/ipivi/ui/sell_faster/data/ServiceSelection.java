/*
 * Carries a list of services plus one long value across Android component boundaries as a
 * Parcelable. writeToParcel writes the service count, then each service, then the long. The nested
 * creator reads them back in exactly that order into a new ArrayList and passes both to the
 * constructor.
 */
package com.telvovik.ipivi.ui.sell_faster.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceSelection implements Parcelable {

    private final List<ServiceModel> services;
    private final long adId;

    public ServiceSelection(List<ServiceModel> services, long adId) {
        // Keeps the caller's list itself, not a copy.
        this.services = services;
        this.adId = adId;
    }

    public final List<ServiceModel> getServices() {
        return this.services;
    }

    public final long getAdId() {
        return this.adId;
    }

    /**
     * The second value is the total cost of the services: the sell-faster screen builds it from
     * its running total, and the card screen shows it as the amount.
     */
    public final long getTotalCost() {
        return this.adId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<ServiceModel> list = this.services;
        // The count goes first so that createFromParcel knows how many services to read before it
        // reaches the trailing long.
        parcel.writeInt(list.size());
        Iterator<ServiceModel> it = list.iterator();
        while (it.hasNext()) {
            ((ServiceModel) it.next()).writeToParcel(parcel, 0);
        }
        // Written last, after every service, which is where the creator expects to find it.
        parcel.writeLong(this.adId);
    }

    public static final class ServiceSelectionCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Counts size down to zero and reads one service per step. A count of 0 reads nothing
            // and yields an empty list.
            int size = in.readInt();
            ArrayList arrayList = new ArrayList(size);
            while (size != 0) {
                arrayList.add((ServiceModel) ServiceModel.CREATOR.createFromParcel(in));
                size--;
            }
            // Parcel reads are positional, so readLong has to come after all the services,
            // mirroring writeToParcel. Changing the order on either side breaks the other.
            return new ServiceSelection(arrayList, in.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ServiceSelection[size];
        }
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances from
     * a parcel.
     */
    public static final Creator CREATOR = new ServiceSelection.ServiceSelectionCreator();
}
