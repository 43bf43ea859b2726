package app.wheel.label;

/**
 * Wheel item label provider.
 */

public interface LabelProvider {

    /**
     * 返回标签文字
     *
     * @return the label text
     */
    String getLabel();

}
