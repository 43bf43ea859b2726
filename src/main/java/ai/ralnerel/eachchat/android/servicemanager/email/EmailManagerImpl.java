/*
 * Implements the email operations by forwarding each call to the EmailService singleton, with its
 * arguments unchanged and in the same order, and returning the service's result as is. No state is
 * kept here, so every call looks the singleton up again through getInstance. Any order of calls
 * the service needs is left to the service to enforce.
 */
package ai.ralnerel.eachchat.android.servicemanager.email;

import ai.ralnerel.eachchat.android.base.bean.email.EmailFolder;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.email.EmailService;

import java.util.List;

/**
 * Stateless, so any number of instances share the same underlying service and behave the same.
 */
public class EmailManagerImpl implements EmailManager {

    @Override
    public boolean checkAccount() {
        return EmailService.getInstance().checkAccount();
    }

    @Override
    public void init() {
        EmailService.getInstance().init();
    }

    @Override
    public boolean isCanLogin(String email, String account,
                              String pwd, int encrypt, boolean skip) {
        return EmailService.getInstance().isCanLogin(email, account, pwd, encrypt, skip);
    }

    @Override
    public int bindEmail(String email, String account,
                                String pwd, String filter, String folder, int encrypt, boolean skip, String signature,
                                int daysAutoSync, boolean autoSyncToWLServer) {
        // The ten binding values are passed by position, so a reordering in either signature would
        // still compile wherever the neighbouring types match, such as the five leading strings.
        return EmailService.getInstance().bindEmail(email,account, pwd, filter, folder, encrypt, skip, signature,daysAutoSync,autoSyncToWLServer);
    }

    @Override
    public List<EmailFolder> getFolders() {
        return EmailService.getInstance().getFolders();
    }

    @Override
    public List<EmailMessage> getInboxMails(int days, boolean hasAttachment, boolean sort) {
        return EmailService.getInstance().getInboxMails(days, hasAttachment, sort);
    }

    @Override
    public String getLocalJS() {
        return EmailService.getInstance().getLocalJS();
    }

    @Override
    public String getCachePath() {
        return EmailService.getInstance().getCachePath();
    }

    @Override
    public List<EmailMessage> recOldEmails(int folderId,int offset,String search, boolean loadLocal, boolean sort) {
        // The folder id and offset pass straight through, with no paging or bounds check at this
        // layer, so a negative offset reaches the service as given.
        return EmailService.getInstance().recOldEmails(folderId,offset,search,loadLocal,sort);
    }

    @Override
    public List<EmailMessage> recNewEmails(int folderId, int mailId, String search, boolean loadLocal, boolean sort) {
        return EmailService.getInstance().recNewEmails(folderId,mailId,search,loadLocal,sort);
    }

    @Override
    public int sendEmail(List<String> toList, List<String> ccList, List<String> bccList,
        String subject, String htmlContent, List<String> attachmentList) {
        return EmailService.getInstance().sendEmail(toList, ccList, bccList,subject,htmlContent,attachmentList);
    }

    @Override
    public boolean loadInlineRes(String mid, int mailId) {
        return EmailService.getInstance().loadInlineRes(mid, mailId);
    }

    @Override
    public void unbindEmail() {
        // Unbinding is carried out by the service's logout call, so whatever logout clears is what
        // unbinding clears.
        EmailService.getInstance().logout();
    }
}
