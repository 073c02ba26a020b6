/*
 * Supplies the AES key on devices where EncryptorFactory does not choose AesEncryptor (below API
 * 23). An RSA key pair under the alias SWAPIX stays in the Android keystore. A random 16-byte AES
 * key is kept in shared preferences, but only in RSA-wrapped Base64 form. The constructor first
 * finds or generates the pair, then either unwraps the stored AES key or creates, wraps and saves
 * a new one, and gives the raw bytes to Encryptor as its key. LocalKeyStore is created lazily and
 * is the only reader and writer of that preference.
 */
package com.telvovik.ipivi.util.keystore_encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public final class RsaEncryptor extends Encryptor {
   /**
    * Set to 16, so decrypt takes the first 16 decoded bytes as the IV.
    */
   private final int lengthIVCipher;
   protected SecretKey secretKey;
   private final Lazy localKeyStore$delegate;
   private final Context context;
   /**
    * First is the private key, used to unwrap the stored AES key; second is the public key, used
    * to wrap it.
    */
   private final Pair<PrivateKey, PublicKey> keyPair;
   private static final String KEY_SUBJECT = "CN=SWAPIX";
   private static final int SECRET_KEY_LENGTH = 16;
   private static final String TYPE_AES = "AES";
   private static final String TYPE_RSA = "RSA";
   private static final String CIPHER_MODE = "RSA/ECB/PKCS1Padding";
   /**
    * Serial number written into the self-signed certificate that the keystore creates for the
    * pair.
    */
   private static final BigInteger KEY_SERIAL_NUMBER = BigInteger.valueOf(1337L);
   private static final int TIME_ACTIVE_CERTIFICATE = 25;
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsaEncryptor.class), "localKeyStore", "getLocalKeyStore()Lcom/telvovik/ipivi/util/keystore_encryption/RsaEncryptor$LocalKeyStore;"))};
   public static final RsaEncryptor.Companion Companion = new RsaEncryptor.Companion((DefaultConstructorMarker)null);

   protected AlgorithmParameterSpec createParameterSpec(byte[] ivBytes) {
      Intrinsics.checkParameterIsNotNull(ivBytes, "ivBytes");
      // A plain IV spec with no tag length; the cipher transformation itself comes from Encryptor.
      return (AlgorithmParameterSpec)(new IvParameterSpec(ivBytes));
   }

   protected int getLengthIVCipher() {
      return this.lengthIVCipher;
   }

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

   private final KeyPair createKeys() {
      try {
         // Validity starts at the moment of creation; end is the same instant, moved forward
         // below.
         Calendar start = Calendar.getInstance();
         Calendar end = Calendar.getInstance();
         // the certificate stays valid for 25 years
         end.add(1, 25);
         KeyPairGeneratorSpec.Builder builder = (new KeyPairGeneratorSpec.Builder(this.context)).setAlias("SWAPIX").setSubject(new X500Principal("CN=SWAPIX")).setSerialNumber(KEY_SERIAL_NUMBER);
         Intrinsics.checkExpressionValueIsNotNull(start, "start");
         KeyPairGeneratorSpec.Builder startedBuilder = builder.setStartDate(start.getTime());
         Intrinsics.checkExpressionValueIsNotNull(end, "end");
         KeyPairGeneratorSpec spec = startedBuilder.setEndDate(end.getTime()).build();
         Intrinsics.checkExpressionValueIsNotNull(spec, "KeyPairGeneratorSpec.Bui\u2026\n                .build()");
         // Generating through the AndroidKeyStore provider stores the pair under the alias, so the
         // next constructor finds it with getEntry.
         KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
         kpGenerator.initialize(spec);
         KeyPair pair = kpGenerator.generateKeyPair();
         Intrinsics.checkExpressionValueIsNotNull(pair, "kpGenerator.generateKeyPair()");
         return pair;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private final byte[] createNewSecretKey() {
      // 16 random bytes form an AES-128 key.
      byte[] secretKey = new byte[16];
      (new SecureRandom()).nextBytes(secretKey);
      // Only the wrapped form is saved; the raw bytes go straight back to the constructor without
      // being read back from storage.
      this.getLocalKeyStore().setSecretKey(Base64.encodeToString(this.encryptSecretKey(secretKey), Base64.DEFAULT));
      return secretKey;
   }

   private final byte[] decryptSecretKey(byte[] encodedKey) {
      try {
         byte[] decrypted;
         // A null input yields null rather than an exception.
         if (encodedKey != null) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(2, ((PrivateKey)this.keyPair.getFirst()));
            decrypted = new byte[0];
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encodedKey), cipher);

            while(true) {
               // The plaintext is read one byte at a time and appended, which copies the array on
               // every byte; this stays cheap because the unwrapped key is only 16 bytes.
               int nextByte = cipherInputStream.read();
               if (nextByte == -1) {
                  cipherInputStream.close();
                  return decrypted;
               }

               decrypted = ArraysKt.plus(decrypted, new byte[]{(byte)nextByte});
            }
         } else {
            decrypted = null;
         }

         return decrypted;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private final byte[] encryptSecretKey(byte[] secretKey) {
      try {
         Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
         cipher.init(1, ((PublicKey)this.keyPair.getSecond()));
         ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
         CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
         cipherOutputStream.write(secretKey);
         // close runs the final RSA step, so it must come before toByteArray, or the buffer would
         // still be empty.
         cipherOutputStream.close();
         byte[] encrypted = outputStream.toByteArray();
         Intrinsics.checkExpressionValueIsNotNull(encrypted, "outputStream.toByteArray()");
         return encrypted;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private final LocalKeyStore getLocalKeyStore() {
      Lazy delegate = this.localKeyStore$delegate;
      KProperty property = $$delegatedProperties[0];
      // The Lazy builds LocalKeyStore on the first call and returns the same instance afterwards.
      return (LocalKeyStore)delegate.getValue();
   }

   public RsaEncryptor(Context context) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
      this.localKeyStore$delegate = LazyKt.lazy(new Function0<LocalKeyStore>() {
         public final RsaEncryptor.LocalKeyStore invoke() {
            return new RsaEncryptor.LocalKeyStore(RsaEncryptor.this.context);
         }
      });
      this.lengthIVCipher = 16;
      try {
         KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
         keyStore.load((KeyStore.LoadStoreParameter)null);
         // A null protection parameter reads the entry without a password. A missing alias, or an
         // entry that is not a private key entry, leaves every key below null and sends control to
         // regeneration.
         KeyStore.Entry storedEntry = keyStore.getEntry("SWAPIX", (KeyStore.ProtectionParameter)null);
         if (!(storedEntry instanceof KeyStore.PrivateKeyEntry)) {
            storedEntry = null;
         }

         KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)storedEntry;
         Certificate certificate = entry != null ? entry.getCertificate() : null;
         PublicKey publicKey = certificate != null ? certificate.getPublicKey() : null;
         PrivateKey privateKey = entry != null ? entry.getPrivateKey() : null;
         Pair<PrivateKey, PublicKey> keys;
         // The pair is reused only if both halves are present; an entry without a certificate
         // counts as missing.
         if (publicKey != null && privateKey != null) {
            keys = new Pair<>(privateKey, publicKey);
         } else {
            // A stored wrapped secret cannot be unwrapped by a new pair, so it is cleared when the
            // pair is regenerated.
            this.getLocalKeyStore().setSecretKey((String)null);
            KeyPair kpGenerator = this.createKeys();
            keys = new Pair<>(kpGenerator.getPrivate(), kpGenerator.getPublic());
         }

         // Assigned before the AES key is unwrapped or created, because decryptSecretKey and
         // encryptSecretKey both read keyPair.
         this.keyPair = keys;
         // A preference cleared just above already reads as null here, because apply updates the
         // in-memory copy at once. A null value and an empty string both lead to a new key.
         String inputString = this.getLocalKeyStore().getSecretKey();
         if (inputString == null) {
            inputString = "";
         }

         // reuse the stored AES key when there is one, otherwise create and store a new one
         byte[] secretKeyBytes;
         if (inputString.length() > 0) {
            secretKeyBytes = this.decryptSecretKey(Base64.decode(inputString, Base64.DEFAULT));
         } else {
            secretKeyBytes = this.createNewSecretKey();
         }

         // These raw bytes become the AES key that getSecretKey returns for every encrypt and
         // decrypt.
         this.setSecretKey((SecretKey)(new SecretKeySpec(secretKeyBytes, "AES")));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked keystore and cipher exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final class LocalKeyStore {
      private final Context context;
      public static final String PREF_KEY_STORE = "ANDROID_LOCAL_KEY_STORE";
      public static final String PREF_SECRET_KEY = "SECRET_KEY";
      public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

      private final SharedPreferences getSharedPreferences() {
         // Mode 0 is MODE_PRIVATE, which limits the file to this app.
         SharedPreferences sharedPreferences = this.context.getSharedPreferences("ANDROID_LOCAL_KEY_STORE", 0);
         Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026RE, Context.MODE_PRIVATE)");
         return sharedPreferences;
      }

      public final String getSecretKey() {
         return this.getSharedPreferences().getString("SECRET_KEY", (String)null);
      }

      /**
       * Passing null removes the entry. apply changes the in-memory preferences at once and writes
       * to disk in the background, so a crash before that write can lose the change.
       */
      public final void setSecretKey(String secretKey) {
         SharedPreferences.Editor editor = this.getSharedPreferences().edit();
         Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
         editor.putString("SECRET_KEY", secretKey);
         editor.apply();
      }

      public final Context getContext() {
         return this.context;
      }

      public LocalKeyStore(Context context) {
         super();
         Intrinsics.checkParameterIsNotNull(context, "context");
         this.context = context;
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
