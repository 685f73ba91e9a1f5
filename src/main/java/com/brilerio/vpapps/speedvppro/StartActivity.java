/*
 * Main screen. The connect button asks for VPN permission and, once it is granted, starts the
 * tunnel and opens the connected screen; the node and menu buttons replace this screen with
 * another. Ads hook in at three points: a banner in onCreate, AdSdk.start on every resume to make
 * this the ad screen and load idle caches, and AdSdk.initActivity on pause to release it. The
 * static firstResume and nodeCountry fields carry state between screens.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;

import app.proxy.ui.ConedLaunchTask;

import ads.nativecache.AdSdk;

import f.a.a.Tunnel;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: connect, node and menu. Every other screen comes back here through a new
 * StartActivity.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * onActivityResult matches this both for the system VPN screen and for the direct call made
     * when permission is already held.
     */
    public static final int VPN_REQUEST = 1;

    /**
     * Set by a screen before it starts this one; the first resume reads and clears it.
     */
    public static boolean firstResume;
    /**
     * The chosen node, set by NewNodeActivity; "us" is the first node.
     */
    public static String nodeCountry = "us";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.con_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null intent means this app is not yet approved as a VPN; null means
                // approval is already held.
                Intent intent = VpnService.prepare(StartActivity.this);
                if (intent != null) {
                    // No resume ad when the app comes back from the system's VPN screen.
                    MainApp.skipAds = true;
                    startActivityForResult(intent, VPN_REQUEST);
                } else {
                    // Already approved, so the result path runs at once with RESULT_OK and the
                    // tunnel starts in one place for both branches.
                    onActivityResult(VPN_REQUEST, RESULT_OK, null);
                }
            }
        });
        findViewById(R.id.node_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, NewNodeActivity.class));
                // Finishing keeps this screen off the back stack while the node screen is open.
                finish();
            }
        });
        findViewById(R.id.menu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, SysActivity.class));
                finish();
            }
        });
        // The banner goes into the adbg container. If none is cached yet, the container is left as
        // it is and a load starts.
        AdSdk.showBanner("main", this, findViewById(R.id.adbg));
    }

    /**
     * Once the VPN is allowed, the tunnel starts with the chosen node and the apps SelectActivity
     * saved, and ConedActivity opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, including a denied or cancelled request, so a later return to
        // the app can show a resume ad again.
        MainApp.skipAds = false;
        if (requestCode == VPN_REQUEST && resultCode == RESULT_OK) {
            List<String> apps = new ArrayList<>();
            // Package names are stored joined by '-' under "ListVal". Empty pieces, such as from
            // an empty string or a trailing '-', are dropped, so nothing stored gives an empty app
            // list.
            for (String packageName : getSharedPreferences("app_my_data", Context.MODE_PRIVATE).getString("ListVal", "").split("-")) {
                if (packageName.length() > 0) {
                    apps.add(packageName);
                }
            }
            Tunnel.start(this, nodeCountry, apps);
            // ConedActivity is launched from a posted task, so it starts after this result handler
            // returns.
            new Handler(Looper.getMainLooper()).post(new ConedLaunchTask(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so this screen becomes the one ads show on and empty caches
        // refill.
        AdSdk.start(this);
        // The label follows the tunnel's state only on the first resume after another screen
        // started this one; later resumes leave it as it is.
        if (firstResume) {
            firstResume = false;
            ((Button) findViewById(R.id.con_btn)).setText(Tunnel.isUp() ? "Connected" : "Connect");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases this screen as the ad target only if it still is the target.
        AdSdk.initActivity(this);
    }
}
