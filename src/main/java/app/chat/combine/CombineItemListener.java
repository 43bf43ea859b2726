/*
 * Click listener for the message list of a CombineMessageActivity, which opens a viewer chosen by
 * the tapped message's content type. Only child-view clicks do anything; item clicks and long
 * clicks are empty overrides.
 */
package app.chat.combine;

import app.preview.PreviewLauncher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.chat.forward.combine.CombineMessageActivity;
import ai.ralnerel.eachchat.android.chat.forward.combine.CombineMessageBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.Collections;

public class CombineItemListener extends SimpleClickListener {
    public final CombineMessageActivity activity;

    public CombineItemListener(CombineMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes straight into the activity's data list, so each entry must
        // be a CombineMessageBean in the same order as the rows.
        Message message = ((CombineMessageBean) CombineMessageActivity.getData(activity).get(position)).getMessage();
        // Type 103 goes to PreviewStartActivity, 102 to the image preview, 106 to a nested
        // combined-message screen; any other type is ignored.
        if (message.getMsgContentType() == 103) {
            PreviewStartActivity.start(activity, message.getMsgId(), message);
        } else if (message.getMsgContentType() == 102) {
            // The content may be null; the url lookup below then passes an empty string instead of
            // failing.
            ImageMsgContent imageMsgContent = (ImageMsgContent) message.getMsgContent();
            ImageVideoPreviewBean bean = new ImageVideoPreviewBean();
            // The thumbnail's on-screen rectangle is stored in the preview bean. This needs the
            // row to contain an R.id.image_iv view.
            Rect rect = new Rect();
            ImageView iv = view.findViewById(R.id.image_iv);
            iv.getGlobalVisibleRect(rect);
            bean.setBounds(rect);
            String items = NetConstant.getImageUrl(message.getTimelineId(), imageMsgContent == null ? "" : imageMsgContent.getUrl());
            bean.setUrl(items);
            // Preview is launched over a one-element list starting at index 0, so only this image
            // is shown.
            PreviewLauncher.launchPreviewAt(activity, Collections.singletonList(bean), 0);
        } else if (message.getMsgContentType() == 106) {
            // A combined message inside a combined message opens another CombineMessageActivity
            // for that inner message.
            CombineMessageActivity.start(activity, message);
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
