package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.telritix.app.activity.HotSearchActivity$2;
import com.telritix.app.activity.PictureSketchActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.fragment.AvatarFragament$2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import events.Player;

import observers.Observer;

import player.Flags;
import player.PlaybackState;
import player.PlayerEvents;

import textfield.TextHolder;
import textfield.ViewUtils;

import timing.Clock;
import timing.TimestampMapper;

import util.FileSaver;

/**
 * One small adapter that implements several single-method callback interfaces; the int tag chosen
 * at construction picks which behaviour the switching methods run, and the stored object is cast
 * to whatever that path expects.
 */
public final class ufeddu628u640u642_2 implements Interpolator, Player.Listener, Clock.TimeListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, BaseAdapter.OnItemClickListener, ActivityResultCallback {
    public final Object ﺝمحﺯ;
    public final int ﺹﻅﻍز;

    @Override
    public final float getInterpolation(float f) {
        // Only meaningful when the held object is a String; any other tag's object makes this cast
        // throw.
        return Transition.ﺙلﺩج((String) this.ﺝمحﺯ, f);
    }

    @Override
    public final void invoke(Object obj) {
        // Tag 1 reports the playback error, tag 2 forwards a cue list, and every other tag,
        // including 0, treats the object as an observer update.
        switch (this.ﺹﻅﻍز) {
            case 1:
                int i = Flags.DEFAULT;
                ((PlayerEvents.Listener) obj).onPlayerErrorChanged(((PlaybackState) this.ﺝمحﺯ).error);
                return;
            case 2:
                ((PlayerEvents.Listener) obj).onCues((List) this.ﺝمحﺯ);
                return;
            default:
                ((Observer) obj).onUpdate((Observer.Update) this.ﺝمحﺯ);
                return;
        }
    }

    @Override
    public final long mapTimestamp(long j) {
        return ((TimestampMapper) this.ﺝمحﺯ).map(j);
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        // Tag 6 opens the item's "href" in a viewer activity; any other tag saves the item's
        // "thumb" image.
        switch (this.ﺹﻅﻍز) {
            case 6:
                HotSearchActivity$2 hotSearchActivity$2 = (HotSearchActivity$2) this.ﺝمحﺯ;
                HashMap hashMap = (HashMap) obj;
                Objects.requireNonNull(hotSearchActivity$2);
                try {
                    // A missing key becomes the text "null" through String.valueOf, and a failed
                    // launch is caught and only printed.
                    Uri parse = Uri.parse(String.valueOf(hashMap.get("href")));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(parse);
                    hotSearchActivity$2.this$0.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                AvatarFragament$2 avatarFragament$2 = (AvatarFragament$2) this.ﺝمحﺯ;
                HashMap hashMap3 = (HashMap) obj;
                // The file name carries only hours, minutes and seconds, so two saves within the
                // same second get the same name, e.g. Image-14-05-09.png.
                FileSaver.save(avatarFragament$2.this$0.context, "保存图片", "图片保存路径：手机储存/示例应用/图片/", String.valueOf(hashMap3.get("thumb")), "/示例应用/图片/", android.support.v4.media.u628ufe99u630u646_2.ﺯﺵتﻝ("Image-").append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        PictureSketchActivity.handleResult((PictureSketchActivity) this.ﺝمحﺯ, (Uri) obj);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        TextHolder textHolder = (TextHolder) this.ﺝمحﺯ;
        AutoCompleteTextView autoCompleteTextView = textHolder.textView;
        // Only changes accessibility while the text view exists and has not been laid out yet; 2
        // hides the root from accessibility when touch exploration is on, 1 restores it.
        if (autoCompleteTextView != null && !ViewUtils.isLaidOut(autoCompleteTextView)) {
            ViewCompat.setImportantForAccessibility(textHolder.rootView, z ? 2 : 1);
        }
    }

    public ufeddu628u640u642_2(Object obj, int i) {
        this.ﺹﻅﻍز = i;
        this.ﺝمحﺯ = obj;
    }
}
