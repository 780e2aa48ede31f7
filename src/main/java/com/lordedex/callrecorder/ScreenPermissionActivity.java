/*
 * Shows a permission screen whose continue button either opens MainActivity directly or passes the
 * app's manifest-declared permissions to b.i.e.a_2.a. That list is read from the package's own
 * requestedPermissions and run through xf1.a. It is sent together with requestCode, and
 * onRequestPermissionsResult only acts on results carrying that same code. MainActivity opens only
 * when every returned entry is either granted or a location permission, and this screen then
 * finishes.
 */
package com.lordedex.callrecorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import b.b.k.l;

import c.e.b.c.h.a.xf1;

public class ScreenPermissionActivity extends l {
    /**
     * Tag shared by requestManifestPermissions and onRequestPermissionsResult; results carrying
     * any other code are ignored.
     */
    public int requestCode = 2548;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = false;
        if (requestCode == this.requestCode) {
            // An empty grantResults array, or one whose length differs from permissions, skips the
            // loop and leaves the user on this screen.
            if (grantResults.length > 0 && permissions.length == grantResults.length ) {
                // The flag reflects only the latest entry checked, which works because the loop
                // stops at the first real denial. For example, audio granted and fine location
                // denied ends true, while a denied audio entry shows the toast and ends false.
                for (int i = 0; i < permissions.length; i++) {
                    // a denied location permission does not block the app
                    if(grantResults[i]==PackageManager.PERMISSION_GRANTED || permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                        allGranted = true;
                    }
                    else {
                        allGranted = false;
                        // Permission Denied
                        Toast.makeText(getApplicationContext(), R.string.permission_error, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                if(allGranted){
                    openMainActivity();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        Button continueButton = findViewById(R.id.continuePermissionButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission prompts exist only from API 23, and only when the app also
                // targets above 22; otherwise permissions are granted at install time.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1 ) {
                    requestManifestPermissions();
                } else {
                    // continue with app, permissions are automatically granted
                    openMainActivity();
                }
            }
        });

    }

    public final void requestManifestPermissions() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            final String[] permissions = xf1.a(this, pi.requestedPermissions);
            b.i.e.a_2.a(this, permissions, requestCode);
        } catch (Exception ignore) {
        }
    }

    public final void openMainActivity(){
        Intent intent = new Intent(ScreenPermissionActivity.this, MainActivity.class);
        // clear the activities above MainActivity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish runs before startActivity, so this screen drops out of the back stack and
        // pressing back from MainActivity does not return here.
        finish();
        startActivity(intent);
    }

}
