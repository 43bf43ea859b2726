/*
 * Returns a long's hash, equal to Long.hashCode for that value.
 */
package unnamed;

public class LongHash {

    public static int hashLong(final long p) {
        return Long.valueOf(p).hashCode();
    }
}
