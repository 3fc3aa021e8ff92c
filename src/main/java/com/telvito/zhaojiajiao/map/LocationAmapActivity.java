/*
 * Lets the user pick an address. On start and on a tap of the centre-location view it
 * reverse-geocodes the best last-known fix. On the keyboard action it geocodes the typed text, or
 * does the nearby search when the text is blank. Both lookups run on a new background thread and
 * pass their Address list to showAddresses, which builds LocationItem rows and swaps them into the
 * shared adapter on the UI thread. The views must be bound before initView runs, because it sets
 * listeners on them directly.
 */
package com.telvito.zhaojiajiao.map;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.talrinex.common.util.GsonUtils;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import app.location.LocationHelper;
import app.main.feature.location.LocationItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择位置: lists the addresses around the current location, or those matching the search text.
 * Tapping one returns it as JSON under "locationValue" with RESULT_OK. Views are bound by
 * LocationAmapActivity_ViewBinding.
 */
public class LocationAmapActivity extends BaseToolbarActivity {

    /**
     * Upper bound passed to both Geocoder calls, so the list never shows more than this many rows.
     */
    public static final int MAX_RESULTS = 10;

    public MapView mBaiduMapView;
    public RecyclerView mLvAddressNews;
    public EditText mEtInputSearch;
    public View centerLocationView;
    public ImageView mIvMapCenter;

    /**
     * Created in initView with an empty list; showAddresses replaces its backing list in place, so
     * the same adapter instance is kept for the whole screen.
     */
    public LocationAdapter adapter;

    /**
     * The picked item comes back to the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LocationAmapActivity.class), requestCode);
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_location_amap;
    }

    @Override
    public String getTitleText() {
        return "选择位置";
    }

    @Override
    public void initView() {
        super.initView();
        mLvAddressNews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(new ArrayList<>());
        mLvAddressNews.setAdapter(adapter);
        // A tapped row ends the screen: the item is turned into JSON with GsonUtils and returned
        // to the caller of startForResult.
        adapter.setOnItemViewClickListener((position, item) -> {
            Intent data = new Intent();
            data.putExtra("locationValue", GsonUtils.fromObject(item));
            setResult(RESULT_OK, data);
            finish();
        });

        centerLocationView.setOnClickListener(v -> searchNearby());
        // Returning true consumes every editor action, whatever its actionId.
        mEtInputSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mEtInputSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                searchNearby();
            } else {
                searchByName(keyword);
            }
            return true;
        });
        // Initial fill; with no fix only the toast appears and the list stays empty.
        searchNearby();
    }

    /**
     * Addresses around the best last-known fix; without a fix the list is left as it was.
     */
    public void searchNearby() {
        Location location = LocationHelper.getInstance().getBestLocation();
        if (location == null) {
            showToast("未获取到当前位置");
            return;
        }
        // Geocoder lookups block, so they run off the main thread.
        new Thread(() -> {
            try {
                // The lambda uses the Location read on the calling thread, so a newer fix does not
                // change a lookup already started.
                showAddresses(new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS));
            } catch (IOException e) {
                // The error is shown on the UI thread, and the current rows are kept because
                // showAddresses is not reached.
                runOnUiThread(() -> showToast(e.getMessage()));
            }
        }).start();
    }

    /**
     * Forward geocoding of free text; a keyword with no match gives an empty result, which clears
     * the rows.
     */
    public void searchByName(String keyword) {
        new Thread(() -> {
            try {
                showAddresses(new Geocoder(this, Locale.getDefault()).getFromLocationName(keyword, MAX_RESULTS));
            } catch (IOException e) {
                runOnUiThread(() -> showToast(e.getMessage()));
            }
        }).start();
    }

    /**
     * Each address becomes a row: its feature name, its first address line and its coordinates.
     */
    private void showAddresses(List<Address> addresses) {
        // Built on the worker thread and handed over only when complete, so the adapter's list is
        // touched on the UI thread alone.
        List<LocationItem> items = new ArrayList<>();
        // A null list is treated like an empty one, so the rows are cleared.
        if (addresses != null) {
            for (Address address : addresses) {
                LocationItem item = new LocationItem();
                item.name = address.getFeatureName();
                // Only the first address line is kept for the row.
                item.address = address.getAddressLine(0);
                item.latLng = new LocationItem.LatLng();
                item.latLng.latitude = address.getLatitude();
                item.latLng.longitude = address.getLongitude();
                items.add(item);
            }
        }
        runOnUiThread(() -> {
            // Clearing and refilling the adapter's own list, then notifying, keeps the
            // RecyclerView bound to the same data object.
            adapter.getData().clear();
            adapter.getData().addAll(items);
            adapter.notifyDataSetChanged();
        });
    }
}
