package app.preview;

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.previewlibrary.GPreviewBuilder;

import java.lang.reflect.Field;
import java.util.List;

public class PreviewLauncher {
    public static void launchPreviewAt(Activity activity, List<ImageVideoPreviewBean> imageMsgContents, int currentIndex) {
        if (imageMsgContents == null || imageMsgContents.size() < 1) {
            return;
        }
        try {
            Class<?> toActivity = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity");
            Class<?> toFragment = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageFragment");
            GPreviewBuilder.from(activity)
                    .to(toActivity)
                    .setData(imageMsgContents)
                    .setUserFragment(toFragment)
                    .setDrag(true)
                    .setCurrentIndex(currentIndex)
                    .setSingleFling(false)
                    .setFullscreen(false)
                    .setSingleShowType(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .setDuration(200)
                    .start();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void launchPreview(Activity activity, List<ImageVideoPreviewBean> imageMsgContents) {
        launchPreviewForGroupOrTeam(activity, imageMsgContents, null, 0);
    }

    public static void launchGroupPreview(Activity activity, List<ImageVideoPreviewBean> imageMsgContents, String groupId) {
        launchPreviewForGroupOrTeam(activity, imageMsgContents, groupId, 0);
    }

    public static void launchPreviewForGroupOrTeam(Activity activity, List<ImageVideoPreviewBean> imageMsgContents, String groupId, int teamId) {
        if (imageMsgContents == null || imageMsgContents.size() < 1) {
            return;
        }
        try {
            Class<?> toActivity = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity");
            Class<?> toFragment = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageFragment");
            GPreviewBuilder builder = GPreviewBuilder.from(activity)
                    .to(toActivity)
                    .setData(imageMsgContents)
                    .setUserFragment(toFragment)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setSingleFling(false)
                    .setFullscreen(false)
                    .setSingleShowType(false)
                    .setDuration(200)
                    .setType(GPreviewBuilder.IndicatorType.Number);
            // 通过反射取出构建中的Intent，附加预览类型及群组/团队信息
            Field intentFiled = builder.getClass().getDeclaredField("intent");
            intentFiled.setAccessible(true);
            Object intentObj = intentFiled.get(builder);
            if (intentObj instanceof Intent) {
                Intent intent = (Intent) intentObj;
                int previewType = 1;
                if (!TextUtils.isEmpty(groupId)) {
                    previewType = 2;
                    intent.putExtra("group_id", groupId);
                } else if (teamId > 0) {
                    previewType = 3;
                    intent.putExtra("team_id", teamId);
                }
                intent.putExtra("preview_type", previewType);
            }
            builder.start();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
