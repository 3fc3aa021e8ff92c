/*
 * Binds the menu activity's sixteen view fields by resource id when it is constructed, and sets
 * all of them back to null in unbind. The one-argument constructor looks them up in the window's
 * decor view, and the other one looks them up in any root passed in. Utils.findRequiredViewAsType
 * throws when an id is missing or the view is not of the requested class, so the root must contain
 * every one of these ids with a matching view type.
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

public class AuthenticationMenuActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also serves as the flag for whether the
     * bindings were already cleared.
     */
    public AuthenticationMenuActivity target;

    @UiThread
    public AuthenticationMenuActivity_ViewBinding(AuthenticationMenuActivity target) {
        // The decor view holds these ids only once the activity's content has been set, so this
        // constructor needs the content view in place before it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationMenuActivity_ViewBinding(AuthenticationMenuActivity target, View source) {
        this.target = target;

        // The third argument only names the field in the exception message when a lookup fails.
        target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
        target.tvShiMingStatus = Utils.findRequiredViewAsType(source, R.id.tvShiMingStatus, "field 'tvShiMingStatus'", TextView.class);
        target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.ivAuthStatus, "field 'ivAuthStatus'", ImageView.class);
        target.llRZ = Utils.findRequiredViewAsType(source, R.id.llRZ, "field 'llRZ'", RelativeLayout.class);
        target.tvTeacherStatus = Utils.findRequiredViewAsType(source, R.id.tvTeacherStatus, "field 'tvTeacherStatus'", TextView.class);
        target.ivTeacherStatus = Utils.findRequiredViewAsType(source, R.id.ivTeacherStatus, "field 'ivTeacherStatus'", ImageView.class);
        target.llTeacher = Utils.findRequiredViewAsType(source, R.id.llTeacher, "field 'llTeacher'", RelativeLayout.class);
        target.tvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tvStudentStatus, "field 'tvStudentStatus'", TextView.class);
        target.ivStudentStatus = Utils.findRequiredViewAsType(source, R.id.ivStudentStatus, "field 'ivStudentStatus'", ImageView.class);
        target.llStudent = Utils.findRequiredViewAsType(source, R.id.llStudent, "field 'llStudent'", RelativeLayout.class);
        target.tvLicenceStatus = Utils.findRequiredViewAsType(source, R.id.tvLicenceStatus, "field 'tvLicenceStatus'", TextView.class);
        target.ivLicenceStatus = Utils.findRequiredViewAsType(source, R.id.ivLicenceStatus, "field 'ivLicenceStatus'", ImageView.class);
        target.llLicence = Utils.findRequiredViewAsType(source, R.id.llLicence, "field 'llLicence'", RelativeLayout.class);
        target.tvXueLiStatus = Utils.findRequiredViewAsType(source, R.id.tvXueLiStatus, "field 'tvXueLiStatus'", TextView.class);
        target.ivXueLiStatus = Utils.findRequiredViewAsType(source, R.id.ivXueLiStatus, "field 'ivXueLiStatus'", ImageView.class);
        target.llXueLi = Utils.findRequiredViewAsType(source, R.id.llXueLi, "field 'llXueLi'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationMenuActivity target = this.target;
        // A second unbind call throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the activity that reads these fields gets null.
        target.tvShiming = null;
        target.tvShiMingStatus = null;
        target.ivAuthStatus = null;
        target.llRZ = null;
        target.tvTeacherStatus = null;
        target.ivTeacherStatus = null;
        target.llTeacher = null;
        target.tvStudentStatus = null;
        target.ivStudentStatus = null;
        target.llStudent = null;
        target.tvLicenceStatus = null;
        target.ivLicenceStatus = null;
        target.llLicence = null;
        target.tvXueLiStatus = null;
        target.ivXueLiStatus = null;
        target.llXueLi = null;
    }
}
