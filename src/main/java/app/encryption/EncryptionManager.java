/*
 * Keeps one current AES key set in memory, uses it to encrypt strings, and picks a key set by id
 * to decrypt them. Key sets come from EncryptionStore rows or from fetchKeys. fetchKeys signs a
 * random string with RsaCipher, requests key sets through AesApi, saves every returned set and
 * makes the last one current. A key set's key and vector arrive Base64 encoded and RSA encrypted,
 * and decryptKey unwraps them with RsaCipher's private key before use. The lazily created
 * singleton applies the last stored set as soon as it is built, which already reads RsaCipher's
 * keys through the context given to RsaCipher.init.
 */
package app.encryption;

import ai.ralnerel.eachchat.android.base.encryption.EncryptionBean;

import android.text.TextUtils;
import android.util.Base64;

import app.network.api.AesApi;
import app.log.Logger;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

public class EncryptionManager {

    /**
     * Current key set, filled by applyBean. An empty keyId means none is loaded, which makes
     * encrypt fetch keys first. aesKey and vector hold unwrapped raw bytes, while arithmetic,
     * model and padding are the three parts of the Cipher transformation.
     */
    public String keyId;
    public byte[] aesKey;
    public byte[] vector;
    public String arithmetic;
    public String model;
    public String padding;

    /**
     * Form parameters for the key request, cleared and refilled on each fetchKeys call.
     */
    public Map<String, String> requestParams;

    /**
     * Applies the last stored key set at once, so an instance can encrypt without a network call
     * when the store already has rows.
     */
    public EncryptionManager() {
        initialize();
    }

    /**
     * Holder is initialised only on the first getInstance call, so the single instance and its
     * database read are created at that point.
     */
    private static class Holder {
        public static EncryptionManager INSTANCE = new EncryptionManager();

        public static EncryptionManager getInstance() {
            return INSTANCE;
        }
    }

    public static EncryptionManager getInstance() {
        return Holder.getInstance();
    }

    public EncryptedResult encrypt(String origin) {
        // With no current key, fetch from the server synchronously and check again. If the fetch
        // failed or returned nothing, keyId stays empty and null is returned.
        if (TextUtils.isEmpty(keyId)) {
            fetchKeys();
        }
        if (TextUtils.isEmpty(keyId)) {
            return null;
        }
        return encryptWithKey(keyId, aesKey, vector, arithmetic, model, padding, origin);
    }

    public String decrypt(String keyId, String origin) {

        byte[] aesKey;
        byte[] vector;
        String arithmetic;
        String model;
        String padding;
        // Text encrypted with the current key is decrypted from memory. Any other id is looked up
        // in the store, and only on a miss does it fetch from the server and look once more,
        // returning null if the id is still unknown.
        if (TextUtils.equals(this.keyId, keyId)) {
            aesKey = this.aesKey;
            vector = this.vector;
            arithmetic = this.arithmetic;
            model = this.model;
            padding = this.padding;
        } else {
            EncryptionBean bean = EncryptionStore.getById(keyId);
            if (bean == null) {
                fetchKeys();
            }
            bean = EncryptionStore.getById(keyId);
            if (bean == null) {
                return null;
            }

            // Stored rows keep key and vector wrapped, so they are unwrapped here as in applyBean,
            // but the current key set is left unchanged.
            String vectorCipher = bean.getVector();
            vector = decryptKey(vectorCipher);
            String keyCipher = bean.getKey();
            aesKey = decryptKey(keyCipher);
            arithmetic = bean.getArithmetic();
            model = bean.getModel();
            String vectorString = bean.getPadding();
            padding = vectorString;
        }

        return decryptWithKey(aesKey, vector, arithmetic, model, padding, origin);
    }

    /**
     * Encrypts origin with the given key and IV and tags the ciphertext with keyId, or logs any
     * failure and returns null.
     */
    public final EncryptedResult encryptWithKey(String keyId, byte[] keyBytes, byte[] mIv,
            String keyAlgorithm, String keyModel, String keyPadding, String origin) {
        try {
            // getBytes uses the platform default charset, which decryptWithKey also uses when
            // rebuilding the String.
            byte[] raw = origin.getBytes();
            // "AES"
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes ,"AES");
            IvParameterSpec iv = new IvParameterSpec(mIv);
            // The transformation joins the three parts, e.g. AES, CBC and PKCS5Padding give
            // "AES/CBC/PKCS5Padding". The key spec above is AES whatever arithmetic holds.
            Cipher cipher = Cipher.getInstance(String.format("%s/%s/%s", keyAlgorithm, keyModel, keyPadding));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] encrypted = cipher.doFinal(raw);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            String base64Str = Base64.encodeToString(encrypted, Base64.NO_WRAP);

