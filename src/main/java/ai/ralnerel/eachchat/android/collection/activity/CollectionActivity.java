/*
 * Shows the collection home screen: the layout is set and, only on a fresh start, a
 * CollectionAppFragment is placed into the container. Every touch-down also stores its raw screen
 * position in the inherited displayPoint before normal dispatch, so popup menus can open where the
 * user pressed.
 */
package ai.ralnerel.eachchat.android.collection.activity;

import app.backup.prefs.BaseCompatActivity;
import app.collection.CollectionLayouts;
import app.collection.ViewIds;

import ai.ralnerel.eachchat.android.collection.v2.home.CollectionAppFragment;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/collection/home")
public class CollectionActivity extends BaseCompatActivity {

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CollectionLayouts.activity_collection);
        // On recreation the fragment manager restores the fragment itself; replacing it again here
        // would build a second instance.
        if (savedInstanceState == null) {
            initView();
        }
    }

    public final void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CollectionAppFragment mCollectionFragment = new CollectionAppFragment();
        transaction.replace(ViewIds.container, mCollectionFragment);
        transaction.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //记录Touch事件发生点，以便决定菜单显示位置。
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the whole screen rather than this view, which is
                // what a point-anchored popup needs.
                displayPoint.x = (int) ev.getRawX();
                displayPoint.y = (int) ev.getRawY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
