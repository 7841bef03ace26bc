/*
 * Shows a searchable list of twelve camera brands. A tap opens LocalPowerActivity with the chosen
 * brand and the device type "Camera", either directly or through an ad helper. onCreate reads the
 * haveIR flag first, then AdsIntersitial reads the stored ad number and builds the GoogleAdMob or
 * FaceBookAds helper that fits that pair of values, and only then is the list bound. The click
 * handler switches on the same two values, so it only calls a helper in the cases where
 * AdsIntersitial created one. Leaving with back also opens MainActivity.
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

public class RemoteCameraList extends AppCompatActivity {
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
     * Read once in onCreate from the "IrC" preferences. It decides which helper AdsIntersitial
     * builds and which branch the click handler takes.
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

        // Must come after haveIR is read, because AdsIntersitial branches on it (a null Boolean
        // would throw when unboxed there). It must also come after setContentView, because it
        // looks up the ad container view.
        AdsIntersitial();

        //content in the word array
        remote=new ArrayList<>();
        // Twelve brands in alphabetical order; they are the data source for the adapter built in
        // showBrandList.
        remote.add(new Word( "Aigo"));
        remote.add(new Word( "BenQ"));
        remote.add(new Word( "Canon"));
        remote.add(new Word( "Haier"));
        remote.add(new Word( "Kodak"));
        remote.add(new Word( "Minolta"));
        remote.add(new Word( "Nikon"));
        remote.add(new Word( "Olympus"));
        remote.add(new Word( "Panasonic"));
        remote.add(new Word( "Pentax"));
        remote.add(new Word( "Samsung"));
        remote.add(new Word( "Sony"));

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
                // Passes the whole current text on each change. Android's Filter runs the
                // filtering off the UI thread and publishes the result back to the list.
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
                // The brand comes from the tapped row's text rather than remote.get(position). It
                // stays correct after filtering has moved items to other positions.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // With haveIR, 1 and 2 use the helper that AdsIntersitial built for them, and 3
                // opens LocalPowerActivity directly. Any other value matches no case, so the tap
                // does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            // The extras carry the brand and the fixed device type; for example,
                            // tapping "Nikon" sends "Nikon" and "Camera".
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent2);
                            break;
                    }
                }else {
                    // Without haveIR no GoogleAdMob helper exists, so 1 opens the activity
                    // directly, just like 3. For example, with adNumber 2, tapping "Sony" calls
                    // FbAdpopupNoShow(LocalPowerActivity.class, true, "Sony", "Camera").
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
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
        // super.onBackPressed finishes this screen by default; MainActivity is then started
        // explicitly.
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // faceBookAds exists only when adNumber was 2, so the null check skips cleanup in every
        // other case. Cleanup runs before super.onDestroy.
        if (faceBookAds!=null){
            if (adNumber==2){
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }
    public void AdsIntersitial(){
        View v=findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        // Both reads default to 1, so adNumber ends up as the stored number, or 1 when none is
        // stored.
        if(restoredText!=0){
            restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        }
        // For example, when nothing is stored the value is 1. With haveIR that builds GoogleAdMob;
        // without it, no helper is built and taps go straight to LocalPowerActivity.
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
            // Only 2 builds a helper here; for 1, 3 or anything else both helper fields stay null,
            // and the click handler never touches them for those values.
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
