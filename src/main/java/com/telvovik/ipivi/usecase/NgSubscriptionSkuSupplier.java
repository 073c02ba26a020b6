/*
 * Callable that returns the fixed subscription SKU string chosen when the build flavor check is
 * false.
 */
package com.telvovik.ipivi.usecase;

import java.util.concurrent.Callable;

final class NgSubscriptionSkuSupplier implements Callable {
   public static final NgSubscriptionSkuSupplier INSTANCE = new NgSubscriptionSkuSupplier();

   @Override
   public final String call() {
      return "promong2";
   }
}
