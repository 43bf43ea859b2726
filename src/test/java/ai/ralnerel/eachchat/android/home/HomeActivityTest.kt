package ai.ralnerel.eachchat.android.home

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.base.db.UserCache
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import ai.ralnerel.eachchat.android.collection.activity.CollectionActivity
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment
import ai.ralnerel.eachchat.android.login.nextStarted
import ai.ralnerel.eachchat.android.login.signIn
import ai.ralnerel.eachchat.android.me.app.AppSettingActivity
import ai.ralnerel.eachchat.android.login.route
import ai.ralnerel.eachchat.android.login.startRouter
import ai.ralnerel.eachchat.android.login.stopRouter
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.feature.FeatureFacade
import app.router.AppNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.homeserver.HomeServer

/**
 * Home shows the footer tabs in the order the user saved, a page for each (the room list for Messages), follows a
 * tap on a tab, and takes a new order when the tab-order settings return one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(HomeActivity::class.java)
    private val server = HomeServer.start(0)

    /** The screen is closed: left resumed, it would go on observing the process-wide global errors in later tests. */
    @After
    fun tearDown() {
        screen.close()
        stopRouter(app)
        server.stop()
    }

    @Test
    fun footerTabsFollowTheSavedOrder() {
        startRouter(app)
        route("/app/app_setting", AppSettingActivity::class.java)
        FeatureFacade.getInstance().initialize(app, app.packageName)
        signIn(app, server, "alice")
        UserCache.setAppCustom("2,0,1")
        val home = screen.setup().get()
        assertEquals(listOf("Favourites", "Messages", "Contacts"), titles(home))
        assertEquals(3, home.pagerAdapter.count)
        home.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.pagerAdapter.getCurrentFragment() is RoomHomeFragment)

        home.footerMenu.getChildAt(2).performClick()
        assertEquals(2, home.viewPager.currentItem)

        // The tab-order screen: the shown tabs, then "More" with the tabs that are not shown; a drag saves the order.
        AppNavigator.openAppSetting(home)
        val intent = nextStarted(app)
        val settings = Robolectric.buildActivity(AppSettingActivity::class.java, intent).setup().get()
        val rows = settings.menuItems.map { if (it.isTitle) it.title else app.getString(it.footerItem.titleRes) }
        assertEquals(listOf("Shown on the home screen", "Favourites", "Messages", "Contacts", "More"), rows.take(5))
        assertTrue(rows.drop(5).none { it in listOf("Favourites", "Messages", "Contacts", "Me") })
        settings.adapter.onItemMove(1, 2)
        settings.adapter.dragListener.onDragFinished()
        settings.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(listOf("Messages", "Favourites", "Contacts"), titles(home))
        assertEquals(3, home.pagerAdapter.count)
    }

    /** The Me tab's favourites row shows the favourites tab, or the favourites screen when the footer has no such tab. */
    @Test
    fun collectionRowOfMeTabShowsFavourites() {
        startRouter(app)
        route("/collection/home", CollectionActivity::class.java)
        FeatureFacade.getInstance().initialize(app, app.packageName)
        signIn(app, server, "alice")
        UserCache.setAppCustom("8,2")
        screen.setup()
        fun mine() = screen.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine().viewBinding.collectionLl.performClick()
        assertEquals(1, screen.get().viewPager.currentItem)
        UserCache.setAppCustom("8")
        screen.recreate()
        mine().viewBinding.collectionLl.performClick()
        assertEquals(CollectionActivity::class.java.name, nextStarted(app).component!!.className)
    }

    private fun titles(home: HomeActivity) = (0 until home.footerMenu.childCount).map {
        home.footerMenu.getChildAt(it).findViewById<TextView>(R.id.footer_menu_item_text)!!.text.toString()
    }
}
