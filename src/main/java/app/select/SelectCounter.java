/*
 * Holds an int count, which getCount reads back.
 */
package app.select;

public class SelectCounter {

    public int count;

    public SelectCounter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
