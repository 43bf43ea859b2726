/*
 * Builds JavaMail session properties from an account Config and reads text assets. getProperties
 * adds an SMTP, a POP3 and an IMAP block independently, each only when that protocol's host and
 * port strings are non-empty. So a config with only IMAP set produces only mail.imap keys.
 * getLocalJS loads an asset file into a string.
 */
package ai.ralnerel.eachchat.android.email.utils;

import ai.ralnerel.eachchat.android.email.Config;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class EmailUtils {
    public static Properties getProperties(Config config) {
        String smtpHost = config.getSmtpHost();
        String popHost = config.getPopHost();
        String imapHost = config.getImapHost();
        String smtpPort = String.valueOf(config.getSmtpPort());
        String popPort = String.valueOf(config.getPopPort());
        String imapPort = String.valueOf(config.getImapPort());

        Properties properties = new Properties();

        // With SSL, the port goes only into socketFactory.port, and fallback false stops the
        // connection from falling back to a plain socket. Without SSL, SMTP turns on STARTTLS and
        // uses mail.smtp.port. For example, SMTP with SSL on port 465 sets socketFactory.port to
        // "465" and leaves mail.smtp.port unset.
        if (!TextUtils.isEmpty(smtpHost) && !TextUtils.isEmpty(smtpPort)) {
            properties.put("mail.smtp.host", smtpHost);
            properties.put("mail.smtp.auth", true);
            if (config.isSmtpSSL()) {
                properties.put("mail.smtp.socketFactory.class",
                        "javax.net.ssl.SSLSocketFactory");
                properties.put("mail.smtp.socketFactory.fallback", false);
                properties.put("mail.smtp.socketFactory.port", smtpPort);
            } else {
                properties.put("mail.smtp.starttls.enable", true);
                properties.put("mail.smtp.port", smtpPort);
            }
        }

        if (!TextUtils.isEmpty(popHost) && !TextUtils.isEmpty(popPort)) {
            properties.put("mail.pop3.host", popHost);
            properties.put("mail.pop3.auth", true);
            if (config.isPopSSL()) {
                properties.put("mail.pop3.socketFactory.class",
                        "javax.net.ssl.SSLSocketFactory");
                properties.put("mail.pop3.socketFactory.fallback", false);
                properties.put("mail.pop3.socketFactory.port", popPort);
            } else {
                // Unlike SMTP, plain POP3 and IMAP do not enable STARTTLS; only the port is set.
                properties.put("mail.pop3.port", popPort);
            }
        }

        if (!TextUtils.isEmpty(imapHost) && !TextUtils.isEmpty(imapPort)) {
            properties.put("mail.imap.host", imapHost);
            properties.put("mail.imap.auth", true);
            if (config.isImapSSL()) {
                properties.put("mail.imap.socketFactory.class",
                        "javax.net.ssl.SSLSocketFactory");
                properties.put("mail.imap.socketFactory.fallback", false);
                properties.put("mail.imap.socketFactory.port", imapPort);
            } else {
                properties.put("mail.imap.port", imapPort);
            }
        }

        return properties;
    }

    /**
     * Reads the named asset in 1024-byte chunks into memory and decodes it with the platform
     * default charset. Returns null when the asset cannot be opened or read. Both streams are
     * closed in finally, after the return value has been built.
     */
    public static String getLocalJS(Context context, String js) {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = context.getAssets().open(js);
            out = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
            return new String(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
