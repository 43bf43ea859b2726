// Stand-in for AppMessage of the OPPO (HeyTap) push SDK (com.heytap.mcssdk), which no registry here serves:
// the type of an app message handed to PushService.processMessage (the program reads nothing from it).
package com.heytap.mcssdk.mode;

public class AppMessage {
}
