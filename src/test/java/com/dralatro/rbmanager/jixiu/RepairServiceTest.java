package com.dralatro.rbmanager.jixiu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.ui.activity.AddDeviceActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.AppraiseActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.BarCodeActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.BindDevicePeriodActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.ChoiceBindDeviceActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.ContactListActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.DamageActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.DamageDetailActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.ExplainActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.JiXiuActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.MachineCategoryActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.NewContactActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.OnlineServiceActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.PriceAccessoryActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairDetailActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairHistoryActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairSubmitActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairWaitActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.SearchMachineActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.UploadPeriodFileActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.RepairRoutes;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.web.PublicAndroidInterface;
import com.dralatro.rbmanager.util.Util;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** The repair service: each job starts at the repair entry the Mine tab opens (JiXiuActivity). */
@RunWith(RobolectricTestRunner.class)
public class RepairServiceTest extends Flow {

    private static final String S5 = "86012345678901", S3 = "86012345678902";

    /** The bound tablets with their warranty, then a tablet added by its scanned bar code. */
    @Test
    public void boundDevicesShowWarrantyAndScannedCodeOpensTheForm() throws Exception {
        JiXiuActivity home = openRepair();
        touch(root(home), "申请寄修");
        ChoiceBindDeviceActivity choice = next(ChoiceBindDeviceActivity.class);
        until(() -> find(choice.findViewById(R.id.recyclerview), "保修期内（保修期截止2026-12-31）") != null
                && find(choice.findViewById(R.id.recyclerview), "保修期外（保修期截止2024-06-30）") != null);
        touch(root(choice), "确定");
        Intent form = started(RepairActivity.class);
        assertEquals(S5, form.getStringExtra("code"));
        assertEquals("学习平板 S5", form.<DevicePeriodInfoResponse.DataBean>getParcelableExtra("dataBean").getModel_name());

        touch(root(choice), "其他设备");
        AddDeviceActivity add = next(AddDeviceActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        touch(root(add), R.id.btn_saomiao);
        next(BarCodeActivity.class).onScanQRCodeSuccess("RBS3P0000002");
        assertEquals("RBS3P0000002", ((TextView) add.findViewById(R.id.edittext)).getText().toString());
        touch(root(add), "确定");
        DevicePeriodInfoResponse.DataBean device = started(RepairActivity.class).getParcelableExtra("dataBean");
        assertEquals("学习平板 S3 Pro", device.getModel_name());
        assertEquals(2, device.getIn_period());
    }

    /** A tablet with an open order shows that order instead of a new form; an unknown code finds nothing. */
    @Test
    public void openOrderIsShownAndUnknownCodeFindsNoDevice() throws Exception {
        JiXiuActivity home = openRepair();
        String sn = placeOrder("RBS5A0000001", "学习平板 S5", 1);
        touch(root(home), "申请寄修");
        ChoiceBindDeviceActivity choice = next(ChoiceBindDeviceActivity.class);
        until(() -> find(choice.findViewById(R.id.recyclerview), "RBS5A0000001") != null);
        touch(root(choice), "确定");
        BindDevicePeriodActivity period = next(BindDevicePeriodActivity.class);
        assertEquals("用户已下单", ((TextView) period.findViewById(R.id.btn_history)).getText().toString());
        touch(root(period), "学习平板 S5");
        assertEquals(sn, started(RepairWaitActivity.class).getStringExtra("order_sn"));

        touch(root(choice), "其他设备");
        AddDeviceActivity add = next(AddDeviceActivity.class);
        type(add, R.id.edittext, "RBX0000000");
        touch(root(add), "确定");
        assertToast(UIUtils.getString(R.string.add_device_find_no_device_info_text));
        assertFalse(add.isFinishing());
        touch(root(choice), "返回");
        assertTrue(choice.isFinishing());
    }

    /** The code type's popup shows the chosen type in the chosen colour and the others in the plain one. */
    @Test
    public void codeTypePopupMarksTheChosenType() throws Exception {
        JiXiuActivity home = openRepair();
        touch(root(home), "申请寄修");
        ChoiceBindDeviceActivity choice = next(ChoiceBindDeviceActivity.class);
        touch(root(choice), "其他设备");
        AddDeviceActivity add = next(AddDeviceActivity.class);
        int chosen = UIUtils.getColor(R.color.add_device_type_select_textcolor);
        int plain = UIUtils.getColor(R.color.add_device_type_unselect_textcolor);
        touch(root(add), R.id.btn_type);
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        until(() -> findText(types, "IMEI码") != null);
        assertEquals(chosen, ((TextView) findText(types, "S/N码")).getCurrentTextColor());   // the first, chosen at the start
        assertEquals(plain, ((TextView) findText(types, "IMEI码")).getCurrentTextColor());
        touch(types, "IMEI码");
        touch(root(add), R.id.btn_type);
        until(() -> findText(types, "IMEI码") != null && ((TextView) findText(types, "IMEI码")).getCurrentTextColor() == chosen);
        assertEquals(plain, ((TextView) findText(types, "S/N码")).getCurrentTextColor());
        assertEquals(plain, ((TextView) findText(types, "序列号")).getCurrentTextColor());
    }

    /** Fault, description, three photos and one more in the picture grid, two warranty vouchers, one more picture by
     *  上传图片, a new contact with its district, then through the contact list (one added, another edited, both removed,
     *  one added again and picked), statement and agreement, submit. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void submitsARepairOrderWithPhotosAndANewContact() throws Exception {
        JiXiuActivity home = openRepair();
        server.data("repair").getAsJsonObject("devices").getAsJsonObject(S5).addProperty("has_warranty", 0);
        touch(root(home), "申请寄修");
        ChoiceBindDeviceActivity choice = next(ChoiceBindDeviceActivity.class);
        until(() -> find(choice.findViewById(R.id.recyclerview), "RBS5A0000001") != null);
        touch(root(choice), "确定");
        RepairActivity form = next(RepairActivity.class);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));   // the risk statement's reading time
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(root(form), "屏幕异常");
        touch(root(form), "有");   // external damage
        touch(root(form), "否");   // not a fault in normal use
        type(form, R.id.edittext, "开机后屏幕闪烁");
        List<File> sent = new ArrayList<>();
        for (int id : new int[]{R.id.fly_upload1, R.id.fly_upload2, R.id.fly_upload3}) {
            touch(root(form), id);
            sent.addAll(pickPhoto(form, 1));
        }
        touch(root(form), "添加图片");   // one more picture, through the grid's add entry
        pickPhoto(form, 1);
        touch(root(form), "上传保修凭证");   // no voucher on record: two pictures through its add entry, sent by 添加
        UploadPeriodFileActivity voucher = next(UploadPeriodFileActivity.class);
        touch(root(voucher), "添加图片");
        pickPhoto(voucher, 2);
        touch(root(voucher), "添加");
        until(voucher::isFinishing);
        touch(root(form), "上传图片");   // its grid holds the vouchers at their addresses: only the picture added is sent by 添加
        UploadPeriodFileActivity more = next(UploadPeriodFileActivity.class);
        touch(root(more), "添加图片");
        sent.addAll(0, pickPhoto(more, 1));
        touch(root(more), "添加");
        until(more::isFinishing);

        touch(root(form), UIUtils.getString(R.string.repair_btn_contact_address_choice_text));
        newContact(next(NewContactActivity.class), "张三", "13800000000");
        // the new contact's address check runs behind a progress dialog: the form takes taps again once it is answered
        until(() -> "张三".contentEquals(((TextView) form.findViewById(R.id.user_name)).getText())
                && form.getSupportFragmentManager().findFragmentByTag("progress") == null);
        // with a contact, 联系人 opens the parent's contacts: one is added there, 张三 edited and removed, the new one picked
        touch(root(form), UIUtils.getString(R.string.repair_btn_contact_address_choice_text));
        ContactListActivity contacts = next(ContactListActivity.class);
        touch(root(contacts), "添加");
        newContact(next(NewContactActivity.class), "李四", "13900000000");
        until(() -> shown(root(contacts), "张三") != null && shown(root(contacts), "李四") != null);   // the list reloads
        touch(row(contacts, "张三"), "编辑");
        NewContactActivity edit = next(NewContactActivity.class);
        type(edit, R.id.username, "张三丰");
        touch(root(edit), "确定");
        until(() -> shown(root(contacts), "张三丰") != null);
        touch(row(contacts, "张三丰"), "删除");
        clickInDialog(UIUtils.getString(R.string.confirm_dialog_button_postive_text));
        until(() -> shown(root(contacts), "张三丰") == null && shown(root(contacts), "李四") != null);   // reloaded without it
        touch(row(contacts, "李四"), "删除");
        clickInDialog(UIUtils.getString(R.string.confirm_dialog_button_postive_text));
        until(() -> shown(root(contacts), UIUtils.getString(R.string.contact_list_empty_text)) != null);   // none left: the empty text
        touch(root(contacts), "添加");
        newContact(next(NewContactActivity.class), "李四", "13900000000");
        until(() -> shown(root(contacts), "李四") != null);
        touch(root(contacts), "李四");
        until(() -> "李四".contentEquals(((TextView) form.findViewById(R.id.user_name)).getText())
                && "13900000000".contentEquals(((TextView) form.findViewById(R.id.user_phone)).getText())
                && form.getSupportFragmentManager().findFragmentByTag("progress") == null);

        touch(root(form), R.id.agreement_checkbox);
        touch(root(form), "提交");
        started(RepairSubmitActivity.class);
        assertEquals(5, server.calls("/repair/upload_file").size());
        Map<String, Object> order = server.repair.orders().get(0);
        assertEquals(100, order.get("status"));
        assertEquals("屏幕异常", order.get("damage"));
        assertEquals(1, ((Number) order.get("external_fault")).intValue());
        assertEquals(0, ((Number) order.get("internal_fault")).intValue());
        assertEquals(List.of("李四", "13900000000", "南山区"), List.of(order.get("name"), order.get("phone"), order.get("district")));
        assertEquals(5, ((List<?>) order.get("upload_file")).size());   // 上传图片's first, then the form's
        assertEquals(2, ((List<?>) order.get("period_file")).size());
        // at the repair center, 维修进度 opens the order's detail: the first picture's address serves the bytes sent,
        // and its tile shows its pixels at the tile's size, 80 x 80 (the placeholder is 16 x 16)
        server.repair.step((String) order.get("sn"), 200);
        RepairDetailActivity detail = openFromHistory(home, "学习平板 S5", RepairDetailActivity.class);
        String first = (String) ((List<?>) order.get("upload_file")).get(0);
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(first).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(sent.get(0).toPath()), got.body().bytes());
        }
        RecyclerView pictures = detail.findViewById(R.id.upload_file_recyclerview);
        ImageView[] tile = new ImageView[1];
        until(() -> shown(root(detail), "") != null && pictures.getChildCount() == 5
                && picture(tile[0] = pictures.getChildAt(0).findViewById(R.id.iv_img)) != null && picture(tile[0]).getWidth() == 80);
        assertEquals(List.of(80, 80, 80), List.of(picture(tile[0]).getHeight(), tile[0].getWidth(), tile[0].getHeight()));
        int centre = picture(tile[0]).getPixel(40, 40);   // the picture's own colour, 0x3366CC (its JPEG within 8 a channel)
        assertColour(0x3366CC, centre);
    }

    /** The order list, cancelling a waiting order, the returned device's logistics, receipt and rating. */
    @Test
    public void followsOrdersFromHistoryToReceiptAndRating() throws Exception {
        JiXiuActivity home = openRepair();
        String waiting = placeOrder("RBS5A0000001", "学习平板 S5", 1);
        RepairWaitActivity wait = openFromHistory(home, "学习平板 S5", RepairWaitActivity.class);
        touch(root(wait), "取消");
        clickInDialog(UIUtils.getString(R.string.confirm_dialog_button_postive_text));
        until(() -> status(waiting) == -900);

        String returned = placeOrder("RBS3P0000002", "学习平板 S3 Pro", 2);
        for (int step : new int[]{200, 300, 400, 500}) server.repair.step(returned, step);
        server.repair.paid(returned);
        for (int step : new int[]{700, 800}) server.repair.step(returned, step);
        RepairDetailActivity detail = openFromHistory(home, "学习平板 S3 Pro", RepairDetailActivity.class);
        until(() -> find(detail.findViewById(R.id.log_recyclerview), "维修完成，产品正在回寄") != null);
        // each row shows only the buttons of its step: the return's logistics once, no give-up once paid
        assertEquals(1, shownCount(detail.findViewById(R.id.log_recyclerview), "回寄物流"));
        assertEquals(0, shownCount(detail.findViewById(R.id.log_recyclerview), "弃修"));
        touch(root(detail), "回寄物流");
        until(() -> detail.getSupportFragmentManager().findFragmentByTag("logistic_dialog") != null);
        assertEquals(1, server.calls("/repair/exp_route").size());
        touch(root(detail), UIUtils.getString(R.string.repair_detail_btn_received_not_text));
        clickInDialog(UIUtils.getString(R.string.confirm_dialog_button_postive_text));
        until(() -> status(returned) == 900);

        AppraiseActivity appraise = openFromHistory(home, "评价", AppraiseActivity.class);   // only the received order's
        RecyclerView stars = appraise.findViewById(R.id.recyclerview);
        until(() -> stars.getChildCount() == 5);
        touch(stars.getChildAt(4), R.id.icon);   // the fifth star
        touch(root(appraise), "确定");
        until(() -> Integer.valueOf(1).equals(order(returned).get("appraise")));
        assertEquals(5, order(returned).get("star"));
    }

    /** The quote is paid only through the payment provider; without WeChat installed the order stays unpaid. */
    @Test
    public void paysTheInspectedRepairOnlyThroughTheProvider() throws Exception {
        JiXiuActivity home = openRepair();
        String sn = placeOrder("RBS3P0000002", "学习平板 S3 Pro", 2);
        for (int step : new int[]{200, 300, 400, 500}) server.repair.step(sn, step);
        RepairDetailActivity detail = openFromHistory(home, "学习平板 S3 Pro", RepairDetailActivity.class);
        String toPay = UIUtils.getString(R.string.repair_detail_btn_price_not_pay_text);
        until(() -> find(detail.findViewById(R.id.log_recyclerview), toPay) != null);
        touch(root(detail), toPay);
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");   // WeChat, the first choice
        assertToast(UIUtils.getString(R.string.tip_weixin_not_install));
        assertEquals(sn, server.calls("/repair/wxpay").get(0).get("order_sn"));
        assertEquals(0, order(sn).get("is_paid"));

        server.repair.paid(sn);   // the provider's notice once the parent has paid
        RepairDetailActivity paid = openFromHistory(home, "学习平板 S3 Pro", RepairDetailActivity.class);
        String done = UIUtils.getString(R.string.repair_detail_btn_price_have_pay_text);
        Predicate<View> paidButton = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(done);
        until(() -> find(paid.findViewById(R.id.log_recyclerview), paidButton) != null);
        assertFalse(find(paid.findViewById(R.id.log_recyclerview), paidButton).isEnabled());
    }

    /** Part prices by model, the self-test FAQ with its rating, the service agreement, online service. */
    @Test
    public void partPricesSelfTestFaqAgreementAndOnlineService() throws Exception {
        JiXiuActivity home = openRepair();
        touch(root(home), "价格查询");
        SearchMachineActivity search = next(SearchMachineActivity.class);
        type(search, R.id.editview, "S5");
        until(() -> find(search.findViewById(R.id.recyclerview), "学习平板 S5") != null
                && find(search.findViewById(R.id.recyclerview), "学习平板 S3 Pro") == null);
        touch(root(search), "确定");
        PriceAccessoryActivity prices = next(PriceAccessoryActivity.class);
        until(() -> find(prices.getWindow().getDecorView(), "屏幕总成") != null && find(prices.getWindow().getDecorView(), "399") != null);

        ServerStandIn.Route types = server.route(RepairRoutes.FAQ, "/api/faq/machine_type", c -> 500);   // the first load fails
        touch(root(home), "常见问题");
        MachineCategoryActivity machines = next(MachineCategoryActivity.class);
        until(() -> shown(root(machines), "重试") != null);
        server.route(RepairRoutes.FAQ, "/api/faq/machine_type", types);
        touch(root(machines), "重试");   // over the pull-to-refresh list, not under it
        until(() -> find(machines.findViewById(R.id.recyclerview), "学习平板") != null);
        touch(root(machines), R.id.cardView);   // 学习平板's
        DamageActivity faq = next(DamageActivity.class);
        until(() -> find(faq.findViewById(R.id.recyclerview1), "屏幕不亮怎么办") != null);
        touch(root(faq), "全部");   // the category grid above the questions
        // as a user waits: the question list answered (全部 is already chosen: it asks nothing), the refresh spinner stopped
        until(() -> server.calls("/api/faq/list").size() == 1 && !((SwipeRefreshLayout) faq.findViewById(R.id.swiperefreshlayout)).isRefreshing()
                && faq.findViewById(R.id.recyclerview1).isShown() && find(faq.findViewById(R.id.recyclerview1), "屏幕不亮怎么办") != null);
        touch(root(faq), "屏幕不亮怎么办");
        DamageDetailActivity answer = next(DamageDetailActivity.class);
        until(() -> answer.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        touch(root(answer), "确定");   // "helpful" is chosen by default
        until(() -> server.repair.faqAppraisals().size() == 1);
        until(() -> shown(root(answer), "确定") == null);   // once rated, the answer's form is hidden
        assertEquals("1", server.repair.faqAppraisals().get(0).get("helpful"));

        touch(root(home), "收费标准");
        ExplainActivity agreement = next(ExplainActivity.class);
        until(() -> agreement.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        assertEquals("service_agreement", server.calls("/repair/explain").get(0).get("key"));
        touch(root(home), "在线客服");
        assertTrue(started(OnlineServiceActivity.class).getStringExtra("url").startsWith("https://"));
    }

    /** An expired repair token (errno 6003) is refreshed and the request sent again with the new token. */
    @Test
    public void expiredRepairTokenIsRefreshedAndTheRequestRetried() throws Exception {
        JiXiuActivity home = openRepair();
        placeOrder("RBS5A0000001", "学习平板 S5", 1);
        String old = Util.getOauthTokenResponse().getData().getAccess_token();
        server.repair.expireTokens();
        touch(root(home), "维修进度");
        RepairHistoryActivity history = next(RepairHistoryActivity.class);
        until(() -> find(history.findViewById(R.id.recyclerview), "学习平板 S5") != null);
        assertEquals(1, server.calls("/oauth2/refresh").size());
        List<ServerStandIn.Call> calls = server.calls("/repair/history");
        assertEquals(old, calls.get(0).get("access_token"));
        assertNotEquals(old, calls.get(calls.size() - 1).get("access_token"));
        assertEquals(calls.get(calls.size() - 1).get("access_token"), Util.getOauthTokenResponse().getData().getAccess_token());
    }

    // ---- steps ----

    /** The repair entry as the program reaches it: the main screen's service tab (我的页面, a web page) asks the web
     *  bridge for native://jixiu, and the server's web_urls.repair names the native screen. Both sample tablets are bound. */
    private JiXiuActivity openRepair() throws Exception {
        call(signIn("13812345678"), "device_bind?imei=" + S5);
        tabletHome(S3);
        touch(root(main), "服务");
        until(() -> webView(main.mFragments.get(3).getView()) != null);
        ((PublicAndroidInterface) shadowOf(webView(main.mFragments.get(3).getView())).getJavascriptInterface("android"))
                .callAndroidToOpenNewPage("{\"tab_type\":1,\"path\":\"native://jixiu\"}");
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");   // the repair screens on the default phone, as before
        JiXiuActivity home = next(JiXiuActivity.class);
        until(() -> home.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        return home;
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** A contact filled in on the new-contact screen, in 广东省 深圳市 南山区, and confirmed. */
    private static void newContact(NewContactActivity contact, String name, String phone) throws InterruptedException {
        type(contact, R.id.username, name);
        type(contact, R.id.userphone, phone);
        type(contact, R.id.address, "科技园路2号");
        touch(root(contact), "所在地区");
        until(() -> contact.getSupportFragmentManager().findFragmentByTag("district_dialog") != null);
        View district = contact.getSupportFragmentManager().findFragmentByTag("district_dialog").getView();
        pick(district.findViewById(R.id.listview1), "广东省");
        pick(district.findViewById(R.id.listview2), "深圳市");
        until(() -> ((ListView) district.findViewById(R.id.listview3)).getCount() > 0);
        pick(district.findViewById(R.id.listview3), "南山区");
        touch(root(contact), "确定");
    }

    /** The progress tile's order list, then the order row (its model) or button with this word. */
    private static <A extends Activity> A openFromHistory(JiXiuActivity home, String word, Class<A> screen)
            throws InterruptedException {
        touch(root(home), "维修进度");
        RepairHistoryActivity history = next(RepairHistoryActivity.class);
        until(() -> find(history.findViewById(R.id.recyclerview), word) != null);
        assertEquals("评价 stands in the received orders' rows only", shownCount(history.findViewById(R.id.recyclerview),
                com.dralatro.rbmanager.jixiu.util.JixiuUtil.getStatusString(900)), shownCount(history.findViewById(R.id.recyclerview), "评价"));
        return enter(root(history), word, screen);
    }

    /** An order placed earlier (through the app's own network layer, with its stored repair token); returns its sn. */
    private String placeOrder(String barcode, String model, int modelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", Util.getOauthTokenResponse().getData().getAccess_token());
        params.put("content", "{\"barcode\":\"" + barcode + "\",\"model_name\":\"" + model + "\",\"model_id\":" + modelId
                + ",\"in_period\":" + modelId + ",\"damage\":\"屏幕异常\",\"name\":\"张三\",\"phone\":\"13800000000\","
                + "\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"科技园路2号\","
                + "\"come_exp_type\":1,\"repair_endpoint\":1,\"upload_file\":[]}");
        assertEquals(1, ApiRetrofit.getInstance().getApiService().repairAdd(params).toBlocking().first().getOk());
        List<Map<String, Object>> orders = server.repair.orders();
        return (String) orders.get(orders.size() - 1).get("sn");
    }

    private Map<String, Object> order(String sn) {
        for (Map<String, Object> o : server.repair.orders()) if (sn.equals(o.get("sn"))) return o;
        throw new AssertionError("no order " + sn);
    }

    private int status(String sn) {
        return ((Number) order(sn).get("status")).intValue();
    }

    /** Photos chosen in the picker the touched entry's sheet opens: the gallery choice, then the picker's answer with
     *  this many JPEG files of one colour, 0x3366CC; returns them. */
    private static List<File> pickPhoto(Activity screen, int count) throws Exception {
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), UIUtils.getString(R.string.join_activity_gallery));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            BufferedImage solid = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = solid.getGraphics();
            paint.setColor(new java.awt.Color(0x3366CC));
            paint.fillRect(0, 0, 160, 120);
            ImageIO.write(solid, "jpg", photo);
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            chosen.add(item);
            photos.add(photo);
        }
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
        return photos;
    }

    /** The intent of the screen the app started last, which must be of this type. */
    private static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** How many shown views under root show exactly this text. */
    private static int shownCount(View root, String text) {
        int n = root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) n += shownCount(((ViewGroup) root).getChildAt(i), text);
        return n;
    }

    /** Taps the row with this word in a list: the list clicks it once its press has shown. */
    private static void pick(View list, String word) throws InterruptedException {
        touch(list, word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the latest dialog's button with exactly this label. */
    private static void clickInDialog(String label) throws InterruptedException {
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    /** The first view under root whose text contains this. */
    private static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    private static <V extends View> V find(View root, Class<V> type) {
        return type.cast(find(root, type::isInstance));
    }

    private static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), wanted);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The FAQ's device types answered with an error (here: none kept, 7013) show the empty view, and the
     *  pull-to-refresh spinner stops. */
    @Test
    public void faqWithoutDeviceTypesStopsTheRefreshSpinner() throws Exception {
        JiXiuActivity home = openRepair();
        server.route(RepairRoutes.FAQ, "/api/faq/machine_type", c -> Map.of("ok", 0, "errno", 7013, "msg", "没有相关机型"));
        touch(root(home), "常见问题");
        MachineCategoryActivity machines = next(MachineCategoryActivity.class);
        until(() -> machines.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        assertFalse(((SwipeRefreshLayout) machines.findViewById(R.id.swiperefreshlayout)).isRefreshing());
    }

    /** A repair given up without charge while the repair token has expired is given up once it is refreshed. */
    @Test
    public void giveUpWithoutChargeIsSentAgainAfterTheTokenRefresh() throws Exception {
        JiXiuActivity home = openRepair();
        server.data("repair").addProperty("inspection_fee", 0);   // the inspection costs nothing
        String sn = placeOrder("RBS3P0000002", "学习平板 S3 Pro", 2);
        for (int step : new int[]{200, 300, 400, 500}) server.repair.step(sn, step);
        RepairDetailActivity detail = openFromHistory(home, "学习平板 S3 Pro", RepairDetailActivity.class);
        until(() -> find(detail.findViewById(R.id.log_recyclerview), "弃修") != null);
        server.repair.expireTokens();
        touch(root(detail), "弃修");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付(¥0.0)");
        until(() -> status(sn) == -700);
        assertEquals(1, server.calls("/oauth2/refresh").size());
    }
}
