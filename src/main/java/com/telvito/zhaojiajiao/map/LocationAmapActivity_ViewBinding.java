/*
 * Binds LocationAmapActivity's map view, result list, search input, recenter button and center
 * marker to their layout ids. The constructor resolves each view under the given root and writes
 * it into the activity's fields, and Utils throws if a required view is missing or has the wrong
 * type. unbind clears the same five fields and the held activity, so a second call throws.
 */
package com.telvito.zhaojiajiao.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class LocationAmapActivity_ViewBinding implements Unbinder {
  public LocationAmapActivity activity;

  @UiThread
  public LocationAmapActivity_ViewBinding(LocationAmapActivity activity) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LocationAmapActivity_ViewBinding(LocationAmapActivity activity, View view) {
    this.activity = activity;

    activity.mBaiduMapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mBaiduMapView'", MapView.class);
    activity.mLvAddressNews = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mLvAddressNews'", RecyclerView.class);
    activity.mEtInputSearch = Utils.findRequiredViewAsType(view, R.id.et_usercenter_edit_selete_job_address_search_input, "field 'mEtInputSearch'", EditText.class);
    // centerLocationView is kept as a plain View; only its presence is required.
    activity.centerLocationView = Utils.findRequiredView(view, R.id.btn_edit_address_center, "field 'centerLocationView'");
    activity.mIvMapCenter = Utils.findRequiredViewAsType(view, R.id.iv_map_center, "field 'mIvMapCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAmapActivity activity = this.activity;
    // The nulled reference marks the binding as cleared, so repeated unbinding fails loudly.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mBaiduMapView = null;
    activity.mLvAddressNews = null;
    activity.mEtInputSearch = null;
    activity.centerLocationView = null;
    activity.mIvMapCenter = null;
  }
}
