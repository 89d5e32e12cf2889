package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import callback.ResultCallback;
import com.telritix.app.activity.AppDetailsActivity;
import com.telritix.app.activity.FirstActivity;
import com.telritix.app.activity.LiveListActivity$1;
import com.telritix.app.activity.LivePlayActivity;
import com.telritix.app.activity.SearchActivity$1;
import com.telritix.app.activity.ShortVideoWebActivity;
import com.telritix.app.activity.TestActivity;
import com.telritix.app.activity.WallpaperTwoActivity$2;
import com.telritix.app.base.BaseAdapter;
import event.EventSource;
import helper.AutoSaver;
import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;
import toast.ToastHelper;
import util.ListenerSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// One object serving several callbacks; kind picks the branch where callbacks are shared.
public final class ClickRouter implements
        ListenerSet.Event,
        MediaCodecUtil.ScoreProvider,
        EventSource.Listener,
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
    public void invoke(Object listener) {
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        ((Player.Listener) listener).onIsPlayingChanged(ExoPlayerImpl.isPlaying(playbackInfo));
    }

    @Override
    public void accept(Object value) {
        ShortVideoWebActivity.onValueReceived((ShortVideoWebActivity) target, (String) value);
    }

    @Override
    public int getScore(Object o) {
        Format format = (Format) target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignore) {
            return -1;
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 3: {
                LiveListActivity$1 holder = (LiveListActivity$1) target;
                HashMap hashMap = (HashMap) item;
                if (String.valueOf(FirstActivity.config.get("福利直播会员")).equals("开启")) {
                    if (holder.this$0.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", String.valueOf(hashMap.get("address")));
                        intent.putExtra("title", String.valueOf(hashMap.get("title")));
                        intent.putExtra("islive", true);
                        intent.setClass(holder.this$0.context, LivePlayActivity.class);
                        holder.this$0.startActivity(intent);
                    } else {
                        ToastHelper.make(holder.this$0.context, "请开通会员后使用").show();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", String.valueOf(hashMap.get("address")));
                    intent.putExtra("title", String.valueOf(hashMap.get("title")));
                    intent.putExtra("islive", true);
                    intent.setClass(holder.this$0.context, LivePlayActivity.class);
                    holder.this$0.startActivity(intent);
                }
                break;
            }
            case 4: {
                SearchActivity$1 holder = (SearchActivity$1) target;
                HashMap hashMap = (HashMap) item;
                Intent intent = new Intent(holder.this$0, AppDetailsActivity.class);
                intent.putExtra("appid", String.valueOf(hashMap.get("appid")));
                holder.this$0.startActivity(intent);
                break;
            }
            default: {
                WallpaperTwoActivity$2 holder = (WallpaperTwoActivity$2) target;
                HashMap hashMap = (HashMap) item;
                AutoSaver.save(holder.this$0.context, "保存图片", "图片保存路径：手机储存/示例工坊/图片/", String.valueOf(hashMap.get("img")), "/示例工坊/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        TestActivity activity = (TestActivity) target;
        TestActivity.setLeftImage(activity, (Uri) result);
    }
}
