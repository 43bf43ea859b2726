/*
 * Exposes the JPush SDK's JCommonService under the app's own package and adds no behavior.
 */
package ai.ralnerel.eachchat.android.push.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
