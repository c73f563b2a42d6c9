/*
 * Drives NewsTabFragment inside a bare AppCompatActivity under Robolectric and checks the channel
 * tabs, the first page of the first channel, loading more, the retry view after failed loads,
 * empty results and the bottom ad. Each test calls host() to attach the fragment, then reaches the
 * visible page through the ViewPager's NewsPagerAdapter and its RecyclerView. Network state is
 * switched through the shadow ConnectivityManager. After each action the main looper is idled, so
 * every assertion sees the state after the queued callbacks have run.
 */
package cn.ixravan.mad.bdnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui2.AppContextHolder;

import cn.solroto.api.ActivityTracker;
import cn.solroto.statistics.StatisticsManager;

import cn.ixravan.mad.bdnews.adapter.NewsPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.who.aiabc.create.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsTabFragmentTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        MMKV.initialize(app);
        app.registerActivityLifecycleCallbacks(ActivityTracker.getCallbacks());
        StatisticsManager.INSTANCE.setContext(app);
    }

    /**
     * Builds and resumes an AppCompatActivity, sets a plain container as its content view and adds
     * NewsTabFragment.newInstance(false) with commitNow, so the fragment's view exists when the
     * commit returns.
     */
    private void host() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        // The transaction places the fragment by container id, so the container needs a generated
        // id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), NewsTabFragment.newInstance(false)).commitNow();
        // Runs what the fragment posted to the main looper, so the tests find the first page
        // already loaded, as the first test's ten rows show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whichever page fragment the adapter reports as current, so the helpers below always
     * act on the visible page.
     */
    private MadNewsBdFragment currentPage() {
        ViewPager pager = activity.findViewById(R.id.news_viewpager);
        return ((NewsPagerAdapter) pager.getAdapter()).getCurrentFragment();
    }

    private RecyclerView list() {
        return currentPage().getView().findViewById(R.id.recycler_view);
    }

    /**
     * Lays the list out at 1080 by 100000 pixels so that the row at the given position is
     * attached; on a short list, rows past the visible area are not laid out and
     * findViewByPosition returns null for them.
     */
    private String title(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        View item = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(R.id.news_item_title)).getText().toString();
    }

    /**
     * Offline means no active network at all (null); online means a connected Wi-Fi NetworkInfo.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void showsChannelTabsAndFirstPageOfFirstChannel() {
        host();
        TabLayout tabs = activity.findViewById(R.id.news_tablayout);
        assertEquals(11, tabs.getTabCount());
        assertEquals("热讯", tabs.getTabAt(0).getText().toString());
        // With newInstance(false) in host(), the status_bar view is expected to be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.status_bar).getVisibility());
        // The first page holds ten rows, and the progress bar is hidden once the page has loaded.
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals("资讯 1081-2-1", title(0));
        assertEquals(View.GONE, currentPage().getView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void loadMoreAppendsNextPage() {
        host();
        SmartRefreshLayout refresh = currentPage().getView().findViewById(R.id.swipe_refresh_layout);
        // After the looper idles, the load-more must have finished and appended a second page of
        // ten rows, so position 10 holds the first row of the appended page.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isLoading());
        assertEquals(20, list().getAdapter().getItemCount());
        assertEquals("资讯 1081-3-1", title(10));
    }

    @Test
    public void failedLoadShowsRetryViewAndRetryLoads() {
        // Going offline before host() makes the first load fail, so the page shows the empty
        // layout with its retry control and no rows.
        setOnline(false);
        host();
        View page = currentPage().getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.swipe_refresh_layout);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lock_empty_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, list().getAdapter().getItemCount());

        // Retrying with the network back hides the empty layout and fills the first page.
        setOnline(true);
        page.findViewById(R.id.lock_sv_empty_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.lock_empty_layout).getVisibility());
        assertEquals(10, list().getAdapter().getItemCount());

        // A refresh that fails while rows are shown must end the refresh, keep the ten rows and
        // leave the empty layout hidden.
        setOnline(false);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, page.findViewById(R.id.lock_empty_layout).getVisibility());
        assertEquals(10, list().getAdapter().getItemCount());

        setOnline(true);
        // Each autoRefresh and autoLoadMore below must return true, meaning the action was
        // started; the one-second idles before them give the layout time after the previous
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A failed load-more must also end loading, and the later refresh and load-more must still
        // reach twenty rows, so the failure leaves no stuck state.
        setOnline(false);
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isLoading());
        setOnline(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list().getAdapter().getItemCount());
        assertEquals("资讯 1081-3-1", title(10));
    }

    @Test
    public void emptyResultFinishesRefreshAndLoadMore() {
        host();
        SmartRefreshLayout refresh = currentPage().getView().findViewById(R.id.swipe_refresh_layout);
        // With this property at 0, the refresh and the load-more inside the try block must still
        // finish, and the first page's ten rows must stay.
        System.setProperty("standin.cpu.items", "0");
        try {
            assertTrue(refresh.autoRefresh());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(refresh.isRefreshing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(refresh.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(refresh.isLoading());
        } finally {
            // The property is JVM-wide, so it is cleared in finally, even when an assertion fails,
            // so that later tests are not affected.
            System.clearProperty("standin.cpu.items");
        }
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void bottomAdShowsAndStaysAwayOnceClosed() {
        host();
        ViewGroup adContainer = activity.findViewById(R.id.ad_container);
        // One child in ad_container right after host() means the bottom ad is added while the page
        // first loads.
        assertEquals(1, adContainer.getChildCount());

        // Three seconds of looper time pass before the close view is clicked, so delayed work
        // posted by the ad has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        adContainer.findViewById(R.id.closeView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adContainer.getChildCount());

        // Pausing and resuming the activity must not bring the closed ad back.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adContainer.getChildCount());
    }
}
