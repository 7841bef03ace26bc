/*
 * Shows a searchable list of camera brands and, when a brand is tapped, opens LocalPowerActivity
 * with that brand and the device type "Camera", either directly or through an ad helper. onCreate
 * first reads the "IrC" flag into haveIR. AdsIntersitial then reads the "Ads" choice into adNumber
 * and builds only the ad helper that pair of values calls for, and showBrandList binds the list
 * last. The click handler reuses haveIR, adNumber and whichever helper was built, so each branch
 * it takes calls only a helper that AdsIntersitial created for the same values.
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

public class RemoteCameraList extends AppCompatActivity {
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
     * Read once in onCreate; together with adNumber it decides which ad helper is built and how a
     * tap is routed.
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
        // This must come before AdsIntersitial, which unboxes haveIR; a missing key counts as
        // false.
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        AdsIntersitial();

        // Brands are shown in the order they are added, and the adapter's filter searches this
        // same list.
        remote = new ArrayList<>();
        remote.add(new Word("Aigo"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Kodak"));
        remote.add(new Word("Minolta"));
        remote.add(new Word("Nikon"));
        remote.add(new Word("Olympus"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Pentax"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));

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
                // Each change filters on the whole current text, so deleting characters widens the
                // list again.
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
                // The brand comes from the tapped row's text rather than from position in remote,
                // so the right name is sent even after the filter has shrunk the visible rows.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String textViewTxt = textView.getText().toString();
                // With haveIR true, adNumber 1 means AdsIntersitial built the AdMob helper and 2
                // means it built the Facebook one, so each goes through its own ad call; 3 opens
                // the screen directly, and any other value starts nothing.
                if (haveIR==true) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, textViewTxt, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, textViewTxt,"Camera");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                    }
                }
                else {
                    // No AdMob helper is built in this case, so 1 opens the screen directly, the
                    // same as 3; for example tapping Nikon sends STRING_I_NEED "Nikon" and
                    // STRING_I_NEED_FOR_DEVICES "Camera". Only 2 uses the Facebook helper, via
                    // FbAdpopupNoShow.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", textViewTxt);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, textViewTxt, "Camera");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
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
        // After the default handling finishes this screen, MainActivity is started so that back
        // returns there.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is built only when adNumber is 2, so only then is there a Facebook helper to
        // release, and that happens before super.onDestroy.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public  void AdsIntersitial() {
        // This view is handed to whichever banner call runs below.
        View view = this.findViewById(R.id.getView); // get the reference of Views
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "Ads", Context.MODE_PRIVATE);
        // A missing "nmmber" reads as 1, the AdMob choice.
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if(restoredText!=0){
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        // For example a stored 2 builds the Facebook helper whatever haveIR is, while a stored 1
        // builds AdMob only when haveIR is true.
        adNumber=restoredText;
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
