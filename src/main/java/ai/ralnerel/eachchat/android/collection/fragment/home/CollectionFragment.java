/*
 * Hosts the collection screen: a title bar, five tab labels, four dividers and a search bar above
 * a child container that shows one tab fragment at a time. switchTab highlights the chosen label,
 * sets the dividers, reuses or creates that tab's fragment by tag, and swaps it in through
 * replaceFragment. Search mode hides the title bar, shows the search bar and a search fragment
 * whose helper filters by the type of currentTab. Leaving search, by cancel or by back, undoes
 * this and returns to currentTab. The view fields are filled by ButterKnife in onCreateView, so
 * every init method must run after it.
 */
package ai.ralnerel.eachchat.android.collection.fragment.home;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.event.TextShowBean;
import app.util.DensityUtils;
import app.collection.R;
import app.collection.list.ui.SearchHelper;
import app.collection.list.ui.TabClickListener;
import app.collection.list.ui.BackClickListener;
import app.util.StatusBarUtils;
import org.greenrobot.eventbus.EventBus;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileFragment;
import ai.ralnerel.eachchat.android.collection.fragment.group.CollectionGroupFragment;
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageFragment;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchFragment;
import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextFragment;
import ai.ralnerel.eachchat.android.collection.fragment.topic.CollectionTopicFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

@Deprecated
public class CollectionFragment extends BaseFragment {
    /**
     * This and the view fields below are assigned by the generated binding during onCreateView and
     * set back to null on unbind.
     */
    public TitleBar titleBar;
    public TextView messageTabTV;
    public TextView picTabTV;
    public TextView fileTabTV;
    public TextView groupTabTV;
    public TextView topicTabTV;
    public View divOne;
    public View divTwo;
    public View divThree;
    public View divFour;

    public View searchView;
    public EditText searchEdit;

    public View backView;

    /**
     * Child manager that holds the tab fragments. It is assigned in initTabs only when an activity
     * is attached.
     */
    public FragmentManager mFragmentManager;
    /**
     * Label of the content tab to return to after search, and the source of the search type. It is
     * set to the message label in initTabs.
     */
    public String currentTab;
    /**
     * Tag of the fragment currently in the container. replaceFragment uses it to find the fragment
     * to detach.
     */
    public String shownTab;

    /**
     * True while the search bar is shown. In that state switchTab still updates the labels but
     * leaves the container alone.
     */
    public boolean searchMode;

    /**
     * Created only when a new search fragment is built, and tied to the search box and to that
     * fragment.
     */
    public SearchHelper searchHelper;

    /**
     * Read from the "SHOW_BACK" argument. It stays false when no arguments are given.
     */
    public boolean showBack;

