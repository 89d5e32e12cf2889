package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.telritix.app.activity.HotSearchActivity;
import com.telritix.app.activity.PictureSketchActivity;
import com.telritix.app.base.BaseAdapter;
import com.telritix.app.fragment.AvatarFragament;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import util.FileSaver;

/**
 * One small adapter that implements several single-method callback interfaces; the int tag chosen
 * at construction picks which behaviour the switching methods run, and the stored object is cast
 * to whatever that path expects.
 */
public final class ufeddu628u640u642_2 implements BaseAdapter.OnItemClickListener, ActivityResultCallback {
    public final Object ﺝمحﺯ;
    public final int ﺹﻅﻍز;

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        // Tag 6 opens the item's "href" in a viewer activity; any other tag saves the item's
        // "thumb" image.
        switch (this.ﺹﻅﻍز) {
            case 6:
                HotSearchActivity hotSearchActivity = (HotSearchActivity) this.ﺝمحﺯ;
                HashMap hashMap = (HashMap) obj;
                Objects.requireNonNull(hotSearchActivity);
                try {
                    // A missing key becomes the text "null" through String.valueOf, and a failed
                    // launch is caught and only printed.
                    Uri parse = Uri.parse(String.valueOf(hashMap.get("href")));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(parse);
                    hotSearchActivity.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                AvatarFragament avatarFragament = (AvatarFragament) this.ﺝمحﺯ;
                HashMap hashMap3 = (HashMap) obj;
                // The file name carries only hours, minutes and seconds, so two saves within the
                // same second get the same name, e.g. Image-14-05-09.png.
                FileSaver.save(avatarFragament.context, "保存图片", "图片保存路径：手机储存/示例应用/图片/", String.valueOf(hashMap3.get("thumb")), "/示例应用/图片/", new StringBuilder("Image-").append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        PictureSketchActivity.handleResult((PictureSketchActivity) this.ﺝمحﺯ, (Uri) obj);
    }

    public ufeddu628u640u642_2(Object obj, int i) {
        this.ﺹﻅﻍز = i;
        this.ﺝمحﺯ = obj;
    }
}
