/*
 * Adapts MessageServiceImpl.decryptHistory to an RxJava Function so a history stream can be mapped
 * through it, remembering whether that stream carries encrypted messages.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import io.reactivex.functions.Function;

public final class DecryptMapper implements Function {
    private final boolean isEncryption;

    public DecryptMapper(boolean isEncryption) {
        this.isEncryption = isEncryption;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageServiceImpl.decryptHistory(this.isEncryption, (Response) obj);
    }
}
