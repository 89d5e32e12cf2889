/*
 * Walks through the list screens: live TV categories and channels with the member check, the
 * wallpaper, video-wallpaper and avatar grids with paging and saving, and the game and music
 * searches. Each test builds the first screen and passes later screens the intents that earlier
 * ones started. It then waits for rows from the backend and checks extras, list sizes and saved
 * files.
 */
package com.telritix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telritix.app.AppTest;
import com.telritix.app.fragment.AvatarFragament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AppTest {

    @Test
    public void liveTvChannelsAndTheMemberCheck() {
        loadConfig();
        IptvActivity iptv = Robolectric.buildActivity(IptvActivity.class).setup().get();
        // Row 1 of the categories starts the channel list with type ws. The test then opens the
        // channel screen with type cctv instead, keeping the intent's other extras.
        tap(iptv.binding.rv, 1);
        Intent category = shadowOf(iptv).getNextStartedActivity();
        assertEquals("ws", category.getStringExtra("type"));
        LiveListActivity channels = Robolectric.buildActivity(LiveListActivity.class, category.putExtra("type", "cctv")).setup().get();
        tap(channels.binding.rv, 1);
        // A non-member only gets a toast. After the user flag is set to true, the same tap starts
        // the player with row 1's stream URL and channel title.
        assertEquals("请开通会员后使用", toast());
        prefs().edit().putString("user", "true").apply();
        tap(channels.binding.rv, 1);
        Intent play = shadowOf(channels).getNextStartedActivity();
        assertEquals("http://tools.example/live/2.m3u8", play.getStringExtra("url"));
        LivePlayActivity player = Robolectric.buildActivity(LivePlayActivity.class, play).setup().get();
        assertEquals("示例二台", player.binding.toolbar.getTitle().toString());
    }

    @Test
    public void wallpapersPageAndSave() {
        WallpaperOneActivity categories = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
        tap(categories.binding.rv, 0);
        WallpaperTwoActivity grid = Robolectric.buildActivity(WallpaperTwoActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        // The first page brings two items, and autoLoadMore fetches the next page, for three in
        // all.
        waitFor(() -> grid.listmap.size() == 2);
        grid.binding.srl.autoLoadMore();
        waitFor(() -> grid.listmap.size() == 3);
        // The expected file is named after the current time to the second, under the 示例工坊/图片
        // folder.
        String name = "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png";
        tap(grid.binding.rv, 0);
        assertEquals("保存图片", ((android.widget.TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(saved("示例工坊/图片/" + name).length() > 0);
    }

    @Test
    public void videoWallpapersPageAndSaveTheVideo() {
        Intent nature = new Intent().putExtra("type", "nature").putExtra("title", "自然");
        VideoWallpaperTwoActivity grid = Robolectric.buildActivity(VideoWallpaperTwoActivity.class, nature).setup().get();
        waitFor(() -> grid.listmap.size() == 2);
        grid.binding.srl.autoLoadMore();
        waitFor(() -> grid.listmap.size() == 3);
        String name = "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4";
        // Row 2 is the item that arrived with the second page.
        tap(grid.binding.rv, 2);
        assertTrue(saved("示例工坊/视频/" + name).length() > 0);
    }

    @Test
    public void avatarTabsAndSave() {
        AvatarActivity avatars = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        // The tabs arrive from the backend. Once the first tab's fragment is attached, it is found
        // and paged from two rows to three.
        waitFor(() -> avatars.binding.tabs.getTabCount() == 2);
        assertEquals("女生", avatars.binding.tabs.getTabAt(1).getText().toString());
        waitFor(() -> StoreTest.find(avatars.getSupportFragmentManager().getFragments(), AvatarFragament.class) != null);
        AvatarFragament boys = StoreTest.find(avatars.getSupportFragmentManager().getFragments(), AvatarFragament.class);
        waitFor(() -> boys.binding.rv.getAdapter().getItemCount() == 2);
        boys.binding.srl.autoLoadMore();
        waitFor(() -> boys.binding.rv.getAdapter().getItemCount() == 3);
        String name = "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png";
        tap(boys.binding.rv, 0);
        // Avatars are saved under 示例应用/图片, a different folder from the one wallpapers use.
        assertTrue(saved("示例应用/图片/" + name).length() > 0);
    }

    @Test
    public void gameAndMusicSearch() {
        GameSearchActivity games = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        // An empty search only shows a toast. The second search returns one result, and tapping it
        // opens that result's page URL.
        search(games, "");
        assertEquals("输入不能为空", toast());
        search(games, "坦克");
        waitFor(() -> games.listmap.size() == 1);
        tap(games.binding.rv, 0);
        assertEquals("http://tools.example/game/2.html", shadowOf(games).getNextStartedActivity().getStringExtra("网址"));
        MusicSearchActivity music = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        search(music, "示例歌曲");
        waitFor(() -> music.listmap.size() == 2);
        // Each row stores its artist under the singer key, and the second result's artist is
        // checked.
        assertEquals("示例乐队", music.listmap.get(1).get("singer"));
    }
}
