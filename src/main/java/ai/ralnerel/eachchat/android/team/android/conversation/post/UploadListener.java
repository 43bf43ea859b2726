/*
 * Reports the end of an upload as a string map, or as an error.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import java.util.Map;

public interface UploadListener {

    void uploadFinish(Map<String,String> map);

    void onError();
}
