/*
 * Unchecked exception type that carries only a message string and no cause.
 */
package ai.ralnerel.eachchat.android.im.mqtt;

/**
 * Custom error/exception handling.
 */
public class MqttException extends RuntimeException {

    public MqttException(String message){
        super(message);
    }
}
