/*
 * Returns a float's hash, equal to Float.hashCode for that value.
 */
package unnamed;

public class FloatHash {

    public static int hashFloat(final float p) {
        return Float.valueOf(p).hashCode();
    }
}
