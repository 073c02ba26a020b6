/*
 * Supplies the key for the shared AES/GCM scheme in Encryptor. The constructor loads the Android
 * keystore and reuses the secret key stored under the alias SWAPIX; if there is none, it generates
 * one there for GCM with no padding. A stored key that raises InvalidKeyException is deleted and
 * replaced, so anything encrypted with it can no longer be decrypted. The base class reads the
 * key, the 12-byte IV length and a GCM spec from this class.
 */
package com.telvovik.ipivi.util.keystore_encryption;

import android.security.keystore.KeyGenParameterSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesEncryptor extends Encryptor {
   private final int lengthIVCipher;
   protected SecretKey secretKey;
   private static final int LENGTH_IV_CIPHER = 12;
   private static final int LENGTH_ENCRYPTED_DATA = 128;
   public static final AesEncryptor.Companion Companion = new AesEncryptor.Companion((DefaultConstructorMarker)null);

   protected AlgorithmParameterSpec createParameterSpec(byte[] ivBytes) {
      Intrinsics.checkParameterIsNotNull(ivBytes, "ivBytes");
      // The 128 is the authentication tag length in bits, so each ciphertext ends with a 16-byte
      // tag.
      return (AlgorithmParameterSpec)(new GCMParameterSpec(128, ivBytes));
   }

   protected int getLengthIVCipher() {
      return this.lengthIVCipher;
   }

   /**
    * Throws if read before the constructor has stored a key; after a successful constructor it is
    * always set.
    */
   protected SecretKey getSecretKey() {
      SecretKey secretKey = this.secretKey;
      if (secretKey == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secretKey");
      }

      return secretKey;
   }

   protected void setSecretKey(SecretKey constitime) {
      Intrinsics.checkParameterIsNotNull(constitime, "<set-?>");
      this.secretKey = constitime;
   }

   private final SecretKey generateSecretKey() {
      try {
         KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         // Purpose 3 combines the encrypt and decrypt purposes. The generated key stays in the
         // keystore under the alias, so later instances find it instead of generating a new one.
         KeyGenParameterSpec spec = (new KeyGenParameterSpec.Builder("SWAPIX", 3)).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build();
         Intrinsics.checkExpressionValueIsNotNull(spec, "KeyGenParameterSpec\n    \u2026\n                .build()");
         keyGenerator.init((AlgorithmParameterSpec)spec);
         SecretKey key = keyGenerator.generateKey();
         Intrinsics.checkExpressionValueIsNotNull(key, "keyGenerator.generateKey()");
         return key;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   public AesEncryptor() {
      this.lengthIVCipher = 12;
      try {
         KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
         // A keystore must be loaded before its entries can be read; the null parameter loads the
         // device keystore.
         keystore.load((KeyStore.LoadStoreParameter)null);

         SecretKey storedKey;
         try {
            // never runs; lets the catch below compile, the keystore may still throw it at runtime
            if (false) {
               throw (InvalidKeyException) null;
            }
            Key key = keystore.getKey("SWAPIX", (char[])null);
            // A missing alias and an entry that is not a secret key both become null, which leads
            // to generation below.
            if (!(key instanceof SecretKey)) {
               key = null;
            }

            storedKey = (SecretKey)key;
         } catch (InvalidKeyException invalidKey) {
            // the stored key is unusable: drop it and look the alias up again
            keystore.deleteEntry("SWAPIX");
            // After the deletion this lookup finds nothing, so a fresh key is generated below.
            Key key = keystore.getKey("SWAPIX", (char[])null);
            if (!(key instanceof SecretKey)) {
               key = null;
            }

            storedKey = (SecretKey)key;
         }

         this.setSecretKey(storedKey == null ? this.generateSecretKey() : storedKey);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked keystore exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

}
