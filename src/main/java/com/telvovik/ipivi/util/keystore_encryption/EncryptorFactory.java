/*
 * Picks the encryptor by API level: from API 23 on it uses a keystore AES key, and below that an
 * RSA keystore pair that wraps an AES key kept in shared preferences. Each call builds a new
 * instance and repeats the keystore lookup.
 */
package com.telvovik.ipivi.util.keystore_encryption;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptorFactory {
   public static final EncryptorFactory INSTANCE = new EncryptorFactory();

   public final Encryptor getEncryptor(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return (Encryptor)(Build.VERSION.SDK_INT >= 23 ? (Encryptor)(new AesEncryptor()) : (Encryptor)(new RsaEncryptor(context)));
   }

   private EncryptorFactory() {
   }

}
