package c.d.a.a.display;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import b.s.c.f_2;

import app.ui.ImmersiveModeListener;
import app.ui.ProximityDialogController;

/**
 * Covers the activity with a black, full-screen, zero-brightness dialog while the proximity sensor
 * reports near, and removes it when the sensor reports away. updateMode picks the mode and calls
 * onModeChanged only when the value changes. Mode 3 is forced whenever wired, SCO or A2DP audio is
 * on, or when the chained f_2 check returns false.
 */
public class BlackScreenDialog extends ProximityDialogController {
	public static int defaultMode;
	public int mode = 3;

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void onAway() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		updateMode(3);
	}

	// Implemented by subclasses.
	public void onModeChanged() {
		throw null;
	}

	public void updateMode(int newMode) {
		AudioManager am = (AudioManager)(context.getSystemService(Context.AUDIO_SERVICE));
		// Only without a headset; a missing resource counts as allowed.
		boolean useProximity = false;
		if (!am.isWiredHeadsetOn() &&
				!am.isBluetoothScoOn() &&
				!am.isBluetoothA2dpOn()) {
			useProximity = true;
			try {
				useProximity = f_2.a(context).a().c();
			} catch (Resources.NotFoundException e) { }
		}

		// Any other requested mode collapses to 3 under these conditions. For example, onNear with
		// a headset plugged in ends at mode 3.
		if (!useProximity) newMode = 3;

		if (newMode != mode) {
			mode = newMode;
			onModeChanged();
		}
	}

	@Override
	public void onNear() {
		super.onNear();

		// The dialog is built only for a live activity and only once. updateMode still runs in
		// every case.
		if ((context instanceof Activity) && !((Activity)context).isFinishing()) {
			if (dialog == null) {
				Window activityWindow = ((Activity)context).getWindow();
				// The dialog copies the activity's show-when-locked flag, so it appears over the
				// lock screen only if the activity does.
				final boolean isLocked =
						(activityWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
								== WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;

				View v = new View(context);
				v.setBackgroundColor(Color.BLACK);

				dialog = new Dialog(context);
				// Not cancelable, so the back key cannot remove the cover. Only onAway dismisses
				// it.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(v);

				window.getDecorView().setOnSystemUiVisibilityChangeListener(
						new ImmersiveModeListener(this, window));

				window.setBackgroundDrawable
						(new InsetDrawable(new ColorDrawable(Color.BLACK), 0));

				WindowManager.LayoutParams attrs =
						window.getAttributes();
				attrs.screenBrightness = 0;
				attrs.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

				attrs.flags |=
						WindowManager.LayoutParams.FLAG_FULLSCREEN |
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

				if (isLocked) {
					attrs.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
				}

				window.setAttributes(attrs);
				// Applied after setAttributes so the window fills the screen.
				window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

				dialog.show();
				closeSystemDialogs(context);
				setImmersive(window);
			}
		}

		updateMode(defaultMode);
	}

	public BlackScreenDialog(Context context) {
		super(context);
	}
}
