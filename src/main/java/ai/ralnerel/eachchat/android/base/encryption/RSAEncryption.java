package ai.ralnerel.eachchat.android.base.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

/**
 * Encrypts secrets sent to the business server (the mail password) with the server's RSA public key (resource
 * rsa_public_key, Base64 X.509; the tree does not hold the server's key, so the resource is empty).
 */
public class RSAEncryption {

    private static final RSAEncryption INSTANCE = new RSAEncryption();

    public static RSAEncryption getInstance() {
        return INSTANCE;
    }

    /** RSA/ECB/PKCS1Padding of the UTF-8 text, Base64 (no wrap); null when there is no usable key. */
    public String encryptPKCS1(String text) {
        try {
            byte[] key = Base64.decode(YQLApplication.getContext().getString(R.string.rsa_public_key), Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
