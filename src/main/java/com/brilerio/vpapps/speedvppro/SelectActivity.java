/*
 * Lists the apps held in InstalledAppCache and lets the user tick or untick each one. The ticked
 * package names are kept in the shared preferences "app_my_data" under "ListVal" as one string
 * joined by "-". onCreate reads that string into selectedPackages, builds one AppItem per cached
 * app with selected set when its package is in the list, and hands the items to ProxyListAdapter.
 * Each tap flips the item, updates its icon, edits selectedPackages and rewrites the whole joined
 * string. Back, by button or key, goes to StartActivity.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.proxy.ui.AppItem;
import app.proxy.ui.InstalledAppCache;
import app.proxy.ui.ListDividerDecoration;
import app.proxy.ui.ProxyListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends AppCompatActivity {
    public ProxyListAdapter adapter;
    public RecyclerView proxyList;
    /**
     * In-memory copy of the stored list. Each toggle edits it and then rewrites the preference
     * from it, so it must match ListVal.
     */
    public ArrayList<String> selectedPackages;
    public List<AppItem> items;

    public SelectActivity() {
        adapter = null;
        items = new ArrayList<>();
        selectedPackages = new ArrayList<>();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select);
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    StartActivity.firstResume = true;
                    Intent intent = new Intent(SelectActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Throwable th) {
                }
            }
        });
        proxyList = findViewById(R.id.proxylist);
        // A grid with one column lays the rows out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        proxyList.setLayoutManager(layoutManager);
        // Selected package names are stored joined with "-"
        String ListVal = getSharedPreferences("app_my_data", Context.MODE_PRIVATE).
                getString("ListVal", "");
        selectedPackages.clear();
        // Example: a stored "p.one-p.two" splits into p.one and p.two, each added in order.
        for (String str : ListVal.split("-")) {
            selectedPackages.add(str);
        }
        // Each cached entry contributes only its appInfo to a new AppItem, so the selected flags
        // set here stay on these new items. The list follows the cache order.
        for (int i = 0; i < InstalledAppCache.getInstance().apps.size(); i++) {
            AppItem appItem = new AppItem();
            appItem.appInfo = InstalledAppCache.getInstance().apps.get(i).appInfo;
            String packageName = InstalledAppCache.getInstance().apps.get(i).appInfo.packageName;
            if (selectedPackages.contains(packageName)) {
                appItem.selected = true;
            }
            items.add(appItem);
        }
        adapter = new ProxyListAdapter(items);
        adapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                ProxyListAdapter proxyListAdapter = (ProxyListAdapter) baseAdapter;
                AppItem appItem = proxyListAdapter.items.get(i);
                // Untick path: the package is removed and the preference rewritten only if it was
                // in the list, so an untick of an absent name writes nothing.
                if (appItem.selected) {
                    appItem.selected = false;
                    proxyListAdapter.updateSelectionIcon(i, false);
                    String packageName = appItem.appInfo.packageName;
                    if (selectedPackages.contains(packageName)) {
                        selectedPackages.remove(packageName);
                        // Joins the names in list order with "-" between them; an empty list
                        // stores the empty string. Example: [p.one, p.two] becomes "p.one-p.two".
                        String str = "";
                        if (selectedPackages.size() > 0) {
                            str = "" + selectedPackages.get(0);
                            for (int i2 = 1; i2 < selectedPackages.size(); i2++) {
                                str = str + "-" + selectedPackages.get(i2);
                            }
                        }
                        SharedPreferences.Editor edit = getSharedPreferences("app_my_data", Context.MODE_PRIVATE).edit();
                        edit.putString("ListVal", str);
                        // commit writes synchronously, so the stored value is updated before the
                        // handler returns.
                        edit.commit();
                    }
                } else {
                    appItem.selected = true;
                    proxyListAdapter.updateSelectionIcon(i, true);
                    String packageName = appItem.appInfo.packageName;
                    // The contains check keeps a package from being added to the list or stored
                    // twice.
                    if (!selectedPackages.contains(packageName)) {
                        selectedPackages.add(packageName);
                        String str = "";
                        if (selectedPackages.size() > 0) {
                            str = "" + selectedPackages.get(0);
                            for (int i2 = 1; i2 < selectedPackages.size(); i2++) {
                                str = str + "-" + selectedPackages.get(i2);
                            }
                        }
                        SharedPreferences.Editor edit = getSharedPreferences("app_my_data", Context.MODE_PRIVATE).edit();
                        edit.putString("ListVal", str);
                        edit.commit();
                    }
                }
            }
        };
        proxyList.setAdapter(adapter);
        // Adds a vertical divider between rows.
        proxyList.addItemDecoration(new ListDividerDecoration(this, RecyclerView.VERTICAL));
    }

    public final void returnToStart() {
        StartActivity.firstResume = true;
        Intent intent = new Intent(SelectActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    
    /**
     * The back key runs returnToStart, the same steps as the back button handler.
     */
    public void onBackPressed() {
        returnToStart();
    }
}
