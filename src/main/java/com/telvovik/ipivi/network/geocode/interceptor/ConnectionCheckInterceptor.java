/*
 * Reports missing connectivity as WrappedIOException, asking the ConditionChecker both before a
 * request is sent and after it fails with an IOException.
 */
package com.telvovik.ipivi.network.geocode.interceptor;

import com.telvovik.ipivi.error.WrappedIOException;
import com.telvovik.ipivi.service2.ConditionChecker;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectionCheckInterceptor implements Interceptor {

    private final ConditionChecker connectionService;

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            try {
                // When the checker reports no connection, the request is never sent.
                if (!connectionService.isAvailable()) {
                    throw new WrappedIOException(new RuntimeException());
                }

                return chain != null ? chain.proceed(chain.request()) : null;
            } catch (IOException exception) {
                // An IOException is only wrapped if connectivity is gone at this point; otherwise
                // the original exception is rethrown as is, so failures while connected keep their
                // original type.
                if (!connectionService.isAvailable()) {
                    throw new WrappedIOException(exception);
                }

                throw exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ConnectionCheckInterceptor(ConditionChecker connectionService) {
        Intrinsics.checkParameterIsNotNull(connectionService, "connectionService");

        this.connectionService = connectionService;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
