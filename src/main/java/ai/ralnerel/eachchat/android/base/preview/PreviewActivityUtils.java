/*
 * Opens a full-screen image preview screen through GPreviewBuilder, either to browse a list of
 * images at a chosen position or to show an avatar that can be replaced. The preview activity and
 * fragment classes are looked up by name at runtime, so if either is missing the stack trace is
 * printed and nothing opens. The avatar entry points all funnel into startReplaceAvatar, which
 * reaches into the builder's private intent to add a preview type and a group or team id before
 * starting.
 */
package ai.ralnerel.eachchat.android.base.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;

import com.previewlibrary.GPreviewBuilder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class PreviewActivityUtils {

    /**
     * Intent extra keys read by the preview screen; TYPE carries one of the TYPE_ values below,
     * GROUP_ID a String and TEAM_ID an int.
     */
    public static final String TYPE = "preview_type";
    public static final String GROUP_ID = "group_id";
    public static final String TEAM_ID = "team_id";

    /**
     * TYPE_PREVIEW is not set anywhere in these methods; the avatar path sets one of the other
     * three values.
     */
    public static final int TYPE_PREVIEW = 0;
    public static final int TYPE_USER_AVATAR = 1;
    public static final int TYPE_GROUP_AVATAR = 2;
    public static final int TYPE_TEAM_AVATAR = 3;

    /**
     * Does nothing for a null or empty list; currentIndex is passed through unchecked, and the
     * preview shows a numeric page indicator with dragging disabled.
     */
    public static void startImagePreview(Activity activity, List<ImageVideoPreviewBean> imageVideoPreviewBeanList, int currentIndex) {

        if(null == imageVideoPreviewBeanList || imageVideoPreviewBeanList.size() < 1) {
            return;
        }

        Class<?> previewActivityClass = null;
        Class<?> previewFragmentClass = null;
        try {
            previewActivityClass = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity");
            previewFragmentClass = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageFragment");
            GPreviewBuilder.from(activity)
                    .to(previewActivityClass)
                    .setData(imageVideoPreviewBeanList)
                    .setUserFragment(previewFragmentClass)
                    .setFullscreen(true)
                    .setCurrentIndex(currentIndex)
                    .setSingleShowType(false)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startUserReplaceAvatar(Activity activity, List<ImageVideoPreviewBean> imageVideoPreviewBeanList) {
        startReplaceAvatar(activity, imageVideoPreviewBeanList, null, 0);
    }

    public static void startGroupReplaceAvatar(Activity activity, List<ImageVideoPreviewBean> imageVideoPreviewBeanList, String groupId) {
        startReplaceAvatar(activity, imageVideoPreviewBeanList, groupId, 0);
    }

    /**
     * Team ids below 1 are rejected here, because startReplaceAvatar only treats teamId > 0 as a
     * team and would otherwise fall back to a user avatar.
     */
    public static void startTeamReplaceAvatar(Activity activity, List<ImageVideoPreviewBean> imageVideoPreviewBeanList, int teamId) {
        if(teamId < 1) {
            return;
        }
        startReplaceAvatar(activity, imageVideoPreviewBeanList, null, teamId);
    }

    /**
     * Wraps a single url and its on-screen bounds in a one-element list so a team avatar can be
     * previewed without building the bean list first.
     */
    public static void startTeamReplaceAvatar(Activity activity, String url, Rect bounds, int teamId) {
        if(teamId < 1) {
            return;
        }
        ImageVideoPreviewBean imageVideoPreviewBean = new ImageVideoPreviewBean();
        imageVideoPreviewBean.setUrl(url);
        imageVideoPreviewBean.setBounds(bounds);
        startReplaceAvatar(activity, Collections.singletonList(imageVideoPreviewBean), null, teamId);
    }

    /**
     * Shared by every avatar entry point: always opens at index 0, and the extras are added only
     * after the builder is configured, since the intent must exist before it can be read by
     * reflection.
     */
    private static void startReplaceAvatar(Activity activity, List<ImageVideoPreviewBean> imageVideoPreviewBeanList, String groupId, int teamId) {
        if(imageVideoPreviewBeanList == null || imageVideoPreviewBeanList.size() < 1) {
            return;
        }

        Class<?> previewActivityClass = null;
        Class<?> previewFragmentClass = null;

        try {
            previewActivityClass = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity");
            previewFragmentClass = Class.forName("ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageFragment");
            final GPreviewBuilder previewBuilder = GPreviewBuilder.from(activity)
                    .to(previewActivityClass)
                    .setData(imageVideoPreviewBeanList)
                    .setUserFragment(previewFragmentClass)
                    .setFullscreen(true)
                    .setCurrentIndex(0)
                    .setSingleShowType(false)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Number);

            // The builder keeps its intent private; reach it to add the avatar extras
            Field declaredField = previewBuilder.getClass().getDeclaredField("intent");
            declaredField.setAccessible(true);
            Object object = declaredField.get(previewBuilder);
            // If the field holds something other than an Intent, the preview still starts, just
            // without any avatar extras.
            if(object instanceof Intent) {
                Intent intent = (Intent) object;
                int type = TYPE_USER_AVATAR;
                // A non-empty groupId wins over teamId: groupId "g1" with teamId 5 gives
                // TYPE_GROUP_AVATAR and only the GROUP_ID extra; null groupId with teamId 0 stays
                // TYPE_USER_AVATAR with no id extra.
                if(!TextUtils.isEmpty(groupId)) {
                    type = TYPE_GROUP_AVATAR;
                    intent.putExtra(GROUP_ID, groupId);
                }else if(teamId > 0){
                    type = TYPE_TEAM_AVATAR;
                    intent.putExtra(TEAM_ID, teamId);
                }
                intent.putExtra(TYPE, type);
            }
            previewBuilder.start();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
