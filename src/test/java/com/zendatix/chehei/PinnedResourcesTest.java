/*
 * Checks that fixed resource numbers resolve in the app's resources to resources of the expected
 * type, and that each layout inflated by number holds the listed views with the listed classes.
 * The layout test inflates every LAYOUTS row through a themed inflater. Its NotYetBuiltViews
 * factory puts a tagged FrameLayout in place of any dotted class name that cannot be loaded. Each
 * id/class pair is then checked either by that tag or by instanceof. className expands the table's
 * short names, and load serves as the shared existence check for both the test and the factory.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource numbers the code uses directly (values/public.xml): each is the resource the code uses it as.
 * A layout the code inflates by number holds the views the code then looks up in it, by number and by name,
 * of the classes the code casts them to; the colour, drawable, string and id numbers name resources of that type.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    /** Per layout number: the ids looked up in it and the class each is cast to (who looks them up above). */
    private static final Object[][] LAYOUTS = {
            // AddAdressOrEditActivity
            {2131492895, R.id.toolbar_ic_back, "ImageView", R.id.toolbar_title, "TextView", R.id.contact,
                    "Common.layout.ItemEditImagCommon", R.id.phone, "Common.layout.ItemEditImagCommon", R.id.zone,
                    "Common.layout.ItemEditImagCommon", R.id.detail_address, "Common.layout.ItemEditImagCommon",
                    R.id.isaddress, "Common.layout.ItemTextSwitchCommon"},
            // AdressListActivity
            {2131492898, R.id.toolbar_subtitle, "TextView", R.id.toolbar_ic_back, "ImageView",
                    R.id.toolbar_title, "TextView", R.id.recycler, "v7.widget.RecyclerView", R.id.btn_add, "Button",
                    R.id.layout_no_address, "LinearLayout", R.id.refresh, "v4.widget.SwipeRefreshLayout"},
            // AgreementActivity
            {2131492900, R.id.toolbar_ic_back, "ImageView", R.id.toolbar_title, "TextView", R.id.web_view,
                    "WebView"},
            // ChooseCarActivity
            {2131492913, 2131296515, "ImageButton", 2131297646, "TextView", 2131297091,
                    "v7.widget.RecyclerView"},
            // ChooseFKOilCardActivity
            {2131492917, 2131296515, "ImageButton", 2131297646, "TextView", 2131296817, "ListView"},
            // ChooseAddressActivity
            {2131492918, 2131296349, "Button", 2131296515, "ImageButton", 2131297646, "TextView", 2131296816,
                    "ListView"},
            // DiscountListActivity
            {2131492925, 2131296444, "v7.widget.RecyclerView", 2131296779, "LinearLayout", 2131297204,
                    "v7.widget.Toolbar", 2131297205, "ImageView", 2131297206, "ImageView", 2131297207, "TextView",
                    2131297208, "TextView"},
            // OrderConfirmationActivity
            {2131492972, 2131296515, "ImageButton", 2131297646, "TextView", 2131297276, "TextView", 2131297140,
                    "Button", 2131297622, "TextView", 2131297623, "TextView", 2131297511, "TextView", 2131297619,
                    "TextView", 2131297513, "TextView", 2131297360, "TextView", 2131297361, "TextView", 2131296630,
                    "ImageView", 2131296484, "EditText", 2131296836, "ui_elements.MyListView", 2131296856, "ScrollView",
                    2131297006, "RelativeLayout", 2131296771, "LinearLayout"},
            // ChooseCarActivity
            {2131493063, 2131296609, "ImageView", 2131297308, "TextView", 2131297452, "TextView"},
            // CarOrderActivity, CarOrderAdapter
            {2131493065, 2131296400, "View", R.id.carModelAddress, "View", R.id.tv_jz, "TextView",
                    R.id.tv_result, "TextView", R.id.tv_number, "TextView", R.id.tv_time, "TextView", R.id.tv_currency,
                    "TextView", R.id.tv_bussniss, "TextView", R.id.btn_before_travel, "View"},
            // ChooseAddressActivity
            {2131493068, 2131297622, "TextView", 2131297623, "TextView", 2131297619, "TextView"},
            // ChooseFKOilCardActivity
            {2131493070, 2131297334, "TextView", 2131297462, "TextView", 2131296658, "ImageView"},
            // CityListAdapter, ProvinceAdapter
            {2131493072, R.id.name, "TextView", 2131296683, "ImageView"},
            // ItemEditCommon
            {2131493076, R.id.title, "TextView", R.id.fill_data, "EditText"},
            // CityAdapter
            {2131493079, 2131297322, "TextView", R.id.below, "View"},
            // BrandAdapter
            {2131493093, R.id.char_first, "TextView", 2131297300, "TextView", 2131296670, "ImageView",
                    R.id.below, "View"},
            // SeriesAdapter
            {2131493094, 2131297565, "TextView"},
            // SeriesAdapter
            {2131493095, R.id.form_header, "RelativeLayout", R.id.form_subitems, "LinearLayout", 2131296670,
                    "ImageView", 2131297566, "TextView"},
            // OrderConfirmationActivity
            {2131493106, 2131296577, "ImageView", 2131296580, "TextView", 2131297510, "TextView", 2131296516,
                    "ImageButton", 2131296517, "ImageButton"},
            // ItemEditImagCommon
            {2131493118, R.id.title, "TextView", R.id.fill_data, "EditText", R.id.content, "TextView",
                    R.id.clear, "ImageView", 2131296549, "ImageView"},
            // ItemTextImageCommon
            {2131493119, R.id.title, "TextView", R.id.image, "ImageView", R.id.value, "TextView", R.id.explain,
                    "TextView"},
            // ItemTextSwitchCommon
            {2131493120, R.id.title, "TextView", R.id.switch_common, "Switch"},
            // MyWalletRecordAdapter
            {2131493123, R.id.title, "TextView", R.id.time, "TextView", 2131297634, "TextView"},
            // WithDrawRecordAdapter
            {2131493125, R.id.title, "TextView", R.id.time, "TextView", R.id.content, "TextView", 2131297577,
                    "TextView"},
            // PickerPopup
            {2131493149, R.id.loop_view, "Common.customize.WheelView", R.id.title, "TextView",
                    R.id.cancel_picker_common, "View", R.id.confirm_picker_common, "View", R.id.any_picker_common,
                    "View"}
    };
    /**
     * Each colour number must have type name "color" and resolve through getColor; the value is
     * read only so that an unresolvable entry throws.
     */
    private static final int[] COLORS = {
            2131099698, 2131099712, 2131099717, 2131099719, 2131099728, 2131099828};
    /**
     * Each drawable number must load to a non-null Drawable from the application's resources, with
     * no theme applied.
     */
    private static final int[] DRAWABLES = {
            2131230863, 2131230864, 2131230865, 2131230973, 2131230974, 2131231023, 2131231024, 2131231145,
            2131231220, 2131231221, 2131231272, 2131231273, 2131231310, 2131231311, 2131231313};
    /**
     * Each string number must have type "string" and a non-empty value.
     */
    private static final int[] STRINGS = {2131689535};
    /**
     * Only the type name "id" is checked here; whether a layout actually contains a view with that
     * id is covered by LAYOUTS.
     */
    private static final int[] IDS = {
            2131296349, 2131296400, 2131296418, 2131296444, 2131296484, 2131296515, 2131296516, 2131296517,
            2131296549, 2131296577, 2131296580, 2131296609, 2131296630, 2131296658, 2131296670, 2131296683,
            2131296771, 2131296779, 2131296816, 2131296817, 2131296836, 2131296856, 2131296976, 2131297006,
            2131297091, 2131297140, 2131297204, 2131297205, 2131297206, 2131297207, 2131297208, 2131297276,
            2131297300, 2131297308, 2131297322, 2131297334, 2131297360, 2131297361, 2131297452, 2131297462,
            2131297510, 2131297511, 2131297513, 2131297565, 2131297566, 2131297577, 2131297619, 2131297622,
            2131297623, 2131297634, 2131297646, 2131297680};

    @Test
    public void pinnedLayoutsHoldTheViewsTheCodeLooksUp() {
        // Wrapping the application in AppTheme lets theme attributes that the layouts refer to
        // resolve during inflation.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A clone is needed because setFactory2 throws IllegalStateException on an inflater that
        // already has a factory, and the inflater from from() may be shared.
        LayoutInflater inflater = LayoutInflater.from(themed).cloneInContext(themed);
        // The factory is asked first for every tag; returning null lets the inflater create the
        // view its usual way.
        inflater.setFactory2(new NotYetBuiltViews());
        for (Object[] row : LAYOUTS) {
            // A row holds the layout number, then alternating id and short class name, so its
            // length is odd: the ChooseFKOilCardActivity row with three views has 7 entries.
            int layout = (Integer) row[0];
            // A number of the wrong type fails here with a readable message instead of an inflate
            // error.
            assertEquals("layout", themed.getResources().getResourceTypeName(layout));
            // With a null parent the root's layout params are dropped, which does not matter
            // because only view lookup follows.
            View root = inflater.inflate(layout, null);
            // Steps over the pairs: i is the id and i + 1 its short class name.
            for (int i = 1; i < row.length; i += 2) {
                // The message reads "layoutname / idname"; getResourceEntryName throws for a
                // number with no resource, so an unknown id fails here already.
                String where = themed.getResources().getResourceEntryName(layout) + " / "
                        + themed.getResources().getResourceEntryName((Integer) row[i]);
                // findViewById searches the root as well as its descendants, so the root itself
                // can match.
                View view = root.findViewById((Integer) row[i]);
                assertNotNull(where, view);
                String cast = className((String) row[i + 1]);
                if (view.getTag() instanceof String) {
                    assertEquals(where, cast, view.getTag());
                } else {
                    // isInstance also accepts subclasses of the named class; on failure the
                    // message names the class actually inflated.
                    assertTrue(where + " is " + view.getClass().getName(), load(cast).isInstance(view));
                }
            }
        }
    }

    @Test
    public void pinnedNumbersNameResourcesOfTheirType() {
        // Values here are read rather than inflated, so the unthemed application resources are
        // enough.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int color : COLORS) {
            assertEquals("color", res.getResourceTypeName(color));
            // Passing a null theme resolves the colour without theme attributes;
            // Resources.NotFoundException fails the test.
            res.getColor(color, null);
        }
        for (int drawable : DRAWABLES) {
            assertEquals("drawable", res.getResourceTypeName(drawable));
            assertNotNull(res.getDrawable(drawable, null));
        }
        for (int string : STRINGS) {
            assertEquals("string", res.getResourceTypeName(string));
            assertFalse(res.getString(string).isEmpty());
        }
        for (int id : IDS) {
            assertEquals("id", res.getResourceTypeName(id));
        }
    }

    /**
     * For example, "v7.widget.RecyclerView" becomes "android.support.v7.widget.RecyclerView",
     * "Common.layout.ItemEditImagCommon" becomes
     * "com.zendatix.chehei.Common.layout.ItemEditImagCommon", and "Button" becomes
     * "android.widget.Button".
     */
    private static String className(String name) {
        if (name.startsWith("v4.") || name.startsWith("v7.")) {
            return "android.support." + name;
        }
        if (name.startsWith("Common.") || name.startsWith("ui_elements.")) {
            return "com.zendatix.chehei." + name;
        }
        // View and WebView live outside android.widget, so they are named explicitly; every other
        // bare name is taken as an android.widget class.
        return name.equals("View") ? "android.view.View" : name.equals("WebView") ? "android.webkit.WebView" : "android.widget." + name;
    }

    /**
     * Returning null instead of throwing lets callers use this as an existence test; Class.forName
     * also initialises the class it finds.
     */
    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Stands in for an app widget whose class is not in the build yet, tagged with the class the layout names. */
    private static final class NotYetBuiltViews implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // The parent is ignored; both overloads decide from the tag name alone.
            return onCreateView(name, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            if (name.indexOf('.') < 0 || load(name) != null) {
                return null;
            }
            View view = new FrameLayout(context, attrs);
            // The tag is the full class name written in the layout, which the test compares with
            // className's expansion of the table entry.
            view.setTag(name);
            return view;
        }
    }
}
