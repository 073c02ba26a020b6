/*
 * Error handler for onErrorResumeNext that discards the Throwable and switches to a Single of an
 * empty AdDeclineReason, so a failed decline-reason request succeeds with a default value instead
 * of an error.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdDeclineReason;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class OnErrorDeclineReasonFallback<T, R> implements Function<Throwable, SingleSource<? extends AdDeclineReason>> {
   public static final OnErrorDeclineReasonFallback INSTANCE = new OnErrorDeclineReasonFallback();

   @Override
   public final Single<AdDeclineReason> apply(Throwable it) {
      Single fallback = Single.fromCallable(EmptyDeclineReasonCallable.INSTANCE);
      return fallback;
   }
}
