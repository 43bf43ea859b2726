/*
 * Copies launch extras from the activity's intent into the matching VoiceDetailActivity fields
 * whenever inject is called with that activity. String fields are read from the extras bundle, and
 * long fields are read directly from the intent. A missing key leaves a field at the value it
 * already had.
 */
package ai.ralnerel.eachchat.android.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoiceDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // VoiceDetailActivity.
    VoiceDetailActivity substitute = (VoiceDetailActivity)target;
    // getExtras() is null when the intent carries no extras, so that case is checked first; the
    // current field value doubles as the getString default.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("key_url", substitute.url);
    substitute.matrixId = substitute.getIntent().getExtras() == null ? substitute.matrixId : substitute.getIntent().getExtras().getString("key_matrix_id", substitute.matrixId);
    // getLongExtra needs no null check because it returns the supplied default, here the current
    // value, when the key or the bundle is absent.
    substitute.sendTime = substitute.getIntent().getLongExtra("key_send_time", substitute.sendTime);
    substitute.collectionId = substitute.getIntent().getExtras() == null ? substitute.collectionId : substitute.getIntent().getExtras().getString("collection_id", substitute.collectionId);
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("key_file_name", substitute.fileName);
    substitute.fileSize = substitute.getIntent().getLongExtra("key_file_size", substitute.fileSize);
    substitute.mimeType = substitute.getIntent().getExtras() == null ? substitute.mimeType : substitute.getIntent().getExtras().getString("key_mime_type", substitute.mimeType);
  }
}
