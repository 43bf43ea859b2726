/*
 * Callback contract that receives a list of display beans once a search finishes.
 */
package app.contacts.search;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public interface SearchResultListener {
    void onResults(List<IDisplayBean> result);
}
