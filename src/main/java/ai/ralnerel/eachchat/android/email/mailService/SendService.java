/*
 * Builds one MIME message per call, with the HTML body as the first part and then one part per
 * file. It sends the message through a new SMTP transport that is closed whatever the outcome. Any
 * MessagingException or IOException, raised while building or sending, is caught and turned into
 * -1.
 */
package ai.ralnerel.eachchat.android.email.mailService;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends mail over SMTP (JavaMail) from the account, with the session's SMTP server. Blocking: callers run it off
 * the main thread.
 */
public class SendService {

    /** Sends an HTML mail with the files at attachList attached; 0 when sent, -1 when it failed. */
    public int sendEmail(Session session, String account, String password, List<String> receiverList, List<String> ccList,
                         List<String> bccList, String subject, String body, List<String> attachList) {
        try {
            MimeMessage message = new MimeMessage(session);
            // The account string serves as both the From address and, further down, the SMTP
            // login.
            message.setFrom(new InternetAddress(account));
            addRecipients(message, Message.RecipientType.TO, receiverList);
            addRecipients(message, Message.RecipientType.CC, ccList);
            addRecipients(message, Message.RecipientType.BCC, bccList);
            message.setSubject(subject, "UTF-8");
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart content = new MimeBodyPart();
            // Always sent as UTF-8 HTML, whatever the body holds.
            content.setContent(body, "text/html;charset=UTF-8");
            multipart.addBodyPart(content);
            if (attachList != null) {
                for (String path : attachList) {
                    MimeBodyPart attachment = new MimeBodyPart();
                    // A missing or unreadable file makes the call fail with -1, raised either here
                    // or while sending.
                    attachment.attachFile(new File(path));
                    multipart.addBodyPart(attachment);
                }
            }
            message.setContent(multipart);
            Transport transport = session.getTransport("smtp");
            try {
                transport.connect(account, password);
                // getAllRecipients merges the TO, CC and BCC addresses, so BCC recipients also
                // receive the mail.
                transport.sendMessage(message, message.getAllRecipients());
            } finally {
                // In finally so that a failed connect or send still releases the connection before
                // the catch returns -1.
                transport.close();
            }
            return 0;
        } catch (MessagingException | IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private void addRecipients(MimeMessage message, Message.RecipientType type, List<String> addresses) throws MessagingException {
        // A null list adds nothing, so callers can pass null for any recipient kind.
        if (addresses == null) {
            return;
        }
        for (String address : addresses) {
            // Each entry is parsed as a comma-separated list, so one string can hold several
            // addresses. A malformed one throws AddressException, a MessagingException, and the
            // send fails.
            message.addRecipients(type, InternetAddress.parse(address));
        }
    }
}
