/*
 * Sends list-item clicks and activity results to the object passed as receiver, and the int type
 * picks the branch. For type 6 the clicked item's "href" entry is opened as a VIEW intent through
 * the receiver's context. Every other type saves the item's "thumb" entry as an image through
 * FileSaver. Activity results go to PictureSketchActivity.handleResult whatever the type, so the
 * receiver must fit the branch that runs or the cast throws.
 */
package app.listener;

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

public final class ItemActionDispatcher implements BaseAdapter.OnItemClickListener, ActivityResultCallback {
    public final Object receiver;
    public final int type;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (this.type) {
            case 6:
                HotSearchActivity hotSearchActivity = (HotSearchActivity) this.receiver;
                HashMap hashMap = (HashMap) item;
                // This check sits outside the try, so a null receiver throws here instead of being
                // printed and swallowed.
                Objects.requireNonNull(hotSearchActivity);
                try {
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
                AvatarFragament avatarFragament = (AvatarFragament) this.receiver;
                HashMap picture = (HashMap) item;
                // The file name carries the time to the second, so a save at 14:05:09 is named
                // Image-14-05-09.png.
                FileSaver.save(avatarFragament.context, "保存图片", "图片保存路径：手机储存/示例应用/图片/", String.valueOf(picture.get("thumb")), "/示例应用/图片/", new StringBuilder("Image-").append(new SimpleDateFormat("HH-mm-ss").format(new Date())).append(".png").toString());
                return;
        }
    }

    @Override
    public final void onActivityResult(Object uri) {
        PictureSketchActivity.handleResult((PictureSketchActivity) this.receiver, (Uri) uri);
    }

    public ItemActionDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }
}
