/*
 * Adapter for the list of files attached to a post, showing each file's name, formatted size and
 * an icon chosen from its extension.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import app.share.FileUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import java.util.ArrayList;

public class PostFileAdapter extends BaseQuickAdapter<FileMsgContent, BaseViewHolder> {

  public PostFileAdapter() {
    super(R.layout.post_file_item, new ArrayList<>());
  }

  @Override
  protected void convert(BaseViewHolder helper, FileMsgContent item) {
    // delete_iv and file_rl are reported as child clicks, so a listener on the RecyclerView must
    // tell delete from open by view id.
    helper.setText(R.id.file_name_tv, item.getFileName())
            .setText(R.id.file_size_tv, FileUtils.formatSize(item.getFileSize()))
            .setImageResource(R.id.file_iv, FileUtils.iconFor(item.getExt()))
            .addOnClickListener(R.id.delete_iv)
            .addOnClickListener(R.id.file_rl);
  }
}
