/*
 * Exercises UserDetailActivity against the stub server. When logged in it shows user 1's profile,
 * and each field is edited through the dialog or picker its row opens: a text alert, an item list,
 * a date picker, a multi-choice list and a content picker. The new value is read back from the
 * page, or for the avatar from the server's userProfiles table. Without a saved session the
 * activity starts the login link instead. Dialogs are reached through Robolectric's latest-dialog
 * shadows, so each step must act on the dialog that the click just before it opened.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest extends StubServerTest {

    UserDetailActivity open() {
        new UserPreference(RuntimeEnvironment.getApplication()).save("1", "token1");
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        // The profile loads asynchronously, and a non-empty name marks it as shown.
        waitFor(() -> activity.nameV.getText().length() > 0);
        return activity;
    }

    AlertDialog latestAlert() {
        // Returns only the most recently shown AlertDialog, so it must be called right after the
        // click that opens the dialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void profileShowsAndSavesEachField() {
        UserDetailActivity activity = open();
        assertEquals("小马", activity.nameV.getText().toString());
        assertEquals("男", activity.sexV.getText().toString());
        assertEquals("1992-06-18", activity.birthDateV.getText().toString());
        assertEquals("摄影、旅行", activity.labelV.getText().toString());

        activity.signatureLayoutV.performClick();
        EditText edit = (EditText) shadowOf(latestAlert()).getView();
        edit.setText("慢慢走");
        // The positive button submits, and waiting for the label confirms that the saved value
        // came back.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.signatureV.getText().toString().equals("慢慢走"));

        activity.sexLineV.performClick();
        // Item 1 of the sex list is 女, replacing the 男 the profile started with.
        shadowOf(latestAlert()).clickOnItem(1);
        waitFor(() -> activity.sexV.getText().toString().equals("女"));

        activity.findViewById(R.id.birth_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (2000, 1, 3) shows as 2000-02-03.
        picker.updateDate(2000, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.birthDateV.getText().toString().equals("2000-02-03"));

        activity.labelLayoutV.performClick();
        // The label dialog is not open right after the click, so the test waits for it.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog && latestAlert().isShowing());
        // Each click toggles one choice; toggling items 0 and 2 turns 摄影、旅行 into 旅行、美食.
        shadowOf(latestAlert()).clickOnItem(0);
        shadowOf(latestAlert()).clickOnItem(2);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.labelV.getText().toString().equals("旅行、美食"));

        activity.avatarLayoutV.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://pictures/1");
        // Bytes 1, 2 and 3 encode in base64 as AQID, which is why the stored head is expected to
        // be data:image;base64,AQID.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Hands the picked picture to the activity as if the picker had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> "data:image;base64,AQID".equals(server.table("userProfiles").getJSONObject(0).getString("head")));

        activity.authenticationLayoutV.performClick();
        // Certification opens a link whose data string is API.User.myCert.
        assertEquals(API.User.myCert, shadowOf(activity).getNextStartedActivity().getDataString());
        // ButterKnife takes clicks again only once the main looper has run.
        waitFor(() -> true);
    }

    @Test
    public void notLoggedInOpensTheLoginLink() {
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        assertEquals("magapp://login", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
