/*
 * Defines the storage format that both encryptors share. encrypt runs AES/GCM/NoPadding with the
 * subclass key, lets the cipher choose the IV, and returns Base64 of the IV followed by the
 * ciphertext. decrypt reverses this: it decodes the string, takes the first getLengthIVCipher
 * bytes as the IV and decrypts the rest. Subclasses supply the key, the IV length and the
 * parameter spec. A string decrypts only with the same key and an IV length equal to the one
 * encrypt wrote.
 */
package com.telvovik.ipivi.util.keystore_encryption;

import android.util.Base64;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public abstract class Encryptor {
   protected abstract int getLengthIVCipher();

   private static final String AES_MODE = "AES/GCM/NoPadding";
   public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   protected abstract SecretKey getSecretKey();

   protected abstract void setSecretKey(SecretKey secretKey);

   protected abstract AlgorithmParameterSpec createParameterSpec(byte[] ivBytes);

   public final String decrypt(String dataForDecrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Intrinsics.checkParameterIsNotNull(dataForDecrypt, "dataForDecrypt");
      byte[] encodedBytes = Base64.decode(dataForDecrypt, 0);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // the IV is stored in front of the ciphertext
      byte[] ivBytes = Arrays.copyOfRange(encodedBytes, 0, this.getLengthIVCipher());
      // Mode 2 is DECRYPT_MODE. Because GCM checks a tag, a wrong key or altered bytes make
      // doFinal throw instead of returning wrong text.
      cipher.init(2, this.getSecretKey(), this.createParameterSpec(ivBytes));
      // Example for AesEncryptor: a 5-byte UTF-8 text decodes to 12 IV bytes + 5 + 16 tag bytes =
      // 33, so doFinal reads 21 bytes from offset 12. Input shorter than the IV length cannot be
      // decrypted.
      byte[] decryptedData = cipher.doFinal(encodedBytes, this.getLengthIVCipher(), encodedBytes.length - this.getLengthIVCipher());
      Intrinsics.checkExpressionValueIsNotNull(decryptedData, "decryptedData");
      return new String(decryptedData, StandardCharsets.UTF_8);
   }

   public final String encrypt(String dataForEncrypt) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Intrinsics.checkParameterIsNotNull(dataForEncrypt, "dataForEncrypt");
      Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
      // Mode 1 is ENCRYPT_MODE. No IV is passed, so the cipher generates a fresh one on each call
      // and getIV returns it.
      c.init(1, this.getSecretKey());
      Intrinsics.checkExpressionValueIsNotNull(c, "c");
      byte[] ivBytes = c.getIV();
      Charset charset = StandardCharsets.UTF_8;
      byte[] plainBytes = dataForEncrypt.getBytes(charset);
      Intrinsics.checkExpressionValueIsNotNull(plainBytes, "(this as java.lang.String).getBytes(charset)");
      byte[] encodedBytes = c.doFinal(plainBytes);
      Intrinsics.checkExpressionValueIsNotNull(ivBytes, "ivBytes");
      Intrinsics.checkExpressionValueIsNotNull(encodedBytes, "encodedBytes");
      // prepend the IV so decrypt can read it back
      byte[] encodedResult = ArraysKt.plus(ivBytes, encodedBytes);
      // Flag 0 is Base64.DEFAULT, whose output may contain line breaks. decrypt decodes with the
      // same flag, so the two round-trip.
      String base64EncodedString = Base64.encodeToString(encodedResult, 0);
      String expressionText = "Base64.encodeToString(en\u2026edResult, Base64.DEFAULT)";
      Intrinsics.checkExpressionValueIsNotNull(base64EncodedString, expressionText);
      return base64EncodedString;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
