/*
 * Goes from the shop tab's checkout page to the address manager. It adds an address through the
 * add screen, makes that address the default and deletes the old one. Each step is checked against
 * the server's userAddresses table, which starts with one row. The manager is paused and resumed
 * by hand, because its list must reload before the new row can be tapped.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import com.google.gson.JsonObject;
import java.time.Duration;
import app.databinding.AddressItemBinding;
import app.databinding.LayoutShopAddressAddBinding;
import app.databinding.ShopAddressManagerBinding;
import app.databinding.ShopMakeOrderBinding;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.business.ShopAddressAddActivity;
import thwy.cust.android.ui.business.ShopAddressManager;

/** Delivery addresses from the order page: add one, make it the default, delete the old one. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends AppTestCase {

    @Test
    public void addSetDefaultAndDelete() throws Exception {
        AppDriver app = Shop.openShopTab();
        ShopMakeOrderBinding order = Shop.binding(Shop.checkOut(app, "鲜果坊"));
        // Shop.click returns the activity that the click opened; here that is the address manager,
        // listing the one existing address.
        ShopAddressManager manager = (ShopAddressManager) Shop.click(app, order.llAddressInfo);
        ShopAddressManagerBinding binding = Shop.binding(manager);
        assertEquals(1, binding.lvAddress.getAdapter().getCount());

        ShopAddressAddActivity add = (ShopAddressAddActivity) Shop.click(app, binding.btnAdd);
        LayoutShopAddressAddBinding form = Shop.binding(add);
        // Saving the empty form is refused with a toast, and nothing is stored.
        AppDriver.tap(form.saveButton);
        app.settle(Duration.ofMillis(300));
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.type(form.nameEdit, "李四");
        AppDriver.type(form.phoneEdit, "13900000009");
        AppDriver.type(form.provinceText, "四川省成都市武侯区");
        AppDriver.type(form.remarkEdit, "锦华苑2栋");
        AppDriver.tap(form.saveButton);
        app.settle(Duration.ofSeconds(2));
        assertEquals(2, server.store().table("userAddresses").size());

        // Back on the list (the add screen finished): the new address becomes the default.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manager);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        app.settle(Duration.ofSeconds(2));
        ListView list = Shop.<ShopAddressManagerBinding>binding(manager).lvAddress;
        // Each row keeps its AddressItemBinding as the view tag. Child 1 is the new address, below
        // the existing one.
        AddressItemBinding added = (AddressItemBinding) list.getChildAt(1).getTag();
        AppDriver.tap(added.defaultRadioButton);
        app.settle(Duration.ofSeconds(2));
        // Exactly one default remains: the old address's flag is cleared and the new one's is set.
        assertEquals(0, address(0).get("IsDefault").getAsInt());
        assertEquals(1, address(1).get("IsDefault").getAsInt());

        // Row 0 is the old address; its delete is confirmed in the dialog's 确定 button.
        AppDriver.tap(((AddressItemBinding) list.getChildAt(0).getTag()).addressDeleteLayout);
        AppDriver.tap(Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        app.settle(Duration.ofSeconds(2));
        assertEquals(1, server.store().table("userAddresses").size());
        assertEquals("李四", address(0).get("UserName").getAsString());
    }

    /**
     * Reads the table at call time, so each call sees the server's current rows.
     */
    private JsonObject address(int i) {
        return server.store().table("userAddresses").get(i).getAsJsonObject();
    }
}
