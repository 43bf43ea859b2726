package app.push.oppo;

import app.chat.client.lib.push.PushProvider;

import ai.ralnerel.eachchat.R;

import android.content.Context;

public class OppoPushProvider extends PushProvider {

    public OppoPushProvider(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(Context mContext) {
        // The key and secret come from the passed context's resources. Token updates arrive only
        // through OppoPushCallback.
        g.l.a.a_2.e().a(mContext,
                mContext.getString(R.string.oppo_appkey),
                mContext.getString(R.string.oppo_secret),
                new OppoPushCallback(this));
    }

    @Override
    public void turnOnPush() {
        g.l.a.a_2.e().l();
    }

    @Override
    public void turnOffPush() {
        g.l.a.a_2.e().k();
    }

    @Override
    public String getPushId() {
        return g.l.a.a_2.e().i();
    }

    @Override
    public void setBadgeNumber(Context context, int badgeNumber) {

    }

    @Override
    public void clearNotifications() {
        //clear notification for oppo
        g.l.a.a_2.e().d();
    }
}
