/*
 * Entry screen that routes the app launch. It sets up the link SDK and registers its link
 * handlers, then checks whether the launching intent carries a data URI. A URI with a userId query
 * parameter stores that id in preferences and opens the shop web page for the URI's id. A URI
 * without userId opens the member web page. Otherwise InitializeActivity starts. Every path
 * through onCreate finishes this activity, so it does not stay on the back stack.
 */
package com.hh.csipsimple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.veltelio.MLinkAPIFactory;
import cn.veltelio.MWConfiguration;
import cn.veltelio.VelteLioSDK;
import cn.veltelio.mlink.MLinkCallback;

import com.hh.csipsimple.utils.ToolUtils;

import java.util.Map;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up and the handlers are registered on every create, before the intent is
        // examined.
        MWInit();
        register(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            // A NullPointerException thrown while reading the URI or opening a page is caught and
            // ignored, so launch falls through to InitializeActivity.
            try {
                Uri uri = intent.getData();
                if (uri != null) {
                    String userid = uri.getQueryParameter("userId");
                    String id = uri.getQueryParameter("id");
                    // A data URI without userId, for example one carrying only id, opens the
                    // member page and ignores id.
                    if(userid==null){
                        Intent itent = ToolUtils.getOpenWebview(this, ProfileDo.getInstance().getServer_URL2()+ "/zst-wap/memberPage/showPage.html");
                        startActivity(itent);
                        finish();
                        return;
                    }
                    // Stored before the page opens, so later readers of this preference see this
                    // userId.
                    CsipSharedPreferences.putString("MOCHUANGUSERID", userid);
                    // Like the no-userId branch, this URL uses the currently selected server.
                    ToolUtils.toOpenForWebViewInward(this, ProfileDo.getInstance().getServer_URL2()+ "/zst-wap/app-shop/index.html?id="+Uri.encode(id), null, 0 , true);
                    finish();
                    return;
                }
            } catch (NullPointerException e) {
            }
        }
        startActivity(new Intent(this, InitializeActivity.class));
        finish();

    }

    /**
     * Registers this activity's annotated link handlers, then starts the SDK with logging enabled.
     */
    private void MWInit() {
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
        MWConfiguration config = new MWConfiguration(this);
        // 开启日志
        config.setLogEnable(true);
        VelteLioSDK.initSDK(config);

    }

    private void register(Context context) {
        // The default handler is empty, so a link matching no registered key triggers no action
        // from these callbacks.
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map paramMap, Uri uri, Context context) {

            }
        });

        // Mirrors the userId branch of onCreate: stores userId, opens the shop page for the
        // encoded id, and finishes.
        MLinkAPIFactory.createAPI(context).register("inviteid", new MLinkCallback() {
            @Override
            public void execute(Map paramMap, Uri uri, Context context) {
                String userid = uri.getQueryParameter("userId");
                String id = uri.getQueryParameter("id");
                CsipSharedPreferences.putString("MOCHUANGUSERID", userid);
                ToolUtils.toOpenForWebViewInward(SplashActivity.this, ProfileDo.getInstance().getServer_URL2()+ "/zst-wap/app-shop/index.html?id="+Uri.encode(id), null, 0 , true);
                finish();
            }
        });
        // Opens the member page and finishes, like the no-userId branch of onCreate.
        MLinkAPIFactory.createAPI(context).register("vipCenter", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                Intent itent = ToolUtils.getOpenWebview(SplashActivity.this, ProfileDo.getInstance().getServer_URL2()+ "/zst-wap/memberPage/showPage.html");
                SplashActivity.this.startActivity(itent);
                finish();
            }
        });
    }

}
