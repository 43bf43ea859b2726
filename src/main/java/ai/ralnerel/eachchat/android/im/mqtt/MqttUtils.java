/*
 * Argument checks for the MQTT code that throw this package's MqttException when a reference is
 * null.
 */
package ai.ralnerel.eachchat.android.im.mqtt;

public class MqttUtils {

    public static void checkNotNull(Object reference) {
        checkNotNull(reference, "This object cannot be null!");
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null){
            throw new MqttException(message);
        }
    }
}
