/*
 * Callable that builds a new default AdDeclineReason on each call; loadDeclineReason uses it when
 * no lookup is needed.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdDeclineReason;

import java.util.concurrent.Callable;

final class EmptyDeclineReasonSupplier implements Callable {
   public static final EmptyDeclineReasonSupplier INSTANCE = new EmptyDeclineReasonSupplier();

   @Override
   public final AdDeclineReason call() {
      return new AdDeclineReason();
   }
}
