/*
 * Builds the whole dialog in the constructor: no title bar, a ProgressBar as the only content, and
 * a transparent window background so only the spinner shows.
 */
package common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框: a spinner on a transparent window. Callers decide cancelable, show and dismiss.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close it; the back key still does unless the caller sets
        // cancelable to false.
        setCanceledOnTouchOutside(false);
    }
}
