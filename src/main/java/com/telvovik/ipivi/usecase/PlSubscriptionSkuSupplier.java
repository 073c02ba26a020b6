/*
 * Callable that returns the fixed subscription SKU string chosen when the build flavor check is
 * true.
 */
package com.telvovik.ipivi.usecase;

import java.util.concurrent.Callable;

final class PlSubscriptionSkuSupplier implements Callable {
   public static final PlSubscriptionSkuSupplier INSTANCE = new PlSubscriptionSkuSupplier();

   @Override
   public final String call() {
      return "promopl1";
   }
}
