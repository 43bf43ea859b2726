/*
 * Observer that receives a title, adds one title entry to the given list, then shares the file
 * through ShareActivity with that list.
 */
package app.share;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.share.ShareActivity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareTitleCallback extends SimpleObserver<String> {

    public final ShareActivity activity;
    public final ArrayList list;
    public final File file;
    public final String defaultTitle;

    public ShareTitleCallback(ShareActivity activity, ArrayList list, String defaultTitle, File file) {

        this.activity = activity;
        this.list = list;
        this.defaultTitle = defaultTitle;
        this.file = file;
    }

    @Override
    public void onNext(String title) {
        // A null or empty title adds just the default; otherwise "Notes" with default "draft" adds
        // "Notes draft".
        if (TextUtils.isEmpty(title)) {
            list.add(defaultTitle);
        }
        else {
            list.add(title + " " + defaultTitle);
        }

        ShareActivity.shareFile(activity,file,list);
    }
}
