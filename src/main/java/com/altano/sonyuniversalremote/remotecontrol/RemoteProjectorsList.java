/*
 * Shows a searchable list of projector brands and, when one is tapped, hands the brand name and
 * the category "Projectors" to LocalPowerActivity, either directly or through an ad helper.
 * onCreate first loads haveIR from preferences. AdsIntersitial then reads adNumber and builds at
 * most one ad helper with its banner, and only after that is the brand list filled and bound. The
 * tap handler picks its path from the same haveIR and adNumber pair, so it calls only the helper
 * that AdsIntersitial created for that pair. onDestroy releases the faceBookAds helper when that
 * is the one that was built.
 */
package com.altano.sonyuniversalremote.remotecontrol;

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
import com.altano.sonyuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteProjectorsList extends AppCompatActivity{

    /**
     * Built in showBrandList over remote. The search box narrows it through the adapter's filter.
     */
    WordAdapter remoteListAdapter;
    Intent intent;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Fragment mFragment;
    ArrayList<Word> remote;
    /**
     * Set to true on every tap and passed to the ad helpers. Nothing shown resets it, so it stays
     * true after the first tap.
     */
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Ad choice, read once in AdsIntersitial. 1 and 2 each select a helper, 3 selects none, and
     * any other value leaves taps without effect.
     */
    int adNumber;
    public static int i;
    /**
     * Holds the stored value only while AdsIntersitial copies it into adNumber.
     */
    int restoredText;
    String userId;
    /**
     * A boxed flag that is null until onCreate loads it. AdsIntersitial and the tap handler both
     * unbox it in an if, so reading it before it is loaded would throw a NullPointerException.
     */
    Boolean haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Read before AdsIntersitial, because that method branches on haveIR. A missing key gives
        // false, and on that path only adNumber 2 builds a helper.
        SharedPreferences prefs = this.getSharedPreferences("IrC",Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        AdsIntersitial();
        // Entries keep the order they are added, which is the order the rows show before any
        // search. Each entry is built from its display text alone.
        remote = new ArrayList<>();


        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("3M"));
        remote.add(new Word("A+K"));
        remote.add(new Word("Acer"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("ASK"));
        remote.add(new Word("Ask Proxima"));
        remote.add(new Word("Ask Proximo"));
        remote.add(new Word("Barco"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Box Light"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Casio"));
        remote.add(new Word("Christie"));
        remote.add(new Word("CooLux"));
        remote.add(new Word("Dell"));
        remote.add(new Word("Digital Galaxy"));
        remote.add(new Word("Digital Projection"));
        remote.add(new Word("Dukane"));
        remote.add(new Word("Eiki"));
        remote.add(new Word("Eizo"));
        remote.add(new Word("Epson"));
        remote.add(new Word("Founder"));
        remote.add(new Word("Fujitsu"));
        remote.add(new Word("Great Wall"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("HP"));
        remote.add(new Word("Infocus"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Kinderman"));
        remote.add(new Word("Knoll"));
        remote.add(new Word("Lenovo"));
        remote.add(new Word("LG"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Optoma"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Planar"));
        remote.add(new Word("Plus"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("Polyvision"));
        remote.add(new Word("Projection Design"));
        remote.add(new Word("Promethean"));
        remote.add(new Word("Proxima"));
        remote.add(new Word("Quasar"));
        remote.add(new Word("Runco"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sanwa"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("SIM Two"));
        remote.add(new Word("Smart"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("ViewSonic"));
        remote.add(new Word("Vivitek"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zenith"));
        // Runs last, once remote is complete, because the adapter is built over this list.
        showBrandList();
    }

    /**
     * Binds the list, the search box and the tap handler.
     */
    private void showBrandList(){

        // remote_list_item has to contain txt_pdt_name, because the tap handler reads the brand
        // from that view.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change refilters with the whole current text, not just the typed
                // characters. Typing "so" and then "son" runs the filter twice.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The helpers therefore always receive true for this argument.
                checkError = true;
                // The brand comes from the tapped row's own text, not from remote at position. It
                // is therefore the name shown on screen even after a search has narrowed the rows.
                String brand  = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();

                // This must match AdsIntersitial. With haveIR, case 1 needs googleAdMob and case 2
                // needs faceBookAds, and each is created only for that same adNumber. Case 3 needs
                // neither. Any other value makes a tap do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,brand,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,brand,"Projectors");
                            break;

                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this,LocalPowerActivity.class);
                            // LocalPowerActivity reads the brand under the first key and the
                            // device category, here "Projectors", under the second, so both key
                            // strings must match that activity.
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
                            startActivity(intent);
                            break;
                        }
                    }
                }
                else {
                    // Without IR only the Facebook helper exists. Case 2 goes through it, and cases
                    // 1 and 3 start the activity directly. Any other value makes a tap do nothing.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteProjectorsList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,brand,"Projectors");
                          break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
                            startActivity(intent);
                            break;
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen. MainActivity is then started explicitly, so
        // leaving this list leads there.
        super.onBackPressed();
        Intent intent = new Intent(RemoteProjectorsList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is created only when adNumber is 2, so this releases exactly the helper that
        // was built. googleAdMob gets no teardown call here.
        if (faceBookAds !=null && adNumber ==2) {
            faceBookAds.FbDestroy();
        }

        super.onDestroy();
    }


    /**
     * Must run after setContentView, because it looks up the getView container that a banner is
     * loaded into. Called earlier, it would find no view.
     */
    public void AdsIntersitial(){

        // For Admod banner
        View view = findViewById(R.id.getView);

        // These preferences keep the ad choice under the key nmmber, the same key name that the
        // IrC preferences use for haveIR.
        SharedPreferences prefs = this.getSharedPreferences("Ads",Context.MODE_PRIVATE);
        // A missing key yields 1, the AdMob choice. A stored nonzero value, for example 2, ends up
        // in adNumber unchanged.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0){
            restoredText = prefs.getInt("nmmber",1);
        }
        // adNumber is set once per creation, so a changed stored value takes effect only when the
        // activity is created again.
        adNumber = restoredText;
        // With haveIR, 1 builds googleAdMob and 2 builds faceBookAds, each with a banner and a
        // prepared popup. Any other value builds nothing and loads no banner.
        if (haveIR) {
            switch (adNumber) {
                case 1://"GoogleAdmob"
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2://"Facebook Audience"
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;

            }
        }else{
            // Without IR, only 2 builds a helper. For 1, 3 or any other value no banner is loaded,
            // and taps open the activity directly or are ignored.
            switch (adNumber) {
                case 2://"Facebook Audience"
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        }
    }
}
