package com.renvonor.newseller;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The tests' base: each runs under Robolectric against the stub server; the helpers every area uses. */
@RunWith(RobolectricTestRunner.class)
public abstract class Ui {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.shared();
    }

    /** Logged-in state as a login leaves it, for a seeded account (1 merchant, 2 shop, 3 cashier). */
    public static void loginAs(StubServer server, int id) {
        StoreInfoUtils.saveStoreInfo(new Gson().fromJson(item(server, "accounts", id), LoginRes.class));
    }

    /** The item of a state list with this id. */
    public static JsonObject item(StubServer server, String list, long id) {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void waitToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one of this type and returns its intent. */
    public static Intent waitStarted(Activity activity, Class<?> type) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return next;
    }

    /** Waits until no request is in flight and its reply has been handled on the main thread. */
    public static void settle() {
        Wait.until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Lays the list out, so its rows are bound and can be clicked. */
    public static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        shadowOf(getMainLooper()).idle();
        return rv;
    }

    /** Scrolls to the end of the list, where the load-more row asks for the next page. */
    public static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
    }

    /** The row at this adapter position, laid out. */
    public static View row(RecyclerView rv, int position) {
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view id over the rows laid out, top to bottom. */
    public static List<String> column(RecyclerView rv, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null && tv.isShown()) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** Grants the picture permissions, taps the picture view and answers the camera (or album) with a photo. */
    public static void photo(Activity activity, View picture, boolean camera) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(picture);
        click(ShadowDialog.getLatestDialog().findViewById(camera ? R.id.dialog_camera : R.id.dialog_album));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent result = null;
        if (camera) {
            Files.write(PicUtils.cameraPath.toPath(), png.toByteArray());
        } else {
            Uri uri = Uri.parse("content://media/external/images/media/7");
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            result = new Intent().setData(uri);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }
}
