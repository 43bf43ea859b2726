/*
 * Exposes the igexin SDK's PushService under the app's own package and adds no behavior.
 */
package ai.ralnerel.eachchat.android.push.getui;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {
}
