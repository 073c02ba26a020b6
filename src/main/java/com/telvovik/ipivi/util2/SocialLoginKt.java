/*
 * Builds login inputs for the two supported social networks: a server request with the provider
 * token in that provider's slot, and a Google sign-in client that requests an ID token and email.
 */
package com.telvovik.ipivi.util2;

import android.content.Context;

import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.remote.dto.SocialNetworkLoginRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.NoWhenBranchMatchedException;

/**
 * Social network login helpers.
 */
public final class SocialLoginKt {
	public static final SocialNetworkLoginRequest createSocialNetworkRequest(SocialNetwork receiver, String socialNetworkToken) {
		SocialNetworkLoginRequest request;
		switch(receiver) {
		case FACEBOOK:
			// Facebook puts the token in the second argument and null in the third; the Google
			// case below does the reverse.
			request = new SocialNetworkLoginRequest(receiver.getServerKey(), socialNetworkToken, null, 4, null);
			break;
		case GOOGLE:
			request = new SocialNetworkLoginRequest(receiver.getServerKey(), null, socialNetworkToken, 2, null);
			break;
		default:
			// Any SocialNetwork constant besides these two fails here instead of returning null.
			throw new NoWhenBranchMatchedException();
		}

		return request;
	}

	public static final GoogleSignInClient createGoogleSignInClient(Context receiver, String clientId) {
		GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
		gso.requestIdToken(clientId);
		gso.requestEmail();
		return GoogleSignIn.getClient(receiver, gso.build());
	}
}
