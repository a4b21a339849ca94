/*
 * Drives the app's screens under Robolectric: consent on the welcome screen, list and map storage
 * in SpUtil, the double-press exit, the main tabs and the mine page, the web policy page and the
 * permission page. Each test builds an activity, reaches its view binding through bindingOf,
 * clicks views and reads the intents that the shadow activity recorded. Before each test the
 * server base is pointed at a closed loopback port, so pages and requests stay on this machine,
 * and URLs built from that base are checked by prefix. Values stored in SpUtil, such as the agree
 * flag, shape what a later screen does within the same test.
 */
package com.selledex.hypereraser

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.databinding2.BaseBinding
import app.databinding2.MainViewPagerBinding
import app.databinding2.PermissionTitleBinding
import app.databinding2.RelativeLayoutTripleBinding
import app.databinding2.TitleWebBinding
import com.module.imageeffect.ImageEffectModule
import com.nordera.common.utils.SpUtil
import com.selledex.hypereraser.network.entity.ErasePenEntity
import com.selledex.hypereraser.ui.activity.MainActivity
import com.selledex.hypereraser.ui.activity.PermissionManagerActivity
import com.selledex.hypereraser.ui.activity.WebViewActivity
import com.selledex.hypereraser.ui.activity.WelcomeActivity
import com.selledex.hypereraser.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {

    @Before
    fun pointServicesHere() {
        // Port 9 is the discard port, where nothing normally listens, so any request fails fast;
        // the property is set before any activity reads it.
        System.setProperty("hypereraser.server", "http://127.0.0.1:9")
    }

    /**
     * Runs the main-looper tasks that fall due within ms of simulated time, for clicks whose
     * effect is posted with a delay.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun startAndAgree() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val binding = bindingOf<BaseBinding>(welcome)
        assertEquals(View.VISIBLE, binding.relativeLayout.visibility)
        // The agreement text is a Spanned, so its links can be read back as ClickableSpans.
        val text = binding.textSecond.text as Spanned
        assertTrue(text.toString().contains("HyperEraser"))

        // Each marker is a link that opens the policy page with its title and URL.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The link spans cover exactly the two bracketed titles, in this order.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Clicking the second span opens the privacy page.
        links[1].onClick(binding.textSecond)
        val web = shadowOf(welcome).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
        // The page URL is the configured server base, then the privacy path, with the app name as
        // soft_name.
        assertTrue(web.getStringExtra("webUrl")!!.startsWith("http://127.0.0.1:9/wap_pay/privacy/app/zh/privacy.html?soft_name=HyperEraser"))

        // textFirst is the agree button; its effect is posted, so 700 ms of looper time run before
        // the checks.
        binding.textFirst.performClick()
        idle(700)
        // After agreeing, the flag is stored, the consent panel is hidden, MainActivity is started
        // and the welcome screen is finishing.
        assertTrue(SpUtil.getBoolean("agree"))
        assertEquals(View.GONE, binding.relativeLayout.visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        // The device id stored at the start is the one the effect SDK was initialised with.
        assertEquals(SpUtil.getString("androidId"), ImageEffectModule.mStrDeviceId)

        // Once agreed, a new start goes straight to the main screen.
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With "agree" already true, the new welcome screen starts MainActivity during setup
        // without any click.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedListsAndMapsComeBackAsTheirOwnObjects() {
        // SpUtil needs a context before any put or get.
        SpUtil.init(RuntimeEnvironment.getApplication())
        SpUtil.putList("uploads", listOf(ErasePenEntity("https://a/1.png")))
        // Reading url on the element checks that it came back as an ErasePenEntity rather than as
        // a generic map.
        val back: List<ErasePenEntity> = SpUtil.getList("uploads")
        assertEquals("https://a/1.png", back[0].url)
        SpUtil.putMap("byName", mapOf("first" to ErasePenEntity("https://a/2.png")))
        // Maps keep both key and value types, given here explicitly.
        assertEquals("https://a/2.png", SpUtil.getMap<String, ErasePenEntity>("byName")["first"]!!.url)
    }

    @Test
    fun exitNeedsTwoPressesWithinTwoSeconds() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // textThird is the deny button of the consent panel.
        val deny = bindingOf<BaseBinding>(welcome).textThird
        // The first press only shows a toast; a second press within the window finishes the
        // screen.
        deny.performClick()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(welcome.isFinishing)
        // The exit that follows the finish is delayed, and this test never lets it run.
        deny.performClick()
        assertTrue(welcome.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Moving the last press 2100 ms into the past puts it outside the two-second window, so
        // the next press counts as a first press again.
        main.lastBackPressTime = System.currentTimeMillis() - 2100
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // This press comes within two seconds of the previous one, so the screen finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainTabsAndMinePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = bindingOf<MainViewPagerBinding>(main)
        // bottomLayout marks the first tab and starts selected.
        assertTrue(binding.bottomLayout.isSelected)
        // Clicking rootLayout switches the pager to page 1 and moves the selection to it; idle(0)
        // runs the tasks already due.
        binding.rootLayout.performClick()
        idle(0)
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(binding.rootLayout.isSelected)
        assertFalse(binding.bottomLayout.isSelected)

        // mFragmentList holds the pager's fragments, and index 1 is the mine page.
        val mine = main.mFragmentList[1] as MineFragment
        val rows = mine.binding as RelativeLayoutTripleBinding
        rows.userLayout.performClick()
        val user = shadowOf(main).nextStartedActivity
        assertEquals("用户协议", user.getStringExtra("title"))
        // The agreement URL is matched by path only, because its base and query come from the
        // configured server.
        assertTrue(user.getStringExtra("webUrl")!!.contains("/user-agreement.html?"))
        rows.policyLayout.performClick()
        assertEquals("隐私政策", shadowOf(main).nextStartedActivity.getStringExtra("title"))
        rows.permissionLayout.performClick()
        // The permission row opens PermissionManagerActivity directly, not a web page.
        assertEquals(PermissionManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun policyPageWalksItsHistoryBeforeClosing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("webUrl", "http://127.0.0.1:9/privacy.html").putExtra("title", "隐私政策")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val binding = bindingOf<TitleWebBinding>(page)
        assertEquals("隐私政策", binding.titleBar.getTitleTextView().text)
        // The shadow WebView records loads and lets the test build a history without a network.
        val web = shadowOf(binding.webView)
        assertEquals("http://127.0.0.1:9/privacy.html", web.lastLoadedUrl)

        // Two history entries make going back possible, so the back key steps back one entry
        // instead of closing the page.
        web.pushEntryToHistory("http://127.0.0.1:9/privacy.html")
        web.pushEntryToHistory("http://127.0.0.1:9/next.html")
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(page.isFinishing)
        // After the key has stepped back to the first entry, the title bar's back button finishes
        // the page.
        binding.titleBar.getBackButton().performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun permissionPageShowsTheStateAndForwardsToSettings() {
        val controller = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup()
        val binding = bindingOf<PermissionTitleBinding>(controller.get())
        // Before the permission is granted, the row offers to open settings.
        assertEquals("去设置", binding.thirdText.text)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The permission state is read again on resume, so pausing and resuming after the grant
        // updates the label.
        controller.pause().resume()
        assertEquals("已授权", binding.thirdText.text)

        binding.managerLayout.performClick()
        val settings = shadowOf(controller.get()).nextStartedActivity
        // The settings intent opens this app's details page through a package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.selledex.hypereraser", settings.dataString)
        // The click started one activity only, so no second intent is queued.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    /**
     * Calls getBinding as declared on the activity's direct superclass. The cast is unchecked, so
     * a wrong T shows up at the caller, where T is known.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bindingOf(activity: Any): T =
        activity.javaClass.superclass.getMethod("getBinding").invoke(activity) as T
}
