/*
 * Pairs the id of the AES key set used with the one-line Base64 ciphertext that encryptWithKey
 * produced.
 */
package app.encryption;

public class EncryptedResult {
    public String keyId;
    public String result;

    public EncryptedResult(String keyId, String result) {
        this.keyId = keyId;
        this.result = result;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getResult() {
        return result;
    }
}
