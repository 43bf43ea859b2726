/*
 * Routes items from the collection screens to a detail screen, to a forward picker or to a chat
 * room. Detail screens get the whole bean as the extra "collection_bean". Forwarding turns beans
 * into a list of text bodies and a list of ContentAttachmentData, and sends both through ARouter
 * to "/room/forward" under key_forward_texts and key_forward_attachments. Every method is static
 * and keeps no state. Each one reads the bean it is given and starts navigation at once, so call
 * order does not matter.
 */
package app.collection;

import app.util.ToastUtils2;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import org.matrix.android.sdk.api.session.content.ContentAttachmentData;
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent;

public class CollectionNavigator {
    public static void openTextDetail(Context context, CollectionBean bean) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        intent.putExtra("collection_bean", bean);
        context.startActivity(intent);
    }

    public static void openImageDetail(Context context, CollectionBean bean) {
        // The target activity is named by a string, not a class literal, so the compiler does not
        // check it; if that class is renamed, the failure only shows up when startActivity runs.
        Intent intent = new Intent().setClassName(context, "ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity");
        intent.putExtra("collection_bean", bean);
        context.startActivity(intent);
    }

    /**
     * Every bean is treated as an image: its content is cast to MessageImageContent, so a bean
     * holding any other content type throws ClassCastException and nothing is forwarded.
     */
    public static void forwardCollections(Context context, List<CollectionBean> collectionBeans) {
        // A null or empty list returns before ARouter is touched, so no forward screen opens.
        if (collectionBeans == null || collectionBeans.size() == 0) {
            return;
        }
        ArrayList<ContentAttachmentData> attachments = new ArrayList<>();
        for (CollectionBean bean : collectionBeans) {
            MessageImageContent messageImageContent = (MessageImageContent) bean.getContent();
            // The attachment takes its name and content URL from the message content, its height
            // and width from the bean, and its size and mime type from the bean; the other numeric
            // slots stay zero and the remaining reference is null.
            ContentAttachmentData attachmentData = new ContentAttachmentData(
                    bean.getSize(),
                    0L,
                    0L,
                    Long.valueOf(bean.getHeight()),
                    Long.valueOf(bean.getWidth()),
                    0,
                    messageImageContent.getBody(),
                    null,
                    Uri.parse(messageImageContent.getUrl()),
                    bean.getMimeType(),
                    ContentAttachmentData.Type.IMAGE
            );
            attachments.add(attachmentData);
        }

        // The text list is sent empty rather than left out, so the forward route always gets both
        // keys.
        ARouter.getInstance()
                .build("/room/forward").withParcelableArrayList("key_forward_attachments", attachments)
                .withStringArrayList("key_forward_texts", new ArrayList<>())
                .navigation();
    }

    /**
     * Forwards exactly one bean. For example, type 101 puts the body into texts and leaves
     * attachments empty; type 103 leaves texts empty and adds one FILE attachment; any other code
     * shows a toast and returns without navigating.
     */
    public static void forwardCollection(Context context, CollectionBean bean) {
        ArrayList<String> texts = new ArrayList<>();
        ArrayList<ContentAttachmentData> attachments = new ArrayList<>();
        // 101: text, 103: file, 102: image
        if (bean.getCollectionType() == 101) {
            // Text needs no cast, because only getBody is read from the content.
            texts.add(bean.getContent().getBody());
        } else if (bean.getCollectionType() == 103) {
            MessageFileContent messageFileContent = (MessageFileContent) bean.getContent();
            // A file has no dimensions, so height and width are passed as zero, while the image
            // branch below fills them from the bean.
            ContentAttachmentData attachmentData = new ContentAttachmentData(
                    bean.getSize(),
                    0L,
                    0L,
                    0L,
                    0L,
                    0,
                    messageFileContent.getBody(),
                    null,
                    Uri.parse(messageFileContent.getUrl()),
                    bean.getMimeType(),
                    ContentAttachmentData.Type.FILE
            );
            attachments.add(attachmentData);
        } else if (bean.getCollectionType() == 102) {
            MessageImageContent messageImageContent = (MessageImageContent) bean.getContent();
            ContentAttachmentData attachmentData = new ContentAttachmentData(
                    bean.getSize(),
                    0L,
                    0L,
                    Long.valueOf(bean.getHeight()),
                    Long.valueOf(bean.getWidth()),
                    0,
                    messageImageContent.getBody(),
                    null,
                    Uri.parse(messageImageContent.getUrl()),
                    bean.getMimeType(),
                    ContentAttachmentData.Type.IMAGE
            );
            attachments.add(attachmentData);
        }else {
            // The early return keeps an unsupported type from opening the forward screen with two
            // empty lists.
            ToastUtils2.showToast(context, context.getString(StringRes.can_not_forward));
            return;
        }
        // Exactly one of the two lists holds an entry when this line is reached.
        ARouter.getInstance()
                .build("/room/forward")
                .withStringArrayList("key_forward_texts", texts)
                .withParcelableArrayList("key_forward_attachments", attachments)
                .navigation();
    }

    /**
     * The bean's collection id is passed as key_group_id. The component is built from the caller's
     * own package name plus a fixed class name.
     */
    public static void openChatRoom(Context context, CollectionBean bean) {
        ComponentName componentName = new ComponentName(context.getPackageName(), "ai.ralnerel.eachchat.android.chat.home.ChatActivity");
        Intent intent = new Intent();
        intent.putExtra("key_group_id", bean.getCollectionId());
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing ChatActivity
        // in the task, so repeated opens do not pile up copies above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        context.startActivity(intent);
    }
}
