/*
 * Declares the push-token operations: a Boolean check on a token, fetching the current token, and
 * uploading a token.
 */
package com.telvovik.ipivi.usecase;

import io.reactivex.Single;

public interface FcmTokenUseCase {

    public abstract Single<Boolean> isTokenStored(String token);

    public abstract void uploadCurrentToken();

    public abstract void fetchToken(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSuccessAction);

    public abstract void uploadToken(String token);

}