            return new EncryptedResult(keyId, base64Str);
        } catch (Exception e) {
            Logger.error("encryptAES", e.getMessage());
            return null;
        }
    }

    /**
     * AES解密
     * @param keyBytes key
     * @param mIv 向量
     * @param origin 待解密的字符串
     * @return 明文
     */
    public final String decryptWithKey(byte[] keyBytes, byte[] mIv, String keyAlgorithm, String keyModel,
            String keyPadding, String origin) {
        try {
            // Reverses encryptWithKey: Base64 decode, then decrypt with the same transformation,
            // key and IV. A wrong key, IV or padding throws inside and yields null.
            byte[] raw = Base64.decode(origin.getBytes(), Base64.DEFAULT);
            // "AES"
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(mIv);
            Cipher cipher = Cipher.getInstance(String.format("%s/%s/%s", keyAlgorithm, keyModel, keyPadding));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(raw);
            return new String(original);
        } catch (Exception e) {
            Logger.error("decryptAES", e.getMessage());
            return null;
        }
    }

    /**
     * Creates the request map, then makes the last stored key set current if the store has any.
     */
    public final void initialize() {
        requestParams = new HashMap<>();
        loadLatestBean(null);
    }

    /**
     * A null bean means take the last row getAll returns, while a given bean is applied as is.
     * With null and an empty store nothing changes.
     */
    public final void loadLatestBean(EncryptionBean bean) {
        if (null == bean) {
            List<EncryptionBean> beans = EncryptionStore.getAll();
            if (beans.size() > 0) {
                bean = beans.get(beans.size() - 1);
            }
        }
        if (bean != null) {
            applyBean(bean);
        }
    }

    /**
     * Makes bean the current key set, unwrapping its key and vector with the RSA private key.
     */
    public void applyBean(EncryptionBean bean) {
        keyId = bean.getId();
        String vectorCipher = bean.getVector();
        vector = decryptKey(vectorCipher);
        String keyCipher = bean.getKey();
        aesKey = decryptKey(keyCipher);
        arithmetic = bean.getArithmetic();
        model = bean.getModel();
        padding = bean.getPadding();
    }

    /**
     * Base64 decodes a wrapped value and RSA decrypts it, giving raw bytes, or null when RSA
     * decryption fails.
     */
    public final byte[] decryptKey(String ciphertext) {
        byte[] data = Base64.decode(ciphertext, Base64.DEFAULT);
        return RsaCipher.getInstance().decryptBytes(data);
    }

    /**
     * 请求对称密钥
     */
    public void fetchKeys() {
        try {
            // The request carries a random 16-character plaintext and its signature, computed as
            // described in RsaCipher.sign.
            requestParams.clear();
            String plaintext = randomString(16);

            requestParams.put("os", "ios");
            requestParams.put("plaintext", plaintext);
            requestParams.put("signature", RsaCipher.getInstance().sign(plaintext.getBytes()));

            // execute() runs the call on the calling thread and blocks until the response arrives,
            // so fetchKeys, and any encrypt or decrypt that triggers it, must not run on the
            // Android main thread.
            Response<ai.ralnerel.eachchat.android.base.net.response.Response<Object, List<EncryptionBean>>>
                    response = NetWorkManager.getInstance()
                    .getRetrofit()
                    .create(AesApi.class)
                    .fetchEncryptionBeans(requestParams)
                    .execute();

            // An HTTP error, an empty body, a failed result flag or a missing list each end the
            // fetch without changing any state.
            if (!response.isSuccessful()) {
                return;
            }
            ai.ralnerel.eachchat.android.base.net.response.Response<Object, List<EncryptionBean>> baseResponse = response.body();
            if (baseResponse == null) {
                return;
            }
            if (!baseResponse.isSuccess()) {
                return;
            }
            List<EncryptionBean> encryptionBeans = baseResponse.getResults();
            if (encryptionBeans == null) {
                return;
            }
            int count = encryptionBeans.size();
            // Every returned set is saved, and only the last one in the list becomes current, e.g.
            // with three sets, index 2 is applied.
            for (int i=0; i<count; i++) {
                EncryptionBean bean = encryptionBeans.get(i);
                EncryptionStore.save(bean);
                if (i == count-1) {
                    loadLatestBean(bean);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here, so other exceptions reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * Builds count characters, each drawn uniformly from the 66-character alphabet below. A count
     * of 0 gives an empty string.
     */
    public static String randomString(int count) {
        Random random = new Random();

        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.?-=";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int number = random.nextInt(str.length());
            char charAt = str.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }
}
