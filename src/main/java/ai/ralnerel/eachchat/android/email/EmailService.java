/*
 * Process-wide singleton that ties the bound email account to mail access. bindEmail registers an
 * account with the backend and stores it locally. init then loads that stored config into a
 * JavaMail session, and the folder and message methods pass that session and config to the IMAP
 * receiver. The receive methods return null until init has set config, session and
 * receiverService; sendEmail and loadInlineRes read those fields directly and so need init first.
 * isCanLogin tests IMAP credentials without touching the stored state.
 */
package ai.ralnerel.eachchat.android.email;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.email.EmailFolder;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.base.encryption.RSAEncryption;
import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.email.api.BindEmailInput;
import ai.ralnerel.eachchat.android.email.api.EmailApiService;
import ai.ralnerel.eachchat.android.email.db.EmailAccountStoreHelper;
import ai.ralnerel.eachchat.android.email.mailService.IMAPReceiverService;
import ai.ralnerel.eachchat.android.email.mailService.SendService;

import android.text.TextUtils;

import com.sun.mail.imap.IMAPStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.mail.Session;

import retrofit2.Call;

public class EmailService {
    private IMAPStore imapStore;
    /**
     * Built by init from the stored account's properties and passed to every receive and send
     * call.
     */
    private Session session;
    private Config config;
    private IMAPReceiverService receiverService;
    private SendService sendService;

    private EmailService() {

    }

    public static EmailService getInstance() {
        return EmailServiceHolder.service;
    }

    /**
     * Builds a new Retrofit proxy on each call.
     */
    public static EmailApiService getApi() {
        return NetWorkManager.getInstance().getRetrofit().create(EmailApiService.class);
    }

    public void init() {
        // Null when no account row is stored, which makes the receive methods below return null.
        config = EmailAccountStoreHelper.getConfig();
        session = Session.getInstance(ai.ralnerel.eachchat.android.email.utils.EmailUtils.getProperties(config));
        // The helpers are created only once and are kept across later init calls that reload
        // config and session.
        if (receiverService == null) {
            receiverService = new IMAPReceiverService();
        }
        if (sendService == null) {
            sendService = new SendService();
        }
    }

    public boolean isCanLogin(String account, String password, String imapHost, int imapPort, boolean imapSSL) {
        // Local config with only the IMAP fields; the instance field is left unchanged.
        Config config = new Config();
        config.setAccount(account);
        config.setPassword(password);
        config.setImapHost(imapHost);
        config.setImapPort(imapPort);
        config.setImapSSL(imapSSL);
        if (receiverService == null) {
            receiverService = new IMAPReceiverService();
        }
        return receiverService.canConnect(config);
    }

