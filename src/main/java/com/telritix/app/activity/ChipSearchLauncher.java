/*
 * Maps a tool title to an action. Most titles start an activity by class. One starts the short
 * video web screen with a link read from FirstActivity.config. Four titles build dialogs instead.
 * The reboot, DPI and immersive-mode dialogs share one single-choice builder whose confirm button
 * calls the given listener. The battery dialog reads a number and, with root, runs a shell
 * command. A title that matches no case does nothing.
 */
package com.telritix.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telritix.app.databinding.DialogEditBinding;

import app.dialogs.BatteryOrFragmentClickListener;
import app.dialogs.CustomDpiDialogListener;
import app.dialogs.DensityChoiceListener;
import app.dialogs.ImmersiveModeChoiceListener;
import app.dialogs.RebootChoiceListener;
import utils.RootShell;

/** Opens the tool a title names: its screen, or its dialog. A title without a tool opens nothing. */
public class ChipSearchLauncher {

    public static void open(Context context, String title) {
        // A switch on a String compares with equals, so a null title throws NullPointerException.
        switch (title) {
            case "分贝仪": start(context, DecibelActivity.class); break;
            case "系统字体大小调节": start(context, FontSizeActivity.class); break;
            case "拼音缩写查询": start(context, AbbreviationActivity.class); break;
            case "特殊文本生成": start(context, SpecialActivity.class); break;
            case "桌面视频壁纸": start(context, VideoWallpaperActivity.class); break;
            case "模拟刘海屏": start(context, TestActivity.class); break;
            case "短视频去水印": start(context, ShortVideoActivity.class); break;
            case "快手去水印":
                // The link comes from the FirstActivity.config map; a missing key passes the text
                // "null" as the 网址 extra.
                context.startActivity(new Intent(context, ShortVideoWebActivity.class).putExtra("网址", String.valueOf(FirstActivity.config.get("快手去水印"))));
                break;
            case "壁纸大全": start(context, WallpaperOneActivity.class); break;
            case "头像大全": start(context, AvatarActivity.class); break;
            case "视频壁纸大全": start(context, VideoWallpaperOneActivity.class); break;
            case "IPTV电视直播": start(context, IptvActivity.class); break;
            case "音乐搜索器": start(context, MusicSearchActivity.class); break;
            case "小霸王游戏": start(context, GameSearchActivity.class); break;
            case "历史上的今天": start(context, HistoryActivity.class); break;
            case "热搜榜单": start(context, HotSearchActivity.class); break;
            case "图标库搜索": start(context, IconSearchActivity.class); break;
            case "壁纸搜索": start(context, WallpaperSearchActivity.class); break;
            case "抖音图集提取": start(context, AtlasDouyinActivity.class); break;
            case "快手图集提取": start(context, AtlasKuaishouActivity.class); break;
            case "图片压缩": start(context, PictureCompressActivity.class); break;
            case "九宫格切图": start(context, PictureNineActivity.class); break;
            case "图片转素描图": start(context, PictureSketchActivity.class); break;
            case "毛玻璃图片生成": start(context, PictureBlurActivity.class); break;
            case "图片清晰度提升": start(context, PictureClarityActivity.class); break;
            case "隐藏图制作": start(context, PictureHideActivity.class); break;
            case "高级重启":
                choose(context, title, new String[]{"重启手机", "软重启", "重启系统界面", "关机", "重启到Recovery", "重启到Bootloader", "安全模式"}, new RebootChoiceListener(context)).show();
                break;
            case "DPI修改":
                // The preset densities start with the first one selected. The neutral button
                // passes a freshly inflated edit layout to CustomDpiDialogListener.
                choose(context, title, new String[]{"320", "360", "400", "440", "480", "520"}, new DensityChoiceListener(context))
                        .setNeutralButton("自定义", new CustomDpiDialogListener(context, DialogEditBinding.inflate(LayoutInflater.from(context)))).show();
                break;
            case "隐藏状态栏/导航栏":
                choose(context, title, new String[]{"隐藏状态栏", "隐藏导航栏", "全部隐藏", "恢复默认"}, new ImmersiveModeChoiceListener(context)).show();
                break;
            case "电量伪装":
                battery(context);
                break;
            default:
                break;
        }
    }

    private static void start(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * Returns the builder without showing it, so callers can add buttons first. The list starts on
     * item 0, and a tap on an item only moves the selection, because its listener is null.
     */
    private static MaterialAlertDialogBuilder choose(Context context, String title, String[] items, DialogInterface.OnClickListener confirm) {
        return new MaterialAlertDialogBuilder(context).setTitle(title).setSingleChoiceItems(items, 0, null)
                .setPositiveButton("确定", confirm).setNegativeButton("取消", null);
    }

    /** Sets the battery level the system reports (root), or resets it to the real one. */
    private static void battery(Context context) {
        DialogEditBinding edit = DialogEditBinding.inflate(LayoutInflater.from(context));
        edit.textInputLayout.setHint("请输入电量（0-100）");
        edit.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Both buttons get null listeners here, so the dialog would close on any press; the show
        // listener below replaces them, so a failed check keeps the dialog open.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("电量伪装").setView(edit.getRoot())
                .setPositiveButton("确定", null).setNegativeButton("恢复", null).create();
        // getButton only returns the buttons once the dialog is shown, which is why they are wired
        // in the show listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                // isDigitsOnly rejects signs and decimals, so input such as "-5" or "50.5" gets
                // the error just as empty input does.
                if (TextUtils.isEmpty(edit.textInputEditText.getText()) || !TextUtils.isDigitsOnly(edit.textInputEditText.getText())) {
                    edit.textInputLayout.setError("请输入电量");
                } else if (RootShell.isRoot()) {
                    dialog.dismiss();
                    // The dialog closes first, then the typed digits are appended as they are to
                    // the dumpsys battery command.
                    RootShell.exec("dumpsys battery set level " + edit.textInputEditText.getText());
                } else {
                    // Without root, the click is handled by the same kind of listener the negative
                    // button uses, built with the dialog, the context and kind 0.
                    new BatteryOrFragmentClickListener(dialog, context, 0).onClick(v);
                }
            });
            // The negative button is given a BatteryOrFragmentClickListener holding this dialog
            // and context, the same kind 0 as the non-root path.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new BatteryOrFragmentClickListener(dialog, context, 0));
        });
        dialog.show();
    }
}
