/*
 * Presents home theater brands in a searchable list and opens LocalPowerActivity for the tapped
 * brand with device type "HomeTheater", sometimes through an AdMob or Facebook ad step. onCreate
 * reads haveIR from "IrC", AdsIntersitial derives adNumber from "Ads" and creates the ad helper
 * for that pair, and showBrandList builds the adapter, wires live filtering from the search box
 * and installs the click routing. Because the click branches test the same haveIR and adNumber, a
 * helper is called only in the cases where AdsIntersitial created it. Back navigation reopens
 * MainActivity, and teardown releases the Facebook helper when one was made.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    public static int i;

    ArrayList<Word> remote;
    int restoredText;
    /**
     * Ad choice read from the "Ads" preferences; 1 and 2 select a helper, 3 means a direct launch,
     * and other values make taps do nothing.
     */
    int adNumber;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;

    DatabaseReference myRef;
    FirebaseDatabase database;
    /**
     * Turned true on every tap before being passed to the ad helpers.
     */
    Boolean checkError = false;
    String userId;
    /**
     * Stays null until onCreate sets it, and AdsIntersitial unboxes it, so that call must come
     * after the preference read.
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
        // An absent key reads as false.
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        // Must run before showBrandList so the helpers the click handler calls already exist.
        AdsIntersitial();

        // Brands appear in exactly this order, which starts with a few names before the mostly
        // alphabetical rest; moving an entry changes only where it is shown.
        remote = new ArrayList<>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("LG"));
        remote.add(new Word("Acoustic Research"));
        remote.add(new Word("ADA"));
        remote.add(new Word("Adcom"));
        remote.add(new Word("Aiwa"));
        remote.add(new Word("Altec Lansing"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("Arcam"));
        remote.add(new Word("Audio Access"));
        remote.add(new Word("Audiovox"));
        remote.add(new Word("Baumann Meyer"));
        remote.add(new Word("Bel Canto"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Bowers and Wilkins"));
        remote.add(new Word("Cambridge Audio"));
        remote.add(new Word("Carver"));
        remote.add(new Word("Cary"));
        remote.add(new Word("Channel Vision"));
        remote.add(new Word("Classe"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Curtis"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Durabrand"));
        remote.add(new Word("Dynex"));
        remote.add(new Word("Emotiva"));
        remote.add(new Word("Fisher"));
        remote.add(new Word("Fosgate"));
        remote.add(new Word("Genesis"));
        remote.add(new Word("Goodmans"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("Integra"));
        remote.add(new Word("iPod Wifi"));
        remote.add(new Word("Jamo"));
        remote.add(new Word("JBL"));
        remote.add(new Word("Jeff Rowland"));
        remote.add(new Word("Jensen"));
        remote.add(new Word("JVC"));
        remote.add(new Word("KEF"));
        remote.add(new Word("Kenwood"));
        remote.add(new Word("Klipsch"));
        remote.add(new Word("Koss"));
        remote.add(new Word("Krell"));
        remote.add(new Word("Lexicon"));
        remote.add(new Word("Linn"));
        remote.add(new Word("Logitech"));
        remote.add(new Word("Luxman"));
        remote.add(new Word("Magnavox"));
        remote.add(new Word("Marantz"));
        remote.add(new Word("Mclntosh"));
        remote.add(new Word("Meridian"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NAD"));
        remote.add(new Word("Naim"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Nexx Tech"));
        remote.add(new Word("Nikko"));
        remote.add(new Word("Niles"));
        remote.add(new Word("Norcent"));
        remote.add(new Word("Nuvision"));
        remote.add(new Word("Nuvo"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Optimus"));
        remote.add(new Word("Outlaw"));
        remote.add(new Word("Paramax"));
        remote.add(new Word("Parasound"));
        remote.add(new Word("Peach Tree"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("PS Audio"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Quatech"));
        remote.add(new Word("RCA"));
        remote.add(new Word("Regent"));
        remote.add(new Word("Rotel"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Scott"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("Sherwood"));
        remote.add(new Word("Sim Audio"));
        remote.add(new Word("Sima"));
        remote.add(new Word("Sirius"));
        remote.add(new Word("Sonance"));
        remote.add(new Word("Soundesign"));
        remote.add(new Word("Sunfire"));
        remote.add(new Word("Teac"));
        remote.add(new Word("Technics"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Theta"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Venture"));
        remote.add(new Word("Videologic"));
        remote.add(new Word("VIIRE"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zektor"));
        remote.add(new Word("Zenith"));
        remote.add(new Word("ZVOX"));
        // Called last, once remote is filled, because the adapter is built from this list.
        showBrandList();
    }

    private void showBrandList() {
        // The adapter takes the brand list and row layout; its filter later narrows which rows are
        // shown.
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
                // Each edit refilters from the full current text, so a shorter query brings back
                // rows hidden by a longer one; typing "son" for instance matches whatever the
                // adapter's filter accepts for that string.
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
                // The row's own text is used rather than remote.get(position), since after
                // filtering a position no longer matches the index in remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String textViewTxt = textView.getText().toString();
                // With haveIR true, adNumber 1 goes through the AdMob helper and 2 through
                // FbAdpopupShow, both created for these values in AdsIntersitial; 3 launches
                // directly, and anything else does nothing.
                if (haveIR==true) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, textViewTxt, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, textViewTxt,"HomeTheater");
                            break;
                        case 3:
                            // The extras carry the brand under STRING_I_NEED and the device type
                            // under STRING_I_NEED_FOR_DEVICES, which are the keys this screen
                            // sends to LocalPowerActivity.
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                    }
                }
                else {
                    // Without haveIR no AdMob helper was created, so 1 launches directly just like
                    // 3; tapping Bose here sends "Bose" and "HomeTheater" at once, while 2 uses
                    // FbAdpopupNoShow on the Facebook helper.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", textViewTxt);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, textViewTxt, "HomeTheater");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textViewTxt);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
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
        // Runs after the default back handling finishes this screen, so MainActivity opens in its
        // place.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The Facebook helper is built only for adNumber 2, so both checks together find the one
        // case where there is something to destroy; it is released before super.onDestroy.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public  void AdsIntersitial() {
        // This view is passed to the banner call chosen below.
        View view = this.findViewById(R.id.getView); // get the reference of Views
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "Ads", Context.MODE_PRIVATE);
        // With no stored value this is 1, the AdMob choice.
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if(restoredText!=0){
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        // From here adNumber fixes both which helper is built now and how each later tap is
        // routed.
        adNumber=restoredText;
       if(haveIR) {
           // With haveIR, 1 creates the AdMob banner and interstitial and 2 the Facebook banner
           // and popup; any other value creates no helper.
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
           // When haveIR is false only 2 sets up ads, so 1 and 3 leave both helpers null and every
           // tap opens LocalPowerActivity directly.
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
