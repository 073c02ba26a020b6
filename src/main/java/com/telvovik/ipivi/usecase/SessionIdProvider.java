/*
 * Supplies the display name by returning the session keeper's getUserIdOrAnonymous value
 * unchanged, holding no state beyond that repository reference.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.service2.AuthRepository;

public final class SessionIdProvider implements DisplayNameProvider {
   private final AuthRepository sessionKeeper;

   public SessionIdProvider(AuthRepository sessionKeeperService) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      this.sessionKeeper = sessionKeeperService;
   }

   @Override
   public String getDisplayName() {
      return this.sessionKeeper.getUserIdOrAnonymous();
   }
}
