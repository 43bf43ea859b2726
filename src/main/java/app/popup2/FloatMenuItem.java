package app.popup2;

/**
 * One entry of a PopupMenu: its text, whether it is a warning (shown in red), and its icon
 * (-1: no icon; no caller gives one).
 */
public class FloatMenuItem {
    private final String text;
    private final boolean warning;
    private final int iconRes = -1;

    public FloatMenuItem(String text) {
        this(text, false);
    }

    public FloatMenuItem(String text, boolean warning) {
        this.text = text;
        this.warning = warning;
    }

    public String getText() {
        return text;
    }

    public boolean isWarning() {
        return warning;
    }

    public int getIconRes() {
        return iconRes;
    }
}