    public int bindEmail(String account, String password, String mailAddress, String receiveProtocol, String receiveHost,
                         int receivePort, boolean receiveNeedSSL, String sendHost, int sendPort, boolean sendNeedSSL) {

        BindEmailInput input = new BindEmailInput();
        input.setAccount(account);
        // The server receives an RSA-encrypted password, while the local store below gets the
        // password as passed in.
        String encryptPsd = RSAEncryption.getInstance().encryptPKCS1(password);
        input.setPassword(encryptPsd);
        input.setMailAddress(mailAddress);
        input.setProtocol(receiveProtocol);
        input.setHost(receiveHost);
        input.setPort(receivePort);
        input.setSsl(receiveNeedSSL);
        input.setTls(false);
        // execute is synchronous, so this method blocks and must be called off the main thread.
        Call<Response<Object, Object>> call = getApi().bindEmail(input);
        Response<Object, Object> response = null;
        try {
            retrofit2.Response<Response<Object, Object>> res = call.execute();
            // Only a 2xx HTTP status stores the account, and the stored account name is
            // mailAddress, not the account argument.
            if (res.isSuccessful()) {
                response = res.body();
                //存储账户信息
                EmailAccountStoreHelper.insert(convertConfig(mailAddress, password, receiveProtocol, receiveHost, receivePort, receiveNeedSSL,
                        sendHost, sendPort, sendNeedSSL));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null here means the request threw an IOException, the status was not 2xx or the body was
        // empty. Each case returns -1, the last even though the account was already stored.
        if (response == null) {
            response = new Response<>();
            response.setCode(-1);
        }
        return response.getCode();
    }

    private Config convertConfig(String account, String password, String receiveProtocol, String receiveHost,
                                 int receivePort, boolean receiveNeedSSL, String sendHost, int sendPort, boolean sendNeedSSL) {
        Config config = new Config();
        config.setAccount(account);
        config.setPassword(password);
        // Case-insensitive, so "IMAP" matches. Any other protocol such as "pop3" leaves the IMAP
        // fields at Config's defaults, while the SMTP fields are always set.
        if (TextUtils.equals(receiveProtocol.toLowerCase(), "imap")) {
            config.setImapHost(receiveHost);
            config.setImapPort(receivePort);
            config.setImapSSL(receiveNeedSSL);
        }
        config.setSmtpHost(sendHost);
        config.setSmtpPort(sendPort);
        config.setSmtpSSL(sendNeedSSL);
        return config;
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialization makes that thread-safe.
     */
    private static class EmailServiceHolder {
        private static EmailService service = new EmailService();
    }


    public List<EmailFolder> getFolders() {
        if (config == null) {
            return null;
        }
        if (receiverService == null) {
            return null;
        }
        if (session == null) {
            return null;
        }
        return receiverService.getFolders(session, config);
    }

    public List<EmailMessage> getInboxMails(int limit, boolean onlyUnread, boolean onlyHasAttach) {
        if (config == null) {
            return null;
        }
        if (receiverService == null) {
            return null;
        }
        if (session == null) {
            return null;
        }
        return receiverService.getInboxEmails(session, config, limit, onlyUnread, onlyHasAttach);
    }

    public String getLocalJS() {
        return ai.ralnerel.eachchat.android.email.utils.EmailUtils.getLocalJS(AppGlobals.getAppContext(), "mail.js");
    }

    public String getCachePath(){
        // Builds the path of a "mail" directory under the app's internal files directory; nothing
        // is created on disk.
        return AppGlobals.getAppContext().getFilesDir().getPath() + File.separator + "mail";
    }

    public boolean checkAccount() {
        // True once any account row exists; it does not require init to have run.
        return EmailAccountStoreHelper.getCount() > 0;
    }

    public List<EmailMessage> recOldEmails(int num, int offset, String folderName, boolean loadingMore, boolean loadingAll) {
        if (config == null) {
            return null;
        }
        if (receiverService == null) {
            return null;
        }
        if (session == null) {
            return null;
        }
        return receiverService.recOldEmails(num, offset, session, folderName, config, loadingMore, loadingAll);
    }

    public List<EmailMessage> recNewEmails(int num, int offset, String folderName, boolean loadingMore, boolean loadingAll) {
        if (config == null) {
            return null;
        }
        if (receiverService == null) {
            return null;
        }
        if (session == null) {
            return null;
        }
        return receiverService.recNewEmails(num, offset, session, folderName, config, loadingMore, loadingAll);
    }

    /**
     * 发送普通邮件
     */
    public int sendEmail(List<String> receiverList, List<String> ccList, List<String> bccList, String subject, String body, List<String> attachList) {
        return sendService.sendEmail(session, config.getAccount(), config.getPassword(), receiverList, ccList, bccList, subject, body, attachList);
    }

    public boolean loadInlineRes(String msgId, int order) {
        return  receiverService.loadInlineRes(session, config, msgId, order);
    }

    public void logout() {
        // Only deletes the stored rows; the in-memory config and session stay until init runs
        // again.
        EmailAccountStoreHelper.clear();
    }
}
