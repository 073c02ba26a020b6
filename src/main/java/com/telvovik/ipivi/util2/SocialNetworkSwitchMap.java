/*
 * Maps SocialNetwork ordinals to the case numbers 1 and 2 for switches; constants not listed stay
 * 0, and the table sizes itself from values().
 */
package com.telvovik.ipivi.util2;

import com.telvovik.ipivi.data.model.SocialNetwork;

public final class SocialNetworkSwitchMap {
	public static final int[] $SwitchMap$com$telvovik$ipivi$data$model$SocialNetwork = new int[SocialNetwork.values().length];

	static {
		$SwitchMap$com$telvovik$ipivi$data$model$SocialNetwork[SocialNetwork.FACEBOOK.ordinal()] = 1;
		$SwitchMap$com$telvovik$ipivi$data$model$SocialNetwork[SocialNetwork.GOOGLE.ordinal()] = 2;
	}
}
