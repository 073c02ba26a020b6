/*
 * Maps failures of complaint creation for ComplaintServiceImpl. A ValidationException becomes an
 * ApiException carrying the message of its first field error; every other error is passed on
 * unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class ComplaintErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends Pair<? extends Boolean, ? extends CreateComplaintRequest>>> {
   /**
    * Holds no state, so one shared instance serves every subscription.
    */
   public static final ComplaintErrorHandler INSTANCE = new ComplaintErrorHandler<>();

   @Override
   public final Single<Pair<Boolean, CreateComplaintRequest>> apply(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      if (e instanceof ValidationException) {
         // only the first field error is reported
         return Single.error(new ApiException(((FieldException) CollectionsKt.first(((ValidationException) e).getErrors())).getMessage()));
      } else {
         return Single.error(e);
      }
   }
}
