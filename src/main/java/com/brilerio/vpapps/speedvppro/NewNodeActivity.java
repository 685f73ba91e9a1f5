/*
 * Lists eight countries in a one-column RecyclerView and lets the user pick one: a tap clears
 * every item's selection, marks the tapped item and writes its country code to
 * StartActivity.nodeCountry, which ConedActivity reads on resume. Leaving by the back button or
 * key sets StartActivity.firstResume, starts StartActivity, asks AdSdk for the "nodebk"
 * interstitial and finishes.
 */
package com.brilerio.vpapps.speedvppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.vpapps.speedproxy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.proxy.ui.ListDividerDecoration;
import app.proxy.ui.NodeItem;
import app.proxy.ui.NodeListAdapter;

import ads.nativecache.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class NewNodeActivity extends AppCompatActivity {

    public NodeListAdapter adapter = null;
    public RecyclerView nodeList;
    public List<NodeItem> nodes = new ArrayList<>();

    public static final int defaultIndex = 0;

     @Override
     public void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_newnode);

         findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 try {
                     goToStart();
                 } catch (Throwable e) {
                     // Ignored.
                 }
             }
         });

         nodeList = findViewById(R.id.nodelist);
         // A span count of 1 makes the grid a plain vertical list.
         GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
         nodeList.setLayoutManager(layoutManager);

         // Eight items are created and then given their codes by index, which fixes the shown
         // order: us, uk, de, au, kr, jp, br, sg.
         for (int i = 0; i < 8; i++) {
             NodeItem item = new NodeItem();
             item.countryCode = "us";
             nodes.add(item);
         }

         nodes.get(0).countryCode = "us";
         nodes.get(1).countryCode = "uk";
         nodes.get(2).countryCode = "de";
         nodes.get(3).countryCode = "au";
         nodes.get(4).countryCode = "kr";
         nodes.get(5).countryCode = "jp";
         nodes.get(6).countryCode = "br";
         nodes.get(7).countryCode = "sg";
         // No item starts selected when nodeCountry matches none of the eight, such as "fr"; a
         // null nodeCountry just fails every equals check.
         for (int i = 0; i < 8; i++) {
             if (nodes.get(i).countryCode.equals(StartActivity.nodeCountry)) {
                 nodes.get(i).selected = true;
             }
         }

         adapter = new NodeListAdapter(nodes);
         adapter.itemClickListener = new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                 NodeListAdapter listAdapter = ((NodeListAdapter) adapter);
                 NodeItem item = listAdapter.nodes.get(position);

                 NodeListAdapter selectList = NewNodeActivity.this.adapter;
                 // Every item's flag is cleared before the tapped one is set; items whose
                 // selectorView is null have only the flag reset, with no drawable or text change.
                 for (int i = 0; i < selectList.nodes.size(); i++) {
                     selectList.nodes.get(i).selected = false;
                     if(selectList.nodes.get(i).selectorView != null){
                         selectList.nodes.get(i).selectorView.setImageDrawable(selectList.getContext().getDrawable(R.drawable.jd_btn0));
                         selectList.nodes.get(i).statusView.setText("Off");
                     }
                 }
                 item.selected = true;

                 // The drawable, the status text and StartActivity.nodeCountry are updated only
                 // inside this range; item.selected was already set above.
                 if (position >= 0 && position < listAdapter.nodes.size()) {
                     listAdapter.nodes.get(position).selectorView.setImageDrawable(listAdapter.getContext().getDrawable(R.drawable.jd_btn1));
                     StartActivity.nodeCountry = listAdapter.nodes.get(position).countryCode;
                     listAdapter.nodes.get(position).statusView.setText("On");
                 }
             }
         };
         nodeList.setAdapter(adapter);
         ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
         nodeList.addItemDecoration(dividerDecoration);
         FrameLayout adContainer = findViewById(R.id.adbg);
         // Same "main" banner placement as ConedActivity, inside the adbg container.
         AdSdk.showBanner("main", this, adContainer);
     }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {

        super.onResume();

    }

    public final void goToStart(){
        StartActivity.firstResume = true;
        Intent intent = new Intent(NewNodeActivity.this, StartActivity.class);
        startActivity(intent);
        // The interstitial is requested after StartActivity starts but before this screen
        // finishes, with this activity passed in.
        AdSdk.showInterstitial(this, "nodebk");
        finish();
    }

    @Override
    public void onBackPressed() {
        goToStart();
    }

}
