/*
 * Lets the user pick where to forward a topic or a conversation file, with one pager tab per
 * destination kind. Topic forwarding parses the topic JSON and copies its text (and for rich
 * topics its title, images, files and mentions) into the message bean that the chat page gets. A
 * file is handed to the conversation page only. The title bar search opens conversation search
 * when the first tab is selected, and otherwise posts a ForwardTopicEvent.
 */
package ai.ralnerel.eachchat.android.team.android.select;

import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.BaseTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import ai.ralnerel.eachchat.android.base.event.ForwardTopicEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.search.conversation.SearchConversationActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import org.greenrobot.eventbus.EventBus;

public class SelectActivity extends BaseActivity {
    @BindView(2131428031)
    TitleBar titleBar;

    @BindView(2131427983)
    TabLayout tabLayout;

    @BindView(2131428140)
    ViewPager viewPager;

    /**
     * Built in initView with either the topic or the file constructor, chosen by whether a file
     * extra is present.
     */
    private SelectFragmentAdapter adapter;
    /**
     * Starts at 0 to match the first tab. The listener is added after setupWithViewPager, so the
     * first selection is not reported to it.
     */
    private int tabPos;

    /**
     * The same key name is used for the topic content JSON string and, in SelectFragmentAdapter,
     * for the serialized message bean.
     */
    public static final String KEY_TOPIC_CONTENT = "key_topic_content";
    public static final String KEY_TOPIC_FORWARD_BEAN = "key_topic_forward_bean";
    public static final String KEY_CONVERSATION_FILE = "key_conversation_file";

    private Unbinder unbinder;

    /**
     * Topic forwarding: the JSON text and the message bean are both needed, because initView fills
     * the bean from the parsed text.
     */
    public static void start(Context context, String topicContent, TopicMsgContent messageBean) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(KEY_TOPIC_CONTENT, topicContent);
        intent.putExtra(KEY_TOPIC_FORWARD_BEAN, messageBean);
        context.startActivity(intent);
    }

    /**
     * File forwarding: with this extra present, initView skips topic parsing.
     */
    public static void start(Context context, ConversationFileBean fileBean) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(KEY_CONVERSATION_FILE, fileBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The close icon goes through onBackPressed, and the search icon's action depends on the
     * selected tab.
     */
    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.choose_a_chat);
        titleBar.setLeftIcon(R.mipmap.title_bar_close)
                .setDividerColor(getResources().getColor(R.color.home_footer_bg))
                .setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                });
        titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
            @Override
            public void onAction(View view) {
                search();
            }
        });
    }

    private void initView() {
        // Without an intent there are no extras to choose a mode from, so the screen closes.
        if (null == getIntent()) {
            finish();
            return;
        }

        String topicContent = getIntent().getStringExtra(KEY_TOPIC_CONTENT);
        TopicMsgContent messageBean = (TopicMsgContent) getIntent().getSerializableExtra(KEY_TOPIC_FORWARD_BEAN);

        // A non-null file extra chooses file mode, even if topic extras are also present.
        ConversationFileBean fileBean = (ConversationFileBean) getIntent().getSerializableExtra(KEY_CONVERSATION_FILE);
        if (fileBean == null) {
            try {
                Gson gson = new Gson();
                // The generic parse only reads the fields that decide support and type; the full
                // typed parse follows.
                BaseTopic baseTopic = gson.fromJson(topicContent, BaseTopic.class);
                // Unsupported topics end the screen before any pages are built.
                if (!baseTopic.isSupport()) {
                    ToastUtil.showError(this, R.string.not_support_topic);
                    finish();
                    return;
                }
                // 1: plain text topic, 3: rich text topic
                if (baseTopic.getType() == 1) {
                    // Only the text is copied for this type.
                    TextTypeTopic textTopic = gson.fromJson(topicContent, TextTypeTopic.class);
                    messageBean.setText(textTopic.getText());
                } else if (baseTopic.getType() == 3) {
                    // For this type the text, title, images, files and mentions are all copied
                    // into the bean the chat page receives.
                    RichTypeTopic richText = gson.fromJson(topicContent, RichTypeTopic.class);
                    messageBean.setText(richText.getText());
                    messageBean.setTitle(richText.getTitle());
                    messageBean.setImages(richText.getImages());
                    messageBean.setFiles(richText.getFiles());
                    messageBean.setMentions(richText.getMentions());
                }
            } catch (Exception e) {
                // Any exception while parsing or copying is only printed. The pager is still built
                // with the topic and a bean that may be only partly filled.
                e.printStackTrace();
            }
            // Pages are the conversation picker and, when it can be created, the chat forward
            // page.
            adapter = new SelectFragmentAdapter(this, getSupportFragmentManager(), topicContent, messageBean);
        } else {
            adapter = new SelectFragmentAdapter(this, getSupportFragmentManager(), fileBean);
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only selection changes are tracked, so search knows which tab is current.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPos = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void search() {
        // Tab 0 is the conversation tab. Conversation search is opened for a result with request
        // code 1.
        if (tabPos == 0) {
            startActivityForResult(new Intent(SelectActivity.this, SearchConversationActivity.class), 1);
        } else {
            // On other tabs the search is signalled through the event bus.
            EventBus.getDefault().post(new ForwardTopicEvent());
        }
    }

    @Override
    protected void init() {

    }
}
