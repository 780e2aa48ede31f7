/*
 * Calls controller.setImmersive on the window again whenever the system reports that the
 * fullscreen flag has been dropped.
 */
package app.ui;

import android.view.View;
import android.view.Window;

/**
 * Hides the bars again when they come back.
 */
public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
	public final ProximityDialogController controller;
	public final Window window;

	public ImmersiveModeListener(ProximityDialogController controller, Window window) {
		this.controller = controller;
		this.window = window;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// Callbacks with the fullscreen bit still set are ignored, so the flags that setImmersive
		// itself sets do not trigger it again.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
			controller.setImmersive(window);
	}
}
