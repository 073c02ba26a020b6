package com.telvovik.ipivi.usecase;

import h.a.m_2;

public interface FcmTokenUseCase {

    public abstract m_2<Boolean> isTokenStored(String token);

    public abstract void uploadCurrentToken();

    /**
     * The callback runs only when a non-null token is fetched.
     */
    public abstract void fetchToken(j.w.c.b_2<? super String, j.r> onSuccessAction);

    public abstract void uploadToken(String token);

}
