package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import k.a.e.o_2;

/**
 * Applies decryptHistory to each response, with the encryption flag fixed when the fetch was made.
 */
public final class DecryptMapper implements o_2 {
    private final boolean isEncryption;

    public DecryptMapper(boolean isEncryption) {
        this.isEncryption = isEncryption;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageServiceImpl.decryptHistory(this.isEncryption, (Response) obj);
    }
}
