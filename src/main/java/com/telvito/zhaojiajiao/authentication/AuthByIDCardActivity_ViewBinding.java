/*
 * Binds views from AuthByIDCardActivity's layout to its public fields in the ButterKnife style.
 * The one-argument constructor uses the window's decor view as the root. The two-argument one
 * looks up each id under the given root and assigns it, and findRequiredView fails with the
 * field's description when a view is missing. unbind drops the target and sets every bound field
 * back to null.
 */
package com.telvito.zhaojiajiao.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class AuthByIDCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public AuthByIDCardActivity target;

    @UiThread
    public AuthByIDCardActivity_ViewBinding(AuthByIDCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthByIDCardActivity_ViewBinding(AuthByIDCardActivity target, View source) {
        this.target = target;

        // Ids and field names differ in places: ivBack comes from idBack and contentFont from
        // content.
        target.ivFont = Utils.findRequiredViewAsType(source, R.id.ivFont, "field 'ivFont'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.idBack, "field 'ivBack'", ImageView.class);
        target.commitView = Utils.findRequiredView(source, R.id.commitView, "field 'commitView'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvJiGuan = Utils.findRequiredViewAsType(source, R.id.tvJiGuan, "field 'tvJiGuan'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvIdentityType = Utils.findRequiredViewAsType(source, R.id.tv_identity_type, "field 'tvIdentityType'", TextView.class);
        target.llType = Utils.findRequiredView(source, R.id.llType, "field 'llType'");
        target.contentFont = Utils.findRequiredView(source, R.id.content, "field 'contentFont'");
        target.contentBack = Utils.findRequiredView(source, R.id.contentBack, "field 'contentBack'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthByIDCardActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.ivFont = null;
        target.ivBack = null;
        target.commitView = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvNumber = null;
        target.tvJiGuan = null;
        target.tvEndTime = null;
        target.tvIdentityType = null;
        target.llType = null;
        target.contentFont = null;
        target.contentBack = null;
    }
}
