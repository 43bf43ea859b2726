package ai.ralnerel.eachchat.android.base.encryption;

/**
 * One message-encryption key as the server hands it out (/api/services/security/v1/aes) and the
 * app keeps it (EncryptionStore): its id, the algorithm, mode and padding, and the key and
 * initial vector, both still encrypted.
 */
public class EncryptionBean {

    private String id;
    private String arithmetic;
    private String model;
    private String padding;
    private String key;
    private String vector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArithmetic() {
        return arithmetic;
    }

    public void setArithmetic(String arithmetic) {
        this.arithmetic = arithmetic;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPadding() {
        return padding;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVector() {
        return vector;
    }

    public void setVector(String vector) {
        this.vector = vector;
    }
}
