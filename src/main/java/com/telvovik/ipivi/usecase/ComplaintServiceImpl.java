/*
 * Lists complaints and creates new ones through the complaint repository. Creation runs only after
 * AuthRepository.checkAuthorization succeeds, and its repository errors are reshaped by
 * ComplaintErrorHandler.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.ComplaintModel;
import com.telvovik.ipivi.data.remote.dto.CreateComplaintRequest;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintServiceImpl implements ComplaintUseCase {
   private final AuthRepository sessionKeeperService;
   private final com.telvovik.ipivi.repository.ComplaintRepository complaintRepository;

   public ComplaintServiceImpl(AuthRepository sessionKeeperService, com.telvovik.ipivi.repository.ComplaintRepository complaintRepository) {
      Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      Intrinsics.checkParameterIsNotNull(complaintRepository, "complaintRepository");
      this.sessionKeeperService = sessionKeeperService;
      this.complaintRepository = complaintRepository;
   }

   @Override
   public Single<List<ComplaintModel>> getComplaints() {
      // Fetching the list skips the authorization check and returns the repository's Single as it
      // is.
      return this.complaintRepository.fetchComplaints();
   }

   @Override
   public Single<Pair<Boolean, CreateComplaintRequest>> createComplaint(final long adId, final long userId, final String text) {
      // The Boolean from the authorization check is ignored; only a failed check stops the
      // repository call.
      Single single = this.sessionKeeperService.checkAuthorization().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Boolean) o);
         }

         public final Single apply(Boolean it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The error handler is attached to the repository call inside flatMap, so only
            // creation errors are rewritten; an authorization failure reaches the caller
            // unchanged.
            return ComplaintServiceImpl.this.complaintRepository.createComplaint(adId, userId, text).onErrorResumeNext(ComplaintErrorHandler.INSTANCE);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "sessionKeeperService.che\u2026              }\n        }");
      return single;
   }
}
