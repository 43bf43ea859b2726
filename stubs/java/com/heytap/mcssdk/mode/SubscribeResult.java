// Stand-in for SubscribeResult of the OPPO (HeyTap) push SDK (com.heytap.mcssdk), which no registry here
// serves: the type of the alias/tag/account entries in PushCallback results (the program reads none).
package com.heytap.mcssdk.mode;

public class SubscribeResult {
}
