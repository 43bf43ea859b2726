/*
 * Callbacks a file-list screen implements so loading code can push to it the first page, further
 * pages with a has-next flag, folder lists, load errors, toasts and a loading message.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;

import java.util.List;

public interface IFileView {
    void setNewData(List<ConversationFileBean> conversationFileBeans);

    void addData(List<ConversationFileBean> conversationFileBeans, boolean hasNext);

    void getDataError();

    void showToast(String msg, boolean success);

    void showLoading(String msg);

    void addNewFileData(boolean showFolder, List<ConversationFileBean> list);

    void setNewFolders(List<ConversationFolderBean> folders);

    void addFolders(boolean hasNext, List<ConversationFolderBean> folders);
}
