/*
 * Wraps a file message's content as a multi-type list item. getItemType returns 1, which sets it
 * apart from text items, which return 0.
 */
package app.collection.file2;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileCollectionItem implements MultiItemEntity {
  public FileMsgContent fileContent;

  public FileMsgContent getFileContent() {
    return fileContent;
  }

  @Override public int getItemType() {
    return 1;
  }
}
