/*
 * Tests choosing the store's location: the store screen refuses to save without a place, a keyword
 * search returns places from a shadowed Geocoder, the chosen place is handed back and shown as
 * region and street, and saving stores address and coordinates on the stub server for a fresh
 * screen to show again. Location permissions are granted before each test, and the search
 * activity's private mGeocoder is reached by reflection so its results can be set. Further tests
 * check that the returned place follows the last tap after rows are rebound, and cover an empty
 * result.
 */
package com.renvonor.newseller.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.location.AddressBean;
import com.renvonor.newseller.modules.location.LocationStoreActivity;
import com.renvonor.newseller.modules.location.PoiKeywordSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Issue 4 job 6: the store's location, picked by keyword search and saved. */
public class LocationTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Both location permissions are granted before each test, so both activities run with
        // location access.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * One place with province, city, district, street line, feature name and coordinates; the
     * tests change only the feature name.
     */
    private static Address place() {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广东省");
        a.setLocality("深圳市");
        a.setSubLocality("南山区");
        a.setAddressLine(0, "科技园路1号");
        a.setFeatureName("科技园");
        a.setLatitude(22.54);
        a.setLongitude(113.95);
        return a;
    }

    @Test
    public void pickedPlaceIsCheckedSavedAndShownAgain() throws Exception {
        LocationStoreActivity store = Robolectric.buildActivity(LocationStoreActivity.class).setup().get();
        // Saving before any place is chosen shows the choose-location message at once.
        click(store.findViewById(R.id.location_btn_save));
        assertEquals(store.getString(R.string.location_choose), ShadowToast.getTextOfLatestToast());

        click(store.findViewById(R.id.location_ll));
        ShadowActivity.IntentForResult pick = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(PoiKeywordSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        PoiKeywordSearchActivity poi = Robolectric.buildActivity(PoiKeywordSearchActivity.class, pick.intent).setup().get();
        Field field = PoiKeywordSearchActivity.class.getDeclaredField("mGeocoder");
        field.setAccessible(true);
        // The shadow Geocoder returns this one-place list for the search; it is set before the
        // keyword is typed.
        shadowOf((Geocoder) field.get(poi)).setFromLocation(Collections.singletonList(place()));
        type(poi, R.id.keyWord, "科技园");
        click(poi.findViewById(R.id.searchButton));
        RecyclerView list = poi.findViewById(R.id.map_rlv);
        Wait.until(() -> list.getChildCount() == 1);
        // The row title is the place's feature name.
        assertEquals("科技园", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_map_title)).getText().toString());
        click(list.getChildAt(0));
        click(poi.findViewById(R.id.map_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(poi).getResultCode());
        // The result is handed back by hand; the store screen then joins province, city and
        // district into one line and puts the street line in the detail field.
        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        assertEquals("广东省深圳市南山区", text(store, R.id.tv_location));
        assertEquals("科技园路1号", text(store, R.id.tv_location_detail));

        // An empty detail is refused with the door-number message; a filled one is saved.
        type(store, R.id.tv_location_detail, "");
        click(store.findViewById(R.id.location_btn_save));
        assertEquals(store.getString(R.string.location_door), ShadowToast.getTextOfLatestToast());
        type(store, R.id.tv_location_detail, "科技园路1号101室");
        click(store.findViewById(R.id.location_btn_save));
        waitToast("保存成功");
        JsonObject saved = server.state.getAsJsonObject("core_store_address");
        // The saved record holds the typed detail and the picked place's latitude and longitude as
        // strings.
        assertEquals("科技园路1号101室", saved.get("address").getAsString());
        assertEquals("22.54", saved.get("latitude").getAsString());
        assertEquals("113.95", saved.get("longitude").getAsString());

        // A freshly built store screen shows the saved region and detail without any new pick.
        LocationStoreActivity again = Robolectric.buildActivity(LocationStoreActivity.class).setup().get();
        assertEquals("广东省深圳市南山区", text(again, R.id.tv_location));
        assertEquals("科技园路1号101室", text(again, R.id.tv_location_detail));
    }

    @Test
    public void theTappedPlaceIsReturnedAfterTheFirstRowIsBoundAgain() throws Exception {
        PoiKeywordSearchActivity poi = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        Field field = PoiKeywordSearchActivity.class.getDeclaredField("mGeocoder");
        field.setAccessible(true);
        // Ten places with feature names numbered 0 to 9, so rows can be told apart by title.
        List<Address> places = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Address a = place();
            a.setFeatureName("地点" + i);
            places.add(a);
        }
        shadowOf((Geocoder) field.get(poi)).setFromLocation(places);
        type(poi, R.id.keyWord, "地点");
        click(poi.findViewById(R.id.searchButton));
        RecyclerView list = poi.findViewById(R.id.map_rlv);
        Wait.until(() -> list.getChildCount() > 0);
        // Row 1 is tapped, the list is scrolled to the end and back so rows are bound again, then
        // row 2 is tapped; the place returned must be the one tapped last.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        list.scrollToPosition(9);
        // idleFor runs the main looper for 50 ms so each scroll is laid out before the next step.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        click(list.findViewHolderForAdapterPosition(2).itemView);
        click(poi.findViewById(R.id.map_sure));
        assertEquals("地点2", ((AddressBean) shadowOf(poi).getResultIntent().getSerializableExtra("bean")).title);
    }

    @Test
    public void searchWithNoResultSaysSo() {
        PoiKeywordSearchActivity poi = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        // This test gives the Geocoder no places, so the search finds nothing and says so, and
        // confirming still demands a choice.
        type(poi, R.id.keyWord, "无此地");
        click(poi.findViewById(R.id.searchButton));
        waitToast("没有找到相关位置");
        click(poi.findViewById(R.id.map_sure));
        assertEquals(poi.getString(R.string.location_choose), ShadowToast.getTextOfLatestToast());
    }
}
