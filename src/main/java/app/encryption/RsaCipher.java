/*
 * Holds an RSA private key and an X.509 certificate read from the app assets named private and
 * public. It uses them to sign data, to encrypt with the certificate's public key and to decrypt
 * with the private key. Both keys are loaded once, when the lazily created singleton is first
 * requested, through the static context, so init must run before the first getInstance. The
 * byte-level operations print the stack trace and return null on failure instead of throwing.
 */
package app.encryption;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {

    public PrivateKey privateKey;
    public X509Certificate certificate;
    /**
     * Set by init and read by both key loaders.
     */
    public static Context context;

    public RsaCipher() {
        loadKeys();
    }

    /**
     * Reloads both keys from the assets. A key that fails to load becomes null, and operations
     * that use it then return null.
     */
    public final void loadKeys() {
        privateKey = loadPrivateKey();
        certificate = loadCertificate();
    }

    private static class Holder {
        /**
         * Created on the first getInstance call, which is when the asset files are read.
         */
        public static RsaCipher INSTANCE = new RsaCipher();

        public static RsaCipher getInstance() {
            return INSTANCE;
        }
    }

    public static RsaCipher getInstance() {
        return Holder.getInstance();
    }

    public static void init(Context ctx) {
        // The first call with a non-null context wins, and later calls are ignored.
        if (context != null) return;
        context = ctx;
    }

    public final PrivateKey loadPrivateKey() {
        try {
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(context.getResources().getAssets().open("private")))) {
                // skip the PEM header line, read until the footer line
                br.readLine();
                StringBuilder privateKeyBuilder = new StringBuilder();
                String readLine = br.readLine();
                // Collects body lines until one starts with '-', the footer. An empty line or an
                // end of file before the footer throws, and the exception is caught below, giving
                // null.
                while (readLine.charAt(0) != '-') {
                    privateKeyBuilder.append(readLine);
                    privateKeyBuilder.append("\r");
                    readLine = br.readLine();
                }

                // The joined body is Base64 decoded and parsed as a PKCS#8 RSA private key.
                byte[] b = Base64.decode(privateKeyBuilder.toString(), Base64.DEFAULT);
                KeyFactory kf = KeyFactory.getInstance("RSA");
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(b);
                return kf.generatePrivate(keySpec);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final X509Certificate loadCertificate() {
        // The asset must hold an X.509 certificate, in PEM or DER form. Its public key is used by
        // encryptBytes.
        try (InputStream is = context.getResources().getAssets().open("public")) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return (X509Certificate) cf.generateCertificate(is);
        } catch (CertificateException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String encrypt(String unBase64edString) {
        // Null or empty input is returned as is, unencrypted. Other text is encoded with the
        // platform default charset, and the result is one-line Base64.
        if (TextUtils.isEmpty(unBase64edString)) return unBase64edString;
        byte[] ciphertext = encryptBytes(unBase64edString.getBytes());
        if (ciphertext == null) return null;
        return Base64.encodeToString(ciphertext, Base64.NO_WRAP);
    }

    public String decrypt(String base64edString) {
        // Null or empty input is returned unchanged. Other input must be Base64, and null is
        // returned when RSA decryption fails.
        if (TextUtils.isEmpty(base64edString)) return base64edString;
        byte[] encryptedData = Base64.decode(base64edString, Base64.NO_WRAP);
        byte[] plaintext = decryptBytes(encryptedData);
        if (plaintext == null) return null;
        return new String(plaintext);
    }

    public byte[] sha1(byte[] data) {
        byte[] digest = null;

        try {
            // "SHA" selects SHA-1, giving a 20-byte digest.
            MessageDigest sha = MessageDigest.getInstance("SHA");
            sha.update(data);
            digest = sha.digest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    public String sign(byte[] data) {
        String ret = null;
        byte[] sha1 = sha1(data);
        if (sha1 == null) return null;

        try {
            // SHA256withRSA hashes the 20-byte SHA-1 digest again, so the signature covers SHA-256
            // of SHA-1 of data, and a verifier must repeat both hashes.
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(sha1);
            byte[] signed = signature.sign();
            if (signed == null) return null;
            ret = Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public byte[] encryptBytes(byte[] content) {
        try {
            // PKCS#1 v1.5 padding limits one call to the key size in bytes minus 11, e.g. 245
            // bytes for a 2048-bit key. Longer content fails and returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, certificate);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] decryptBytes(byte[] content) {
        try {
            // Decrypts with the private key, reversing encryptBytes. Input made with another key,
            // or corrupted input, returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
