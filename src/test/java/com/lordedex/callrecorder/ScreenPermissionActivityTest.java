/*
 * Robolectric checks of how ScreenPermissionActivity requests permissions and reacts to the
 * results. The shadow activity records the request that the continue button makes. Robolectric
 * does not deliver the results, so each test calls onRequestPermissionsResult itself with chosen
 * codes and grant arrays, then reads the next started activity.
 */
package com.lordedex.callrecorder;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_CONTACTS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenPermissionActivityTest {
    @Test
    public void continueAsksForManifestPermissionsAndGrantedOpensMain() {
        ScreenPermissionActivity activity = Robolectric.setupActivity(ScreenPermissionActivity.class);
        activity.findViewById(R.id.continuePermissionButton).performClick();
        // Holds the most recent requestPermissions call: its code and its permissions in order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity acts only on this request code, and the same value is passed back below.
        assertEquals(2548, request.requestCode);
        assertArrayEquals(new String[]{READ_CONTACTS, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, request.requestedPermissions);

        activity.onRequestPermissionsResult(2548, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, and this screen finishes.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsAndOtherResults() {
        ScreenPermissionActivity activity = Robolectric.setupActivity(ScreenPermissionActivity.class);
        String[] permissions = {ACCESS_FINE_LOCATION, READ_CONTACTS};
        // Location granted with contacts denied shows the permission_error toast and starts
        // nothing.
        activity.onRequestPermissionsResult(2548, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast());
        // A different request code, even with everything granted, is ignored, and so is an empty
        // result for the right code.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(2548, new String[0], new int[0]);
        // getNextStartedActivity takes from a queue, so null means none of the three calls above
        // started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // With location denied but contacts granted, MainActivity is still opened.
        activity.onRequestPermissionsResult(2548, permissions, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
