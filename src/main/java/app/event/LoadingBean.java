/*
 * Carries a show-or-hide loading flag and an optional title; the title has no setter, so it stays
 * null unless the public field is assigned.
 */
package app.event;

public class LoadingBean {
    public boolean showLoading;
    public String title;

    public LoadingBean(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public String getTitle() {
        return title;
    }
}
