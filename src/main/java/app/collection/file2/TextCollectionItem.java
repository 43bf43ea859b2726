/*
 * Wraps plain text as a multi-type list item with view type 0, against 1 for file items.
 */
package app.collection.file2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TextCollectionItem implements MultiItemEntity {
  public String text;

  public String getText() {
    return text;
  }

  @Override public int getItemType() {
    return 0;
  }
}
