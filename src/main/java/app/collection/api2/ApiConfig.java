/*
 * Declares an empty class with no fields or methods.
 */
package app.collection.api2;

public class ApiConfig {
}
