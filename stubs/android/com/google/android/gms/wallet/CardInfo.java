// Stand-in for Google Pay (play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable here, where the real CardInfo is Parcelable.
 */
public final class CardInfo implements Serializable {
    private final String cardDetails;
    private final String cardNetwork;

    public CardInfo(String cardDetails, String cardNetwork) {
        this.cardDetails = cardDetails;
        this.cardNetwork = cardNetwork;
    }

    /** The card's last digits. */
    public String getCardDetails() {
        return cardDetails;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }
}
