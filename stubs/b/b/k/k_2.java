// Stand-in for appcompat's AlertDialog and its Builder, handing on to android.app.AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class k_2 extends AlertDialog {
    public k_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        /** setTitle */
        public a_2 a(int titleId) {
            a_5.title = a_5.context.getText(titleId);
            return this;
        }

        /** create */
        public k_2 a() {
            k_2 dialog = new k_2(a_5.context);
            dialog.setTitle(a_5.title);
            // Only a view object is applied: a layout id in y and the spacing flag E are ignored,
            // whereas appcompat's create applies both.
            if (a_5.z != null)
                dialog.setView(a_5.z);
            dialog.setCancelable(a_5.r);
            return dialog;
        }
    }
}
