// Stand-in for the Encryption library (se.simbio.encryption; no registry here serves it): only the
// members the app calls. getDefault(key, salt, iv) gives AES/CBC/PKCS5 with a key derived from key
// and salt (PBKDF2); encrypt returns Base64 text, decrypt reverses it and throws on a null or bad input.
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    private final SecretKeySpec key;
    private final byte[] iv;

    private Encryption(String key, String salt, byte[] iv) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] raw = factory.generateSecret(new PBEKeySpec(key.toCharArray(),
                salt.getBytes(StandardCharsets.UTF_8), 1, 128)).getEncoded();
        this.key = new SecretKeySpec(raw, "AES");
        this.iv = iv.clone();
    }

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        try {
            return new Encryption(key, salt, iv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
