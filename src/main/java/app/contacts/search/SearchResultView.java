/*
 * View side of search, built on MessageView typed to SearchView, that is given the matched beans
 * to display.
 */
package app.contacts.search;

import app.backup.prefs.MessageView;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public interface SearchResultView extends MessageView<SearchView> {
    void showResults(List<IDisplayBean> datas);
}
