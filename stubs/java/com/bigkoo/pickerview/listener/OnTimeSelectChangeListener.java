// Stand-in for OnTimeSelectChangeListener of Android-PickerView (com.bigkoo.pickerview), which no registry
// here serves: called with the date shown whenever a wheel of the TimePickerView moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
