/*
 * Tests the home tools tab: the horoscope card loading and switching sign, each card's target
 * screen, the membership check, the web collection and member video lists, and the video details
 * screen. toolsTab() opens the third bubble tab and finds its fragment through StoreTest.find. For
 * a video episode, the test feeds the sniffer's WebView client one intercepted media request. The
 * player should then open with that URL. When nothing is intercepted, the sniff should time out.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qqs888.xyz.R;
import com.telritix.app.AppTest;
import com.telritix.app.fragment.HomeToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sniffer.VideoSniffer;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest extends AppTest {

    /**
     * Settling gives the tab time to create its fragment before the fragment tree is searched.
     */
    private HomeToolsFragment toolsTab(MainActivity main) {
        main.binding.bubbleTabBar.getChildAt(2).performClick();
        settle(300);
        return StoreTest.find(main.getSupportFragmentManager().getFragments(), HomeToolsFragment.class);
    }

    @Test
    public void horoscopeLoadsAndSwitches() {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeToolsFragment tools = toolsTab(main);
        // The card loads Capricorn first, and the content is checked only after the title has
        // arrived.
        waitFor(() -> tools.binding.horoscopeTitle.getText().toString().equals("摩羯座今日运势"));
        assertEquals("摩羯座今天做事踏实，进展顺利。", tools.binding.horoscopeContent.getText().toString());
        settle(1000);
        tools.binding.horoscope.performClick();
        RecyclerView signs = dialogView(R.id.recyclerView);
        // Waits until the dialog's list has laid out a view holder at position 1 before clicking
        // it.
        waitFor(() -> dialogView(R.id.recyclerView) != null && ((RecyclerView) dialogView(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
        signs = dialogView(R.id.recyclerView);
        // The click goes to the item's cardview, not its root view.
        signs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview).performClick();
        assertFalse(dialog().isShowing());
        // Choosing a sign closes the dialog and stores that sign's page URL under "horoscope",
        // which the card then loads.
        assertEquals("https://m.xzw.com/fortune/aquarius/", prefs().getString("horoscope", ""));
        waitFor(() -> tools.binding.horoscopeTitle.getText().toString().equals("水瓶座今日运势"));
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V dialogView(int id) {
        return dialog() == null ? null : (V) dialog().findViewById(id);
    }

    @Test
    public void cardsOpenTheirScreensBehindTheMemberCheck() {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeToolsFragment tools = toolsTab(main);
        assertTrue(tools.binding.wallBack.getBackground() instanceof GradientDrawable);
        // Cards and screens are parallel arrays of eleven entries each, matched by index.
        View[] cards = {tools.binding.tools, tools.binding.music, tools.binding.head, tools.binding.game, tools.binding.wall, tools.binding.video, tools.binding.wykj, tools.binding.wyyp, tools.binding.ysdq, tools.binding.zyj, tools.binding.mnxz};
        String[] screens = {"ToolsActivity", "MusicSearchActivity", "AvatarActivity", "GameSearchActivity", "WallpaperOneActivity", "VideoWallpaperOneActivity", "IptvActivity", "ShortVideoActivity", "WebActivity", "VipActivity", "BrowserHideActivity"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // getShortClassName is relative to the package when the class is inside it, so the
            // replace only affects names that are not shortened.
            assertEquals(screens[i], intent.getComponent().getShortClassName().replace("com.telritix.app.activity.", ""));
        }
        // The membership prompt is the latest toast after the loop.
        assertEquals("请开通会员后使用", toast());
        // Membership is stored as the string "true", not as a boolean.
        prefs().edit().putString("user", "true").apply();
        tools.binding.zyj.performClick();
        // With membership set, the same two cards lead to the member video screen and to a browser
        // page passed under "网址".
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("YellowActivity"));
        tools.binding.mnxz.performClick();
        assertEquals("http://api.example/zyj/sc.php", shadowOf(main).getNextStartedActivity().getStringExtra("网址"));
    }

    @Test
    public void webCollectionAndMemberVideosOpenTheirItems() {
        loadConfig();
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The collection lists two sites, and the second opens its page through the "网址" extra.
        assertEquals(2, web.binding.rv.getAdapter().getItemCount());
        web.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://tools.example/site/wiki.html", shadowOf(web).getNextStartedActivity().getStringExtra("网址"));
        YellowActivity videos = Robolectric.buildActivity(YellowActivity.class).setup().get();
        videos.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(videos).getNextStartedActivity();
        // A video row passes its detail page as "url" and its title as "name".
        assertEquals("https://www.chok8.com/detail/1.html", details.getStringExtra("url"));
        assertEquals("示例影片一", details.getStringExtra("name"));
    }

    @Test
    public void videoDetailsListsSourcesAndSniffsAnEpisode() {
        Intent intent = new Intent().putExtra("url", "https://www.chok8.com/detail/1.html").putExtra("name", "示例影片一").putExtra("img", "http://tools.example/img/E91E63.png");
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        // Both the source tabs and the episode list load asynchronously, so the test waits for
        // both.
        waitFor(() -> details.binding.tabs.getTabCount() == 2 && details.binding.rv.getAdapter() != null);
        assertEquals("线路二", details.binding.tabs.getTabAt(1).getText().toString());
        assertEquals(2, details.binding.rv.getAdapter().getItemCount());
        // Selecting the second source swaps its three episodes into the list in place of the first
        // source's two.
        details.binding.tabs.getTabAt(1).select();
        assertEquals(3, details.binding.rv.getAdapter().getItemCount());
        settle(100);
        details.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking an episode hands its play page to the sniffer, which loads it in its WebView
        // and is not yet finished.
        assertEquals("https://www.chok8.com/play/2-1.html", VideoSniffer.instance.url);
        assertFalse(VideoSniffer.instance.finished);
        android.webkit.WebView page = (android.webkit.WebView) VideoSniffer.instance.agentWeb.getWebView();
        assertEquals("https://www.chok8.com/play/2-1.html", shadowOf(page).getLastLoadedUrl());
        // The proxy answers every call with the same Uri, which works for getUrl. A call to a
        // method with another return type would throw ClassCastException.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> android.net.Uri.parse("https://www.chok8.com/media/2-1.m3u8?t=1")));
        idle();
        // Once the media URL is intercepted, the loading dialog closes and the player opens with
        // that URL and the film name as its title.
        assertFalse(util.FileSaver.loadingDialog.isShowing());
        LivePlayActivity player = follow(details, LivePlayActivity.class);
        assertEquals("https://www.chok8.com/media/2-1.m3u8?t=1", player.getIntent().getStringExtra("url"));
        assertEquals("示例影片一", player.getIntent().getStringExtra("title"));
        details.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second episode's page is never intercepted, so moving the main looper 50 seconds
        // ahead lets the sniff end with the failure toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(50));
        assertEquals("✗ 视频播放地址解析失败", toast());
        assertFalse(util.FileSaver.loadingDialog.isShowing());
        // This page has only one source, so a single tab is built.
        VideoDetailsActivity other = Robolectric.buildActivity(VideoDetailsActivity.class, new Intent().putExtra("url", "https://www.chok8.com/detail/2.html")).setup().get();
        waitFor(() -> other.binding.rv.getAdapter() != null);
        assertEquals("高清线路", other.binding.tabs.getTabAt(0).getText().toString());
        assertEquals(1, other.binding.tabs.getTabCount());
    }
}
