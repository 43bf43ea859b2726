/*
 * Guesses IMAP and SMTP host names by prefixing the domain part of an email address.
 */
package ai.ralnerel.eachchat.android.email;

public class EmailUtils {

    /**
     * 通过用户邮箱地址获取imap的服务器地址
     * @param emailAddress 邮箱地址
     * @return 邮箱IMAP服务器域名
     */
    public static String getImapHostByAccount(String emailAddress){
        // Only the text between the first and second "@" is used as the domain; a null address
        // throws.
        String[] split = emailAddress.trim().split("@");
        if(split.length<2){
            return null;
        }
        String[] serviceParts = split[1].replace("@","").split("\\.");

        if(serviceParts.length<2){
            return null;
        }

        return "imap."+ split[1];
    }

    /**
     * 通过用户邮箱地址获取smtp的服务器地址
     * @param emailAddress 邮箱地址
     * @return 邮箱SMTP服务器域名
     */
    public static String getSmtpHostByAccount(String emailAddress){
        String[] split = emailAddress.trim().split("@");
        if(split.length<2){
            return null;
        }
        String[] serviceParts = split[1].replace("@","").split("\\.");

        if(serviceParts.length<2){
            return null;
        }

        return "smtp."+ split[1];
    }

}
