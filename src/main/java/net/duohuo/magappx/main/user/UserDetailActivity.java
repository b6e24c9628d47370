/*
 * Loads the profile once the user is logged in and fills the views from the answer's JSON. Each
 * edit handler posts one change and, on success, loads the whole profile again, so the views show
 * the server's copy. The head is sent as Base64 and shown from the URL the server returns. An
 * answer that is not a success leaves the views as they are.
 */
package net.duohuo.magappx.main.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The logged-in user's profile: head, name, sex, birthday, signature, labels and other info, each
 * editable field saved to the server and shown again from its answer.
 */
public class UserDetailActivity extends MagBaseActivity {

    /**
     * Request code that ties the image picker's result to onActivityResult.
     */
    static final int PICK_HEAD = 1;

    LinearLayout navigatorBar;
    FrescoImageView headV;
    TextView birthDateV;
    TextView nameV;
    TextView signatureV;
    TextView sexV;
    View sexLineV;
    View avatarLayoutV;
    View signatureLayoutV;
    TextView labelV;
    TextView otherInfoV;
    View labelLayoutV;
    View paddingV;
    View authenticationLayoutV;
    View paddingViewV;
    int white;
    String boy;
    String girl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        setTitle("个人资料");
        navigatorBar.setBackgroundColor(white);
        // When logged out, the login link opens instead and load never runs for this screen.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                load();
            }
        });
    }

    void load() {
        Net.url(API.User.userDetailInfo).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) return;
                JSONObject user = result.json();
                headV.loadView(user.getString("head"), R.color.image_def);
                nameV.setText(user.getString("name"));
                int sex = user.getIntValue("sex");
                // sex 1 shows boy and 2 shows girl; anything else, including a missing field that
                // getIntValue reads as 0, shows empty.
                sexV.setText(sex == 1 ? boy : sex == 2 ? girl : "");
                birthDateV.setText(user.getString("birthday"));
                signatureV.setText(user.getString("signature"));
                labelV.setText(TextUtils.join("、", user.getJSONArray("tags")));
                otherInfoV.setText(user.getString("other_info"));
            }
        });
    }

    /** Saves one field of the profile, then shows the profile as stored. */
    void update(String key, Object value) {
        Net.url(API.User.updateUser).param(key, value).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) load();
            }
        });
    }

    public void sexLineClick(View view) {
        // Dialog position 0 or 1 is sent as sex 1 or 2, the same codes that load reads.
        new AlertDialog.Builder(this).setItems(new String[]{boy, girl}, (dialog, which) -> update("sex", which + 1)).show();
    }

    public void signatureLayoutClick(View view) {
        EditText edit = new EditText(this);
        // The editor starts with the signature now shown, so confirming without typing saves it
        // unchanged; cancel sends nothing.
        edit.setText(signatureV.getText());
        new AlertDialog.Builder(this).setTitle("个性签名").setView(edit).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> update("signature", edit.getText().toString())).show();
    }

    public void birthDateClick() {
        // The picker opens on the saved birthday, or on 1990-01-01 when there is none.
        String[] ymd = (birthDateV.getText().length() == 10 ? birthDateV.getText().toString() : "1990-01-01").split("-");
        // The picker's 0-based month is turned back to 1-based and padded, so 1995, 6, 3 is saved
        // as 1995-07-03.
        new DatePickerDialog(this, (picker, year, month, day) -> update("birthday", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
    }

    public void avatarLayoutClick(View view) {
        // Any app that offers image content can answer, and the picked Uri comes back in
        // onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results end here.
        if (requestCode != PICK_HEAD || resultCode != RESULT_OK || data == null) return;
        String head;
        // The whole image is read into memory and encoded without line breaks. The stream is
        // closed even when reading fails, and a failure shows a toast and sends nothing.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            head = Base64.encodeToString(FileUtil.readBytes(in), Base64.NO_WRAP);
        } catch (IOException e) {
            showToast("图片读取失败");
            return;
        }
        Net.url(API.User.changUserHead).param("head", head).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only the head view is updated, from the URL in the answer; the rest of the
                // profile is not reloaded.
                if (result.success()) headV.loadView(result.json().getString("head"), R.color.image_def);
            }
        });
    }

    public void labelLayoutClick() {
        Net.url(API.User.getTagsByMyHome).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) return;
                JSONArray list = result.getList();
                String[] names = new String[list.size()];
                boolean[] checked = new boolean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.getJSONObject(i).getString("name");
                    checked[i] = list.getJSONObject(i).getBooleanValue("checked");
                }
                new AlertDialog.Builder(UserDetailActivity.this).setTitle("我的标签")
                        .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> saveTags(names, checked)).show();
            }
        });
    }

    /**
     * Posts the checked names joined by commas: checking a and c out of a, b, c sends "a,c", and
     * none checked sends an empty string.
     */
    void saveTags(String[] names, boolean[] checked) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (checked[i]) tags.add(names[i]);
        }
        Net.url(API.User.saveTagsByMyHome).param("tags", TextUtils.join(",", tags)).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) load();
            }
        });
    }

    public void authenticationLayoutClick() {
        // Opens API.User.myCert through UrlScheme.toUrl, the same router that afterLogin uses for
        // the login link.
        UrlScheme.toUrl(this, API.User.myCert);
    }
}
