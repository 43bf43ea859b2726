package app.chat.group.item;

/**
 * Pairs an int type with a text label, exposed through getters.
 */
public class TypeLabel {
    public int type;
    public String label;

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
