/*
 * Binds the activity's eight view fields by resource id when it is constructed, and sets them all
 * back to null in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root passed in. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when an id is absent or the view is of another class,
 * so the searched root must hold all eight ids.
 */
package com.telvito.zhaojiajiao.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;

public class AuthenticationMainActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind also uses it to tell whether the
     * bindings were already cleared.
     */
    public AuthenticationMainActivity target;

    @UiThread
    public AuthenticationMainActivity_ViewBinding(AuthenticationMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationMainActivity_ViewBinding(AuthenticationMainActivity target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvWanshan = Utils.findRequiredViewAsType(source, R.id.tv_wanshan, "field 'tvWanshan'", TextView.class);
        target.rlWanShan = Utils.findRequiredViewAsType(source, R.id.rlWanShan, "field 'rlWanShan'", RelativeLayout.class);
        target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
        // The field named llRenZheng is requested as a RelativeLayout, so the view with that id
        // must be a RelativeLayout or a subclass of it.
        target.llRenZheng = Utils.findRequiredViewAsType(source, R.id.llRenZheng, "field 'llRenZheng'", RelativeLayout.class);
        target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
        target.rlPush = Utils.findRequiredViewAsType(source, R.id.rlPush, "field 'rlPush'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call fails the null check
        // above instead of running again.
        this.target = null;

        target.ivClose = null;
        target.tvWanshan = null;
        target.rlWanShan = null;
        target.tvRenzheng = null;
        target.llRenZheng = null;
        target.tvPush = null;
        target.rlPush = null;
        target.tvStatus = null;
    }
}
