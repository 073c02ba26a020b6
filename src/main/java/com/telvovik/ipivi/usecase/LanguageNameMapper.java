/*
 * Maps a LanguageModel to its name for use in Rx map chains, turning a null name into an empty
 * string; one shared stateless instance serves every caller.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.LanguageModel;

final class LanguageNameMapper<T, R> implements io.reactivex.functions.Function<LanguageModel, String> {
   public static final LanguageNameMapper INSTANCE = new LanguageNameMapper();

   public final String apply(LanguageModel it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      String name = it.getName();
      if(name == null) {
         name = "";
      }

      return name;
   }
}
