/*
 * Declares authentication operations: listing social networks, signing in with a network and its
 * access token, and logging in from a LoginForm, each as a Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AuthResultModel;
import com.telvovik.ipivi.data.model.SocialNetworkModel;
import com.telvovik.ipivi.ui.auth.login.LoginForm;

import io.reactivex.Single;

import java.util.List;

public interface SocialLoginInteractor {

    Single<List<SocialNetworkModel>> getSocialNetworks();

    Single<AuthResultModel> authorize(SocialNetworkModel socialNetwork, String accessToken);

    Single<AuthResultModel> login(LoginForm loginForm);
}
