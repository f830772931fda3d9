package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.braronia.beertracker.UserActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Host host = new Host();
        Activity splash = host.launch();
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog items " + java.util.Arrays.toString(shadowOf(form).getItems()));
        shadowOf(form).clickOnItem(1);
        UserActivity user = host.follow(UserActivity.class);
        System.out.println("ok " + user);
    }
}
