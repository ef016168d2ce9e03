package com.hh.csipsimple.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hh.csipsimple.R;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.view.TopBannerView;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import stubserver.BackendServer;
import stubserver.Store;

/** The good detail page, its collecting and its share poster (native graphics: the poster is drawn and read back). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class GoodDetailJobsTest {

    Store.User me;

    @Before
    public void setUp() {
        me = GoodSession.login(GoodSession.ME);
    }

    /** The detail page as a goods list opens it: the list's Taobao item with the pre-income the row showed. */
    static GoodDetailActivity openFromList() {
        TbkShopItemBean item = new Gson().fromJson(BackendServer.instance().store().dataList("taobaoGoods").get(0), TbkShopItemBean.class);
        item.setCommissionfinal("预估赚￥8.90");
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("item", item));
    }

    /** The detail page as the collections list opens it: good id and platform. */
    static GoodDetailActivity openById(String id, int platform) {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class)
                .putExtra("goodid", id).putExtra("type", platform).putExtra("activityId", ""));
    }

    static CreateGoodShareActivity share(GoodDetailActivity a) {
        AppDriver.click(a, R.id.share_layout);
        return (CreateGoodShareActivity) AppDriver.next();
    }

    @Test
    public void detailShowsPriceCouponPicturesAndRecommendedGoods() {
        GoodDetailActivity a = openFromList();
        String screen = AppDriver.screen(a);
        assertTrue(screen, screen.contains("activity_good_detail_price: ￥79\n"));
        assertTrue(screen.contains("taobao_price: 淘宝价89.00"));
        assertTrue(screen.contains("activity_good_detail_counpon: 10元优惠券"));
        assertTrue(screen.contains("activity_good_detail_counpon_num: 余6000/总10000"));
        assertTrue(screen.contains("back_price: 自买返￥8.90"));
        assertEquals(3, ((TopBannerView) a.findViewById(R.id.activity_good_detail_img)).getAdInfos().size());
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.activity_nice_select)).getAdapter().getItemCount());
    }

    @Test
    public void collectAndUncollect() {
        GoodDetailActivity a = openFromList();
        AppDriver.click(a, R.id.to_favorite);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("夏季新款碎花连衣裙女", me.collections.get(0).get("goodsName").getAsString());
        // the stand-in remembers it: the page opens collected
        GoodDetailActivity again = openFromList();
        assertTrue(AppDriver.screen(again).contains("to_favorite: 取消收藏"));
        AppDriver.click(again, R.id.to_favorite);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.screen(again).contains("to_favorite: 加入收藏"));
        assertTrue(me.collections.isEmpty());
    }

    @Test
    public void makeThePosterAndShareIt() throws Exception {
        GoodSession.home();
        CreateGoodShareActivity s = share(openFromList());
        for (int i = 0; i < 3 && ((ImageView) s.findViewById(R.id.activity_create_good_share_content_img)).getDrawable() == null; i++) {
            AppDriver.settle();
        }
        AppDriver.click(s, R.id.weixin_friends);
        Platform.ShareParams shared = Platform.lastShare();
        assertEquals(Platform.SHARE_IMAGE, shared.getShareType());
        // the poster carries the QR code of the share link with the good's Taobao password
        Bitmap poster = BitmapFactory.decodeFile(shared.getImagePath());
        int[] px = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(px, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), px)))).getText();
        assertTrue(link, link.matches(".*/zst-wap/index.html#/taobaoToken\\?activityId=cp1&goodsId=600000000001&tbkPwd=￥\\w{11}￥&userId=" + me.id));
    }

    @Test
    public void aPictureThatFailsToDownloadEndsTheLoading() {
        AppDriver.click(openFromList(), R.id.share_layout);
        BackendServer.stop();   // the picture host cannot be reached
        assertTrue(AppDriver.next() instanceof CreateGoodShareActivity);
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            AppDriver.settle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copyTheTaobaoPassword() {
        CreateGoodShareActivity s = share(openFromList());
        AppDriver.click(s, R.id.activity_create_good_share_copy_text);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.matches("(?s).*复制这条信息￥\\w{11}￥\\n打开【淘宝】即可查看"));
    }

    @Test
    public void jdGoodsOpenWithJdPricesAndGoneGoodsClose() {
        String screen = AppDriver.screen(openById("100000000101", 2));
        assertTrue(screen, screen.contains("taobao_price: 京东价1999.00"));
        assertTrue(screen.contains("activity_good_detail_price: ￥1899.00"));
        GoodDetailActivity gone = openById("999", 1);
        assertTrue(gone.isFinishing());
        assertEquals("商品已下架或不存在(914006)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tmallGoodsShowTheirPictureAndTextPage() {
        GoodDetailActivity a = openById("600000000002", 5);
        AppDriver.click(a, R.id.activity_good_detail_clickto_see_detail);
        String screen = AppDriver.screen(a);
        assertTrue(screen, screen.contains("https://item.taobao.example/item.htm?id=600000000002"));
    }
}
