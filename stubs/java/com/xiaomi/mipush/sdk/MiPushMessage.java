// Stand-in for MiPushMessage of the Xiaomi push SDK (com.xiaomi.mipush), which no registry here serves: the
// type of a pushed message handed to PushMessageReceiver (the program reads nothing from it).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
}
