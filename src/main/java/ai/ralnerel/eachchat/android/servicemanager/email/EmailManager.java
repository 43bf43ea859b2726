/*
 * Declares the email operations the app calls on a mailbox: checking and logging in to an account,
 * binding it with its sync and signature settings, listing folders, reading inbox, older and newer
 * messages, sending mail, loading inline resources, and unbinding.
 */
package ai.ralnerel.eachchat.android.servicemanager.email;

import ai.ralnerel.eachchat.android.base.bean.email.EmailFolder;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;

import java.util.List;

public interface EmailManager {

    void init();

    boolean checkAccount() ;

    boolean isCanLogin(String email, String account,
                       String pwd, int encrypt, boolean skip);

    int bindEmail(String email, String account,
                         String pwd, String filter, String folder,int encrypt, boolean skip, String signature,
                         int daysAutoSync, boolean autoSyncToWLServer);

    List<EmailFolder> getFolders();

    List<EmailMessage> getInboxMails(int days, boolean hasAttachment, boolean sort);

    String getLocalJS();

    String getCachePath();

    List<EmailMessage> recOldEmails(int folderId, int offset, String search, boolean loadLocal, boolean sort);

    List<EmailMessage> recNewEmails(int folderId, int mailId, String search, boolean loadLocal, boolean sort);

    int sendEmail(List<String> toList, List<String> ccList, List<String> bccList,
                         String subject, String htmlContent, List<String> attachmentList);

    boolean loadInlineRes(String mid, int mailId);

    /**
     * Ends the binding made by bindEmail; the implementation shown does this by logging out of the
     * email service.
     */
    void unbindEmail();
}
