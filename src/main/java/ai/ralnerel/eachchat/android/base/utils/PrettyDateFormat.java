package ai.ralnerel.eachchat.android.base.utils;

/**
 * The message time patterns of the old chat list: a recent time ("#" stands for the day's name, as in
 * "# HH:mm") and a full date for older ones ("yyyy年MM月dd日 HH:mm").
 */
public class PrettyDateFormat {
    public final String recentPattern;
    public final String fullPattern;

    public PrettyDateFormat(String recentPattern, String fullPattern) {
        this.recentPattern = recentPattern;
        this.fullPattern = fullPattern;
    }
}
