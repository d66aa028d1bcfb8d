/*
 * Keeps a single AES-256 secret key in a PKCS12 keystore file in the user's home directory. The
 * file and key are created on first construction and reused afterwards. The constructor either
 * loads the existing file, or generates the key and saves it at once. loadKey then reads that
 * entry back under the same alias and password. Every failure is rethrown as a RuntimeException.
 */
package com.tallerel.packhub.infrastructure.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreProvider {

  private final KeyStore keyStore;
  private final File file;

  private static final String KS_FILENAME = ".packhub-keystore.p12";
  private static final String KS_PASSWORD = "local-keystore-password";
  private static final String KEY_ALIAS = "aes-key";

  public KeyStoreProvider() {
    try {

      // Plik keystore w katalogu domowym użytkownika
      Path ksPath = Paths.get(System.getProperty("user.home"), KS_FILENAME);
      file = ksPath.toFile();

      keyStore = KeyStore.getInstance("PKCS12");

      // An existing file is loaded as is and no key is generated for it, so loadKey depends on the
      // alias already being present in that file.
      if (file.exists()) {
        try (FileInputStream fis = new FileInputStream(file)) {
          keyStore.load(fis, KS_PASSWORD.toCharArray());
        }
      } else {
        // Jeśli plik nie istnieje → generujemy klucz
        keyStore.load(null, KS_PASSWORD.toCharArray());
        generateKey();
        // Saving right away means the next construction finds the file and reuses this key instead
        // of generating a different one.
        save();
      }

    } catch (Exception e) {
      throw new RuntimeException("Cannot initialize KeyStore", e);
    }
  }

  private void generateKey() throws Exception {
    KeyGenerator kg = KeyGenerator.getInstance("AES");
    kg.init(256);
    SecretKey key = kg.generateKey();

    KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(key);
    KeyStore.ProtectionParameter param =
        new KeyStore.PasswordProtection(KS_PASSWORD.toCharArray());

    keyStore.setEntry(KEY_ALIAS, entry, param);
  }

  private void save() throws Exception {
    try (FileOutputStream fos = new FileOutputStream(file)) {
      keyStore.store(fos, KS_PASSWORD.toCharArray());
    }
  }

  public SecretKey loadKey() {
    try {
      KeyStore.ProtectionParameter param =
          new KeyStore.PasswordProtection(KS_PASSWORD.toCharArray());

      KeyStore.SecretKeyEntry entry =
          (KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, param);

      // If the alias is missing, getEntry returns null and this dereference throws, which the
      // catch reports as "Cannot load AES key".
      return entry.getSecretKey();
    } catch (Exception e) {
      throw new RuntimeException("Cannot load AES key", e);
    }
  }
}
