/*
 * Checks the address screens under Robolectric: adding, editing and deleting an address, refusing
 * changes to another user's address, and which address the order form and the mall's older
 * exchange form send. Each test makes a user on the StubServer, logs in through TestSupport and
 * drives a Phone by view ids and visible texts. It then compares the screens with the server's
 * address records and with the request bodies the server kept. Server replies arrive
 * asynchronously, so the tests wait with until; toast reads the app's own toast layout before
 * falling back to the plain toast text.
 */
package com.zendatix.chehei;

import static com.zendatix.chehei.TestSupport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.AddressEditActivity;
import com.zendatix.chehei.activity.AddressListActivity;
import com.zendatix.chehei.activity.ChooseAddressActivity;
import com.zendatix.chehei.activity.OrderConfirmationActivity;
import com.zendatix.chehei.activity.ShopAddressActivity;
import com.zendatix.chehei.models.UserModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppApi;
import stubserver.StubServer;
import stubserver.Users;

/** J18: the user's shipping addresses, and the address an order form sends. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The server the app talks to; its users hold the address lists that the tests read back.
     */
    private final StubServer server = TestSupport.server();

    /**
     * Package-visible so other tests can reuse it; the new account gets only a phone number.
     */
    static Users.User newUser(StubServer server, String tel) {
        Users.User user = server.users.create();
        user.tel = tel;
        return user;
    }

    /** Lets time pass on the phone until the condition holds (a reply arrived); fails after 20 s. */
    static void until(Phone phone, java.util.function.BooleanSupplier condition) {
        // Checks the condition before each wait, so a condition that already holds costs no time;
        // it gives up after 100 waits.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            phone.await(1);
        }
        // The screen's text becomes the failure message, so a timeout shows what the phone
        // displayed.
        assertTrue(phone.screen(), condition.getAsBoolean());
    }

    /** The text of the latest toast (the app's own toasts carry it in their view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // When there is no toast, no view, or no tv_info in that view, the text Robolectric
        // recorded for the latest toast is returned instead.
        TextView info = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_info);
        return info != null ? info.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** J18: me → settings → addresses: add (an empty receiver is refused first), edit, delete. */
    @Test
    public void j18AddEditAndDeleteAnAddress() {
        Users.User user = newUser(server, "13900000018");
        Phone phone = login(user);
        phone.tap("iv_person_tab").await(1).tap("setting_icon").tap("adress").await(1);
        assertEquals(AddressListActivity.class, phone.current().getClass());

        // An empty list shows its own add button, which opens the edit form; the area picker is
        // then walked city first, district second.
        phone.tap("address_list_empty_add_btn").type("address_edit_phone", "13912345678").tap("address_edit_area");
        phone.tap("上海市");
        phone.tap("黄浦区");
        phone.type("address_edit_detail", "世纪大道100号").tap("address_edit_confirm");
        // Saving with every field but the receiver filled brings this refusal, and the form stays
        // open for the name.
        assertEquals("请输入收货人姓名", toast());
        phone.type("address_edit_name", "李四").tap("address_edit_confirm");
        // Returning to the list with the new name on it is the sign that the server accepted the
        // save.
        until(phone, () -> phone.current() instanceof AddressListActivity && phone.screen().contains("李四"));
        // The row joins name and phone with no separator, and joins city and district the same
        // way.
        assertEquals("李四13912345678", text(phone, "address_list_name_text"));
        assertEquals("上海市黄浦区", text(phone, "address_list_address_text"));
        assertEquals(View.VISIBLE, phone.view("address_default_tag_text").getVisibility());   // the first one is the default
        assertEquals("默认", text(phone, "address_default_tag_text"));

        // This row control leads to the edit form, since the next step types into its detail
        // field.
        phone.tap("address_list_default_text").type("address_edit_detail", "世纪大道200号").tap("address_edit_confirm");
        until(phone, () -> phone.screen().contains("世纪大道200号") && phone.current() instanceof AddressListActivity);
        // The server's record, not only the list, holds the new detail.
        assertEquals("世纪大道200号", user.addresses.get(0).get("address").getAsString());

        phone.tap("address_list_delete_text").tap("确认");
        // Deletion counts as done when the server's list is empty and the screen shows its empty
        // view.
        until(phone, () -> user.addresses.isEmpty() && phone.view("zEmptyLv").getVisibility() == View.VISIBLE);
    }

    /** J18 rule: an address id of another user's is neither changed nor deleted. */
    @Test
    public void anotherUsersAddressCannotBeChanged() {
        Users.User owner = newUser(server, "13900000028");
        JsonObject address = TestSupport.address(owner, "王五", "13900000028", "北京市东城区", "长安街1号", "0");
        // The record's JSON is kept as text, so any change the server made to it shows in the
        // final comparison.
        String before = address.toString();

        Phone phone = login(newUser(server, "13900000038"));
        // The Bundle carries the fields the edit screen takes, but with the owner's address id;
        // only that id ties the edit to the other user.
        Bundle bean = new Bundle();
        bean.putInt("id", address.get("addressId").getAsInt());
        bean.putString("userName", "赵六");
        bean.putString("tel", "13900000038");
        bean.putString("area", "北京市西城区");
        bean.putString("address", "金融街2号");
        bean.putString("isdefault", "0");
        // Opened directly in modify mode with the foreign id, since this user's own list holds no
        // such address.
        phone.open(new Intent(phone.current(), AddressEditActivity.class).putExtra("type", "modify").putExtra("addressBean", bean));
        phone.tap("address_edit_confirm");
        until(phone, () -> phone.screen().contains("地址不存在"));
        // A refused save keeps the edit screen open instead of returning to the list.
        assertEquals(AddressEditActivity.class, phone.current().getClass());
        assertEquals(before, address.toString());
    }

    /**
     * J18 rule: the address chosen in ChooseAddressActivity is what the order form shows and sends
     * (receiver, phone, address and id), not the default one it showed first.
     */
    @Test
    public void theChosenAddressIsTheOneAnOrderSends() {
        Users.User user = newUser(server, "13900000048");
        List<String> names = Arrays.asList("周一", "吴二");
        for (String name : names) {
            // 周一 gets the flag "0" and 吴二 gets "1"; the form first shows 周一, which the test treats
            // as the default.
            TestSupport.address(user, name, name.equals("周一") ? "13900000001" : "13900000002", "上海市静安区", name + "路1号",
                    name.equals("周一") ? "0" : "1");
        }
        Phone phone = login(user);
        // Gives the user 500 usable points, more than the product's 100.
        UserModel.getInstance().setUsableIntegral("500");
        // The product as the order form takes it, with every value as a string.
        Bundle shop = new Bundle();
        shop.putString("productId", "7");
        shop.putString("integral", "100");
        shop.putString("name", "洗车券");
        shop.putString("payType", "1");
        shop.putString("money", "0");
        shop.putString("marketPrice", "20");
        phone.open(new Intent(phone.current(), OrderConfirmationActivity.class).putExtra("shop", shop));
        until(phone, () -> text(phone, "address_receiver").equals("周一"));   // the default

        phone.tap("address_layout");
        until(phone, () -> phone.current() instanceof ChooseAddressActivity && phone.screen().contains("吴二"));
        // Choosing the second row returns to the order form with that address filled in.
        phone.row("address_list", 1);
        assertEquals(OrderConfirmationActivity.class, phone.current().getClass());
        assertEquals("吴二", text(phone, "address_receiver"));
        assertEquals("13900000002", text(phone, "address_phone"));

        phone.tap("btn_submit_order");
        // the body this order sent (an earlier test may have placed one: the mall, J27)
        until(phone, () -> String.valueOf(server.lastBody("/pjms/emall/v3_0/find/commitOrder")).contains("13900000002"));
        // The last body sent to commitOrder is parsed again so that each field can be compared on
        // its own.
        JsonObject sent = com.google.gson.JsonParser.parseString(server.lastBody("/pjms/emall/v3_0/find/commitOrder")).getAsJsonObject();
        // The address id must be that of the second address the server holds, the one at index 1.
        assertEquals(user.addresses.get(1).get("addressId").getAsString(), sent.get("addressId").getAsString());
        assertEquals("13900000002", sent.get("tel").getAsString());
        // The sent address is the area and the detail joined with no separator.
        assertEquals("上海市静安区吴二路1号", sent.get("address").getAsString());
    }

    /** J18 rule: the mall's older exchange form (no code opens it) saves its required remark with the address. */
    @Test
    public void theShopFormSavesItsRemark() {
        Users.User user = newUser(server, "13900000058");
        TestSupport.address(user, "王五", "13900000058", "上海市静安区", "南京西路1号", "0");
        Phone phone = login(user);
        phone.open(new Intent(phone.current(), ShopAddressActivity.class).putExtra("productId", "1"));
        // The form fills in the receiver from the user's saved address, so the wait ends once that
        // has loaded.
        until(phone, () -> text(phone, "shop_address_edit_text_name").equals("王五"));
        phone.type("shop_address_edit_text_remark", "工作日送货").tap("button_address_dialog_submit");
        // The remark is stored on the saved address as its comment field, so the wait ends once
        // the server has stored it.
        until(phone, () -> "工作日送货".equals(AppApi.text(user.addresses.get(0), "comment")));
    }
}
