// Stand-in for IPushActionListener of the vivo push SDK (com.vivo.push), which no registry here serves: the
// result of turning push on or off (state 0 is success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
