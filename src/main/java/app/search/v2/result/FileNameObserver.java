/*
 * Takes a file name once it arrives, wraps the keyword in green font tags, adds the formatted file
 * time, and stores the result on the bean and in the row's minor text.
 */
package app.search.v2.result;

import app.rx.SimpleObserver;
import app.util.TimeFormatter;

import ai.ralnerel.eachchat.android.search.v2.adapter.SearchViewHolderV2;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;

/**
 * 处理File Name转化为富文本关键字部分高亮的观察者
 *
 */

public class FileNameObserver extends SimpleObserver<String> {
    public final SearchViewHolderV2 viewHolder;
    public final String keyword;
    public final ServiceFileBean fileBean;
    public FileNameObserver(SearchViewHolderV2 viewHolder,String keyword, ServiceFileBean fileBean) {
        this.viewHolder = viewHolder;
        this.keyword = keyword;
        this.fileBean = fileBean;
    }

    @Override
    public void onNext(String fileName) {
        // Plain, case-sensitive replacement of every occurrence: "report.doc" with keyword "port"
        // becomes re<font color='#24B36B'>port</font>.doc.
        String replaceName = fileName.replace(keyword,"<font color='#24B36B'>" + keyword + "</font>");
        String minorContent = String.format("%s %s",replaceName, TimeFormatter.INSTANCE.formatTime(fileBean.getTimestamp()));
        fileBean.setMinorContent(minorContent);
        viewHolder.minorTextView.setText(minorContent);
    }

}
