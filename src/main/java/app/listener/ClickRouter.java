/*
 * Routes item clicks, a string value callback and an activity result to the activity held in
 * target. accept always hands a String to ShortVideoWebActivity, and onActivityResult always
 * passes a Uri to TestActivity's left-image setter. onItemClick branches on kind: 3 opens live
 * playback from a LiveListActivity, 4 opens app details from a SearchActivity, and any other value
 * saves an image from a WallpaperTwoActivity.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import callback.ResultCallback;
import com.telritix.app.activity.AppDetailsActivity;
import com.telritix.app.activity.FirstActivity;
import com.telritix.app.activity.LiveListActivity;
import com.telritix.app.activity.LivePlayActivity;
import com.telritix.app.activity.SearchActivity;
import com.telritix.app.activity.ShortVideoWebActivity;
import com.telritix.app.activity.TestActivity;
import com.telritix.app.activity.WallpaperTwoActivity;
import com.telritix.app.base.BaseAdapter;
import toast.ToastUtils;
import util.FileSaver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// One object serving several callbacks; kind picks the branch where callbacks are shared.
public final class ClickRouter implements
        BaseAdapter.OnItemClickListener,
        ResultCallback,
        ActivityResultCallback {

    public final int kind;
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a String throws ClassCastException here rather than reaching the
        // handler.
        ShortVideoWebActivity.onValueReceived((ShortVideoWebActivity) target, (String) value);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 3: {
                LiveListActivity holder = (LiveListActivity) target;
                HashMap hashMap = (HashMap) item;
                // Playback is gated only while this config entry equals the exact enabling text. A
                // missing entry becomes "null" through String.valueOf, fails the comparison and
                // skips the gate.
                if (String.valueOf(FirstActivity.config.get("福利直播会员")).equals("开启")) {
                    // The "user" flag in the private "sp" preferences must be exactly "true"; with
                    // no stored value the default "" counts as not allowed, so a toast is shown
                    // instead.
                    if (holder.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", String.valueOf(hashMap.get("address")));
                        intent.putExtra("title", String.valueOf(hashMap.get("title")));
                        intent.putExtra("islive", true);
                        intent.setClass(holder.context, LivePlayActivity.class);
                        holder.startActivity(intent);
                    } else {
                        ToastUtils.makeText(holder.context, "请开通会员后使用").show();
                    }
                } else {
                    // With gating off, the same playback intent is built as in the allowed branch,
                    // so both places must change together.
                    Intent intent = new Intent();
                    intent.putExtra("url", String.valueOf(hashMap.get("address")));
                    intent.putExtra("title", String.valueOf(hashMap.get("title")));
                    intent.putExtra("islive", true);
                    intent.setClass(holder.context, LivePlayActivity.class);
                    holder.startActivity(intent);
                }
                break;
            }
            case 4: {
                SearchActivity holder = (SearchActivity) target;
                HashMap hashMap = (HashMap) item;
                // Only the "appid" value is passed; a missing key reaches the details screen as
                // the text "null".
                Intent intent = new Intent(holder, AppDetailsActivity.class);
                intent.putExtra("appid", String.valueOf(hashMap.get("appid")));
                holder.startActivity(intent);
                break;
            }
            default: {
                WallpaperTwoActivity holder = (WallpaperTwoActivity) target;
                HashMap hashMap = (HashMap) item;
                // A save at 09:30:00 writes "Image-09-30-00.png"; this last branch has no break,
                // which is harmless since it ends the switch.
                FileSaver.save(holder.context, "保存图片", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(hashMap.get("img")), "/示例工坊/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Any result is cast to Uri without a check; a null result still reaches setLeftImage.
        TestActivity activity = (TestActivity) target;
        TestActivity.setLeftImage(activity, (Uri) result);
    }
}
