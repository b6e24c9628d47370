/*
 * Builds and runs the share panel. The constructors and the hide/show methods edit the actions
 * list, setShare supplies the content, and show(Activity) turns both lists into buttons. setShare
 * must come before show, which reads share.mBitmap. Each button dismisses the panel and passes its
 * item to onItem, which either hands the share to a chooser or runs a clipboard, network or file
 * action. Network answers only toast or copy on success.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

/**
 * Bottom share panel: the platforms in its first row, the actions in its second. A platform hands
 * the share to the system share sheet (the social SDKs are not part of the app) and reports it.
 */
public class SharePopWindow extends MagBasePopWindow {

    private final Activity activity;

    private Share share;

    /**
     * The same for every panel; the hide methods edit only actions, so no platform can be removed.
     */
    private final List<MAG_SHARE> platforms = Arrays.asList(MAG_SHARE.WEIXIN, MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA);

    /**
     * Empty for a picture-only panel; the hide methods and showWordOfCommand edit it before show.
     */
    private final List<MAG_SHARE> actions = new ArrayList<>();

    public SharePopWindow(Activity activity) {
        this(activity, false);
    }

    /**
     * onlyShare: the share is a picture, so the panel offers the platforms (and saving the
     * picture) without the link actions.
     */
    public SharePopWindow(Activity activity, boolean onlyShare) {
        super(activity, R.layout.popwindow_share);
        this.activity = activity;
        if (!onlyShare) {
            actions.addAll(Arrays.asList(MAG_SHARE.VISITING_CARD, MAG_SHARE.COPY, MAG_SHARE.REFRESH, MAG_SHARE.REPORT));
        }
        // the dimmed area around the panel and the cancel button close it
        getContentView().setOnClickListener(v -> dismiss());
        getContentView().findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void hideShareCard() {
        remove(MAG_SHARE.VISITING_CARD);
    }

    public void hideCopyLink() {
        remove(MAG_SHARE.COPY);
    }

    public void hideRefresh() {
        remove(MAG_SHARE.REFRESH);
    }

    /** The user's own content: there is nothing to report. */
    public void setUserHomeSelfStyle() {
        remove(MAG_SHARE.REPORT);
    }

    /** Puts the word of command first among the actions. */
    public void showWordOfCommand() {
        // The check stops a second call from adding the item twice.
        if (MAG_SHARE.getPosition(actions, MAG_SHARE.WORD_OF_COMMAND) < 0) {
            actions.add(0, MAG_SHARE.WORD_OF_COMMAND);
        }
    }

    private void remove(MAG_SHARE item) {
        // Removing an item that was never added, or was already removed, does nothing.
        int position = MAG_SHARE.getPosition(actions, item);
        if (position >= 0) {
            actions.remove(position);
        }
    }

    /** Fills the rows (saving the picture is offered when the share carries one) and shows the panel at the bottom. */
    public void show(Activity activity) {
        // Working on a copy keeps SAVE_PIC out of actions itself.
        List<MAG_SHARE> items = new ArrayList<>(actions);
        if (share.mBitmap != null) {
            items.add(MAG_SHARE.SAVE_PIC);
        }
        // addItems appends to the boxes without clearing them, so show is meant to be called once
        // per panel.
        addItems(R.id.share_box, platforms);
        addItems(R.id.action_box, items);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void addItems(int boxId, List<MAG_SHARE> items) {
        // A list with no items hides the box's parent so the empty row leaves no gap, e.g. a
        // picture-only panel whose share has no bitmap hides the action row.
        LinearLayout box = getContentView().findViewById(boxId);
        ((View) box.getParent()).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        for (MAG_SHARE item : items) {
            TextView itemV = (TextView) LayoutInflater.from(activity).inflate(R.layout.share_item, box, false);
            itemV.setText(item.getName());
            itemV.setCompoundDrawablesWithIntrinsicBounds(0, item.getResId(), 0, 0);
            itemV.setOnClickListener(v -> {
                // The panel is dismissed first, so it is gone before a chooser or another screen
                // opens.
                dismiss();
                onItem(item);
            });
            box.addView(itemV);
        }
    }

    private void onItem(MAG_SHARE item) {
        switch (item) {
            case COPY:
                copy(share.url);
                toast("链接已复制");
                break;
            case REFRESH:
                // Recreating the activity reloads the page the panel was opened from.
                activity.recreate();
                break;
            case REPORT:
                report();
                break;
            case WORD_OF_COMMAND:
                wordOfCommand();
                break;
            case SAVE_PIC:
                savePic();
                break;
            default:
                // the platforms and the card
                toShareSheet(item);
        }
    }

    /** A picture goes as an image (put in the media store to get a shareable uri); else the text and link. */
    private void toShareSheet(MAG_SHARE item) {
        Intent send = new Intent(Intent.ACTION_SEND);
        // insertImage returns null when it cannot store the picture; then the text branch runs, so
        // a failed insert still shares the title and link. typeText becomes the stored picture's
        // title.
        String pic = share.mBitmap == null ? null : MediaStore.Images.Media.insertImage(activity.getContentResolver(), share.mBitmap, share.typeText, null);
        if (pic != null) {
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(pic));
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, share.title);
            send.putExtra(Intent.EXTRA_TEXT, text());
        }
        // The item's name is only the chooser's title; the system sheet lets the user pick any
        // app.
        activity.startActivity(Intent.createChooser(send, item.getName()));
        // This report is sent as soon as the chooser opens, whether or not the user goes on to
        // share.
        OperationHelper.shareSuccessCallback(share.title, share.url, share.type, "");
    }

    private String text() {
        // Empty parts are skipped so no blank lines appear: title "A", no description and url "u"
        // give "A\nu"; all three empty give "".
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{share.title, share.description, share.url}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join("\n", parts);
    }

    /** Copies the code word that leads back to the shared page. */
    private void wordOfCommand() {
        Net net = Net.url(API.Common.getCodeWord);
        // Sends originalUrl rather than the shared url, since that is the page the word must lead
        // back to.
        net.param("link", share.originalUrl);
        net.param("title", share.title);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The cast expects code_word in the answer as a string.
                    String word = (String) result.get("code_word");
                    copy(word);
                    toast("口令已复制：" + word);
                }
            }
        });
    }

    private void report() {
        Net net = Net.url(API.Common.report);
        net.param("url", share.url);
        net.param("title", share.title);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    toast("举报成功");
                }
            }
        });
    }

    /** Writes the picture to the picture folder and has the gallery scan it, as the poster's save does. */
    private void savePic() {
        // When the check fails, nothing is written.
        if (!new PermissionChecker(activity).isStoragePermissionOK()) {
            return;
        }
        // The millisecond time names the file, so saves do not overwrite each other unless they
        // fall in the same millisecond.
        File file = new File(FileUtil.getPictureDir() + "/" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            share.mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            toast("保存失败");
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        toast("保存到" + file.getAbsolutePath());
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share title is only the clip's label; the copied text is the argument.
        clipboard.setPrimaryClip(ClipData.newPlainText(share.title, text));
    }

    private void toast(String text) {
        Ioc.get(IDialog.class).showToastShort(activity, text);
    }
}
