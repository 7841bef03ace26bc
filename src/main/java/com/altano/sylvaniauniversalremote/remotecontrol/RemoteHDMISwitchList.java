/*
 * Lists five HDMI switch brands with a search box. A tap hands the brand and the device type
 * "HDMISwitch" to LocalPowerActivity, either directly or through an ad helper. onCreate sets
 * haveIR from preferences, AdsIntersitial then sets adNumber and creates the matching GoogleAdMob
 * or FaceBookAds helper, and showBrandList binds the list last. Each tap switches on haveIR and
 * adNumber again, so a helper is only called for the pairs that created it.
 */
package com.altano.sylvaniauniversalremote.remotecontrol;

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
import com.altano.sylvaniauniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    public static int i;
    String userId;
    DbHelper mDbHelper;
    Fragment mFragment;
    SQLiteDatabase db;
    Cursor cursor;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    Intent intent;
    DatabaseReference myRef;
    //comparing the value of adnumber variable (e.g. if app is using admob ads this var has value 1 and for Facebook ads 2 for default 0)
    int adNumber;
    /**
     * Loaded from the "IrC" preferences in onCreate. Both AdsIntersitial and the click handler
     * branch on it.
     */
    Boolean haveIR;
    FirebaseDatabase database;
    int restoredText;
    Boolean checkError=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);//false is the default value.

        // Ordering matters: haveIR must already be set, since it is unboxed in AdsIntersitial, and
        // the layout must already be inflated so the getView container can be found.
        AdsIntersitial();

        //content in the word array
        remote=new ArrayList<>();
        // Five brands, alphabetical, used as the adapter's data.
        remote.add(new Word( "Kinivo"));
        remote.add(new Word( "Panlong"));
        remote.add(new Word( "Portta"));
        remote.add(new Word( "Rocketfish"));
        remote.add(new Word( "Sabrent"));

        showBrandList();


    }

    private void showBrandList() {
        // Create a {@link WordAdapter} whose data source is the remote list
        remoteListAdapter = new WordAdapter( this, remote,R.layout.remote_list_item);

        // Find the {@link ListView} object in layout file
        ListView listView =  findViewById(R.id.list_product);

        EditText v=findViewById(R.id.etSearch);
        // make listView adapter to above adapter(theme of list)
        listView.setAdapter(remoteListAdapter);

        v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the full current text, and the adapter's Filter updates the
                // list asynchronously.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Reading the name from the tapped row keeps the brand right even when filtering
                // has shifted positions relative to remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // With haveIR, 1 calls the GoogleAdMob helper, 2 the FaceBookAds helper, and 3
                // starts LocalPowerActivity itself. Values outside 1 to 3 match no case and the
                // tap has no effect.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            // For example, tapping "Sabrent" sends "Sabrent" and "HDMISwitch" as
                            // the two extras.
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent2);
                            break;
                    }
                }else {
                    // No GoogleAdMob helper is built without haveIR, so 1 falls back to a direct
                    // start like 3. Only 2 goes through FaceBookAds, via FbAdpopupNoShow instead
                    // of FbAdpopupShow.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent2);
                            break;
                    }
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this screen, MainActivity is opened explicitly.
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // faceBookAds is only assigned when adNumber is 2, so both checks hold together only when
        // a Facebook helper was built.
        if (faceBookAds!=null){
            if (adNumber==2){
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }
    /**
     * Sets adNumber for later taps and builds the banner, placed in the getView container, and the
     * interstitial for the chosen ad number.
     */
    public void AdsIntersitial(){
        View v=findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        // Both reads default to 1. The result is the stored number, or 1 if none.
        if(restoredText!=0){
            restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        }
        // For example, with "nmmber" stored as 2, adNumber is 2 and a FaceBookAds helper is built
        // whether or not haveIR is set.
        adNumber=restoredText;
        if (haveIR){
            switch (adNumber)
            {
                case 1:
                    googleAdMob=new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(v);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds=new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }else {
            // In this branch values 1, 3 and any other build nothing, which matches the click
            // branch opening LocalPowerActivity directly for 1 and 3.
            switch (adNumber)
            {
                case 2:
                    faceBookAds=new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }

}
