/*
 * Binds each favourited image row: a sender line, a cropped thumbnail and a selection mark. When
 * the bean has no cached name, the sender is looked up on a new thread and passed to
 * ImageSenderObserver on the main thread, while the rest of the row binds at once. The owning
 * fragment pushes in the select mode and the chosen ids, sharing its own id list, so each rebind
 * reads the current choices.
 */
package ai.ralnerel.eachchat.android.collection.fragment.image;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.glide.MxcUrlResolver;
import app.player.Duration;
import com.bumptech.glide.Glide;
import app.collection.DrawableRes;
import app.collection.ViewIds;
import app.collection.CollectionLayouts;
import app.collection.image.ImageSenderObserver;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.matrix.android.sdk.api.session.content.ContentUrlResolver;
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent;

import org.matrix.android.sdk.api.session.user.model.User;

/**
 * 收藏图片界面
 */
public class CollectionImageAdapter extends BaseMultiItemQuickAdapter<CollectionBean, BaseViewHolder> {

    /**
     * When true, each bound row with content shows the selection mark, so favoriteIds must be set
     * before this is turned on because binding calls contains on it.
     */
    public boolean selectMode;
    public List<String> favoriteIds;

    public CollectionImageAdapter(List<CollectionBean> dataList) {
        super(dataList);
        addItemType(Constant.COLLECTION_IMAGE, CollectionLayouts.collection_image_item);
    }

    @Override
    public void convert(BaseViewHolder holder, final CollectionBean bean) {
        if (bean.getDisplayName() != null) {
            // The name and time are joined by three spaces, and this branch is taken once a name
            // has been stored on the bean.
            holder.setText(ViewIds.collection_sender_tv, bean.getDisplayName() + "   " + Duration.formatTimestamp(bean.getTimestamp()));
        } else {
            Observable.create(new ObservableOnSubscribe<User>() {
                @Override
                public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                    // Runs off the main thread; a user the session cannot find is replaced by an
                    // empty placeholder so the stream still emits.
                    User matrixUser = SessionManager.getOrCreate(mContext).getCurrentSession().getUser(bean.getFromMatrixId());
                    if (matrixUser == null) {
                        matrixUser = new User("", null, null);
                    }
                    // Storing the name on the bean lets later binds of this bean skip the lookup,
                    // but only when the name is not null.
                    bean.setDisplayName(matrixUser.getDisplayName());
                    emitter.onNext(matrixUser);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageSenderObserver(this, bean, holder));
        }
        ImageView imageView = holder.getView(ViewIds.collection_iv);
        MessageImageContent imageContent = (MessageImageContent) bean.getContent();
        // Rows without content show the default icon, hide the mark and return before the click
        // listeners below are added.
        if (imageContent == null) {
            Glide.with(imageView.getContext()).load(DrawableRes.default_image_icon).into(imageView);
            holder.setGone(ViewIds.select_iv, false);
            return;
        }

        // Asks for a 200 by 200 dp cropped server thumbnail; at a density of 3.0, dp2px(200) gives
        // 600 px a side.
        Glide.with(imageView.getContext())
                .load(MxcUrlResolver.resolveMxcThumbnail(imageContent.getUrl(),
                        SizeUtils.dp2px(200.0F),
                        SizeUtils.dp2px(200.0F),
                        ContentUrlResolver.ThumbnailMethod.CROP))
                .placeholder(DrawableRes.default_image_icon)
                .error(DrawableRes.default_image_icon)
                .into(imageView);

        holder.addOnClickListener(ViewIds.image_layout)
                .addOnLongClickListener(ViewIds.collection_iv)
                .addOnLongClickListener(ViewIds.image_layout)
                .setGone(ViewIds.select_iv, selectMode && favoriteIds.contains(bean.getCollectionId()));

        // This branch sets the mark's final visibility: shown in select mode, filled for ids in
        // favoriteIds and empty otherwise, and hidden outside select mode.
        if (selectMode) {
            holder.setGone(ViewIds.select_iv, true)
                    .setImageResource(ViewIds.select_iv, favoriteIds.contains(bean.getCollectionId()) ?
                            DrawableRes.circle_choose_icon :
                            DrawableRes.circle_not_choose_icon);
        } else {
            holder.setGone(ViewIds.select_iv, false);
        }
    }

    public void setFavoriteIds(List<String> ids) {
        this.favoriteIds = ids;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
