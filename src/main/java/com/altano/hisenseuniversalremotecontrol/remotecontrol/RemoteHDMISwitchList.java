/*
 * Lists HDMI switch brands with a search box and sends the tapped brand, with device type
 * "HDMISwitch", to LocalPowerActivity, either directly or through an ad helper. The flow runs in
 * order: the "IrC" preference sets haveIR, AdsIntersitial turns the "Ads" preference into adNumber
 * and creates the matching AdMob or Facebook helper, and showBrandList attaches the adapter, the
 * search watcher and the click listener. Taps route on the same haveIR and adNumber that chose the
 * helper, so the helper a branch calls is the one set up at creation.
 */
package com.altano.hisenseuniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.hisenseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    public static int i;

    ArrayList<Word> remote;
    int restoredText;
    int adNumber;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;

    DatabaseReference myRef;
    FirebaseDatabase database;
    Boolean checkError = false;
    String userId;
    /**
     * Set in onCreate before AdsIntersitial runs, since that method and the click handler both
     * branch on it.
     */
    Boolean haveIR;
    Fragment mFragment;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "IrC", Context.MODE_PRIVATE);
        // A missing key gives false, which limits ad setup to the Facebook choice.
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        AdsIntersitial();

        // The display order follows these additions; search filtering narrows this list without
        // changing it here.
        remote = new ArrayList<>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));

        showBrandList();
    }

    private void showBrandList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        //tells the listview which adapter to use which is a wordadapter.
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is passed to the filter on every edit, so clearing the box
                // shows every brand again.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //assign a clicklistener to each of the items in the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                checkError = true;
                // Reading the name from the row view keeps the sent brand correct after filtering
                // changes which brand sits at a given position.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String textViewTxt = textView.getText().toString();
                // On this path 1 calls showGoogleAdMob and 2 calls FbAdpopupShow, each on the
                // helper built for that value in AdsIntersitial; 3 starts LocalPowerActivity
                // itself, and any other value does nothing.
                if (haveIR==true) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, textViewTxt, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, textViewTxt,"HDMISwitch");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                }
                else {
                    // Here 1 skips the ad entirely because no AdMob helper exists; for example
                    // tapping Kinivo with 1 or 3 sends "Kinivo" and "HDMISwitch" straight to
                    // LocalPowerActivity, while 2 goes through FbAdpopupNoShow.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", textViewTxt);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent1);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, textViewTxt, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen is finished by the default back handling, then MainActivity is started in its
        // place.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The Facebook helper exists only for adNumber 2, so it is destroyed only in that case,
        // before the activity's own teardown.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public  void AdsIntersitial() {
        // Whichever banner setup runs below is given this view.
        View view = this.findViewById(R.id.getView); // get the reference of Views
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "Ads", Context.MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice.
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if(restoredText!=0){
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        // adNumber now drives both the setup below and the routing in the click handler.
        adNumber=restoredText;
       // With haveIR, 1 sets up an AdMob banner and interstitial and 2 a Facebook banner and
       // popup; other values create neither.
       if(haveIR) {
           switch (adNumber) {

               case 1:
                   googleAdMob = new GoogleAdMob(this);
                   googleAdMob.googleBannerAds(view);
                   googleAdMob.createAdmobInterstitionalAds();
                   break;
               case 2:
                   faceBookAds = new FaceBookAds(this);
                   faceBookAds.FbBannerAds(view);
                   faceBookAds.FbAdpopupCreate();
                   break;
           }
       } else{
           // Without haveIR only 2 builds a helper, which is why the click handler routes 1
           // straight to the next screen.
           switch (adNumber) {
               case 2:
                   faceBookAds = new FaceBookAds(this);
                   faceBookAds.FbBannerAds(view);
                   faceBookAds.FbAdpopupCreate();

                   break;
           }
       }
    }

}