    /**
     * One listener instance is shared by all five tab labels.
     */
    public View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_collection_fragment, container, false);
        // The generated CollectionFragment_ViewBinding fills the view fields here, before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        initTabs();
    }

    public final void initTitleBar() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBack = arguments.getBoolean("SHOW_BACK");
        }
        titleBar.setCenterTitleRes(R.string.footer_menu_collection);
        if (showBack) {
            // In back mode, the left action finishes the host activity instead of showing the home
            // icon.
            titleBar.setLeftClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        } else {
            titleBar.setLeftTitle(null).setLeftVisible(true).setLeftIcon(R.mipmap.ic_home_top_me).setLeftClickListener(view -> {

            });
        }
        titleBar.addAction(new BackClickListener(this, R.mipmap.ic_search));

        // The search bar gets the status bar height plus 10dp on top and 10dp at the bottom. For
        // example, with a 72 px status bar and 10dp at 30 px, the top padding is 102 px and the
        // bottom is 30 px.
        int padding = DensityUtils.dpToPx(getContext(), 10.0F);
        searchView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()) + padding, 0, padding);
        // Cancel leaves search mode through the same toggle the title-bar action uses.
        backView.setOnClickListener(v -> toggleSearch());
    }

    public final void initTabs() {
        messageTabTV.setOnClickListener(tabClickListener);
        picTabTV.setOnClickListener(tabClickListener);
        fileTabTV.setOnClickListener(tabClickListener);
        groupTabTV.setOnClickListener(tabClickListener);
        topicTabTV.setOnClickListener(tabClickListener);

        // Without an activity the listeners are still set, but no manager is stored and no tab is
        // shown.
        if (getActivity() == null) return;
        mFragmentManager = getChildFragmentManager();
        // The message tab is shown first. currentTab is set afterwards; switchTab only reads it on
        // the "search" path.
        switchTab(getString(R.string.message));
        currentTab = getString(R.string.message);
    }

    /**
     * Detaches the old fragment, which keeps it in the manager with its state. It then attaches
     * the new fragment if it was already added, or adds it under the tag so a later
     * findFragmentByTag finds it. All of this goes in one commit. Passing the same fragment twice
     * does nothing. A null new fragment only detaches the old one.
     */
    public final void replaceFragment(int id, Fragment orgF, Fragment newF, String tag) {
        if (orgF == newF) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (orgF != null) {
            if (orgF.isAdded()) {
                transaction.detach(orgF);
            }
        }
        if (newF == null) {
        } else if (newF.isAdded()) {
            transaction.attach(newF);
        } else {
            transaction.add(id, newF, tag);
        }
        transaction.commit();
    }

    /**
     * tab is a label compared against string resources, or the literal "search". If a tag matches
     * no branch and has no existing fragment, the fragment stays null and the shown fragment is
     * only detached.
     */
    public final void switchTab(String tab) {
        if (getActivity() == null) return;
        Fragment fragment;
        // Reusing the fragment found under this tag keeps its state across tab switches.
        fragment = mFragmentManager.findFragmentByTag(tab);
        if (TextUtils.equals(tab, getString(R.string.message))) {
            if (fragment == null) {
                fragment = new CollectionTextFragment();
            }
            messageTabTV.setBackgroundResource(R.drawable.tab_item_bg);
            picTabTV.setBackgroundResource(0);
            fileTabTV.setBackgroundResource(0);
            groupTabTV.setBackgroundResource(0);
            topicTabTV.setBackgroundResource(0);
            // Each divider sits between two labels and is hidden where it meets the highlighted
            // one. Message hides divOne. Picture hides divOne and divTwo. File hides divTwo and
            // divThree. Groups hides divThree and divFour. Topic hides divFour.
            divOne.setVisibility(View.GONE);
            divTwo.setVisibility(View.VISIBLE);
            divThree.setVisibility(View.VISIBLE);
            divFour.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new TextShowBean(false));
        } else if (TextUtils.equals(tab, getString(R.string.picture))) {
            if (fragment == null) {
                fragment = new CollectionImageFragment();
            }
            messageTabTV.setBackgroundResource(0);
            picTabTV.setBackgroundResource(R.drawable.tab_item_bg);
            fileTabTV.setBackgroundResource(0);
            groupTabTV.setBackgroundResource(0);
            topicTabTV.setBackgroundResource(0);
            divOne.setVisibility(View.GONE);
            divTwo.setVisibility(View.GONE);
            divThree.setVisibility(View.VISIBLE);
            divFour.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tab, getString(R.string.file))) {
            if (fragment == null) {
                fragment = new CollectionFileFragment();
            }
            messageTabTV.setBackgroundResource(0);
            picTabTV.setBackgroundResource(0);
            groupTabTV.setBackgroundResource(0);
            topicTabTV.setBackgroundResource(0);
            fileTabTV.setBackgroundResource(R.drawable.tab_item_bg);
            divOne.setVisibility(View.VISIBLE);
            divTwo.setVisibility(View.GONE);
            divThree.setVisibility(View.GONE);
            divFour.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new TextShowBean(false));
        } else if (TextUtils.equals(tab, getString(R.string.groups))) {
            if (fragment == null) {
                fragment = new CollectionGroupFragment();
            }
            messageTabTV.setBackgroundResource(0);
            picTabTV.setBackgroundResource(0);
            groupTabTV.setBackgroundResource(R.drawable.tab_item_bg);
            fileTabTV.setBackgroundResource(0);
            topicTabTV.setBackgroundResource(0);
            divOne.setVisibility(View.VISIBLE);
            divTwo.setVisibility(View.VISIBLE);
            divThree.setVisibility(View.GONE);
            divFour.setVisibility(View.GONE);
            EventBus.getDefault().post(new TextShowBean(false));
        } else if (TextUtils.equals(tab, getString(R.string.subject))) {
            if (fragment == null) {
                fragment = new CollectionTopicFragment();
            }
            messageTabTV.setBackgroundResource(0);
            picTabTV.setBackgroundResource(0);
            groupTabTV.setBackgroundResource(0);
            fileTabTV.setBackgroundResource(0);
            topicTabTV.setBackgroundResource(R.drawable.tab_item_bg);
            divOne.setVisibility(View.VISIBLE);
            divTwo.setVisibility(View.VISIBLE);
            divThree.setVisibility(View.VISIBLE);
            divFour.setVisibility(View.GONE);
            EventBus.getDefault().post(new TextShowBean(false));
        } else if (TextUtils.equals("search", tab)) {
            if (fragment == null) {
                fragment = new SearchFragment();
                searchHelper = new SearchHelper(getContext(), searchEdit, (SearchFragment) fragment);
            }
            searchHelper.requestSearchFocus();
            // The search filter follows currentTab, not the "search" tag itself.
            updateSearchType();
            EventBus.getDefault().post(new TextShowBean(false));
        }

        // While searching, the container keeps the search fragment.
        if (searchMode) {
            return;
        }

        // Looks up the old fragment under shownTab. shownTab is then updated so the next switch
        // detaches this one.
        replaceFragment(R.id.collection_layout, mFragmentManager.findFragmentByTag(shownTab), fragment, tab);
        shownTab = tab;
    }

    /**
     * Maps the currentTab label to its collection type constant. A label with no match, or null,
     * gives 0.
     */
    public final void updateSearchType() {
        if (searchHelper == null) return;
        int type = 0;
        if (TextUtils.equals(currentTab, getString(R.string.message))) {
            type = Constant.COLLECTION_TEXT;
        } else if (TextUtils.equals(currentTab, getString(R.string.picture))) {
            type = Constant.COLLECTION_IMAGE;
        } else if (TextUtils.equals(currentTab, getString(R.string.file))) {
            type = Constant.COLLECTION_FILE;
        } else if (TextUtils.equals(currentTab, getString(R.string.groups))) {
            type = Constant.COLLECTION_GROUP;
        } else if (TextUtils.equals(currentTab, getString(R.string.subject))) {
            type = Constant.COLLECTION_TOPIC;
        }
        searchHelper.setCollectionType(type);
    }

    public final void toggleSearch() {
        if (searchView.getVisibility() == View.GONE) {
            titleBar.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            // switchTab runs before searchMode is set, so the search fragment is actually swapped
            // into the container.
            switchTab("search");
            searchEdit.requestFocus();
            searchMode = true;
        } else {
            titleBar.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            // searchMode is cleared before switchTab below, so that call swaps currentTab's
            // fragment back in.
            searchMode = false;
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View peekDecorView = getActivity().getWindow().peekDecorView();
                // The keyboard is hidden only if the window's decor view already exists, since its
                // token is needed.
                if (peekDecorView != null) {
                    imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
                }
            }
            switchTab(currentTab);
        }
    }

    /**
     * Returning true consumes the back press by leaving search. Returning false lets normal back
     * handling go ahead.
     */
    @Override
    public boolean isBackIntercepted() {
        if (searchMode) {
            toggleSearch();
            return true;
        }
        return false;
    }


}
