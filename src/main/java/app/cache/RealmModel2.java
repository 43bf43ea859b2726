/*
 * Empty marker interface, used as the key type of the proxy's copy and insert caches.
 */
package app.cache;

public interface RealmModel2 {

}
