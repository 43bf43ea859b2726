/*
 * Static launchers that open detail, preview, forward and chat screens for a CollectionBean. The
 * text and image detail activities sit in this module and receive the bean itself under
 * COLLECTION_BEAN. The other screens are named by class string inside the package given by
 * CollectionService.applicationId. They receive the bean's content serialized to JSON with Gson,
 * plus ids under fixed extra keys, and the receiving activity must read those keys by the same
 * names.
 */
package ai.ralnerel.eachchat.android.collection;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;
import ai.ralnerel.eachchat.android.collection.fragment.text.TextDetailActivity;
import ai.ralnerel.eachchat.android.collection.service.CollectionService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Start {
    /**
     * Extra key under which the bean is attached for the detail activities.
     */
    public static final String COLLECTION_BEAN = "collection_bean";

    public static void startTextDetail(Context context, CollectionBean bean) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        intent.putExtra(COLLECTION_BEAN, bean);
        context.startActivity(intent);
    }

    public static void startImageDetail(Context context, CollectionBean bean) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(COLLECTION_BEAN, bean);
        context.startActivity(intent);
    }

    public static void startPreviewFile(Context context, CollectionBean bean) {
        // The target is addressed by package and class name as strings, so renaming that activity
        // breaks this call without a compile error. msg_id carries the collection id and
        // favorite_id carries the favorite id.
        ComponentName componentName = new ComponentName(CollectionService.applicationId, "ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Gson gson = new Gson();
        String json = gson.toJson(bean.getContent());
        intent.putExtra("file_msg_content", json);
        intent.putExtra("msg_id", bean.getCollectionId());
        intent.putExtra("favorite_id", bean.getFavoriteId());
        context.startActivity(intent);
    }

    public static void startVoiceDetail(Context context, CollectionBean bean) {
        ComponentName componentName = new ComponentName(CollectionService.applicationId, "ai.ralnerel.eachchat.android.preview.VoiceDetailActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Gson gson = new Gson();
        String json = gson.toJson(bean.getContent());
        intent.putExtra("msg_content", json);
        intent.putExtra("favorite_id", bean.getFavoriteId());
        intent.putExtra("sender_time", bean.getTimestamp());
        context.startActivity(intent);
    }

    public static void forwardImages(Context context, List<CollectionBean> beans) {
        ComponentName componentName = new ComponentName(CollectionService.applicationId, "ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Gson gson = new Gson();
        // One JSON string per bean, in list order, sent as an ArrayList extra. The type is always
        // COLLECTION_IMAGE, whatever the beans hold.
        ArrayList<String> imageContentList = new ArrayList<>();
        for (CollectionBean collectionBean : beans) {
            imageContentList.add(gson.toJson(collectionBean.getContent()));
        }
        intent.putExtra("key_message_content_list", imageContentList);
        intent.putExtra("key_message_type", Constant.COLLECTION_IMAGE);
        context.startActivity(intent);
    }

    public static void startForward(Context context, CollectionBean bean) {
        ComponentName componentName = new ComponentName(CollectionService.applicationId, "ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        Gson gson = new Gson();
        intent.putExtra("key_message_content", gson.toJson(bean.getContent()));
        // Only image, file and text beans get key_message_type. Any other type, such as
        // COLLECTION_VOICE, starts the screen with no type extra.
        if (bean.getCollectionType() == Constant.COLLECTION_IMAGE) {
            intent.putExtra("key_message_type", Constant.COLLECTION_IMAGE);
        } else if (bean.getCollectionType() == Constant.COLLECTION_FILE) {
            intent.putExtra("key_message_type", Constant.COLLECTION_FILE);
        } else if (bean.getCollectionType() == Constant.COLLECTION_TEXT) {
            intent.putExtra("key_message_type", Constant.COLLECTION_TEXT);
        }
        context.startActivity(intent);
    }

    public static void startGroup(Context context, CollectionBean bean) {
        ComponentName componentName = new ComponentName(CollectionService.applicationId, "ai.ralnerel.eachchat.android.chat.home.ChatActivity");
        Intent intent = new Intent();
        // The collection id is passed as the group id. With FLAG_ACTIVITY_CLEAR_TOP, if
        // ChatActivity is already in the task, the activities above it are finished.
        intent.putExtra("key_group_id", bean.getCollectionId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        context.startActivity(intent);
    }
}
