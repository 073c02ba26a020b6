/*
 * Callable that builds a new default AdDeclineReason on each call, used when a decline-reason
 * lookup fails.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdDeclineReason;

import java.util.concurrent.Callable;

final class EmptyDeclineReasonCallable implements Callable {
   public static final EmptyDeclineReasonCallable INSTANCE = new EmptyDeclineReasonCallable();

   @Override
   public final AdDeclineReason call() {
      return new AdDeclineReason();
   }
}
