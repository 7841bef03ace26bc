/*
 * Presents a searchable list of 107 home theater brands. Tapping one sends the brand and the
 * device type "HomeTheater" to LocalPowerActivity, either straight away or through an ad helper.
 * onCreate reads haveIR from the "IrC" preferences before anything else. AdsIntersitial then reads
 * the ad number from the "Ads" preferences into adNumber and creates a GoogleAdMob or FaceBookAds
 * helper only for the combinations that need one, and showBrandList attaches the adapter, the
 * search watcher and the click handler last. The click handler and onDestroy reuse haveIR and
 * adNumber, so they must stay consistent with how AdsIntersitial assigns the helpers.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    public static int i;
    String userId;
    DbHelper mDbHelper;
    Fragment mFragment;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Built in showBrandList over remote; the search box filters it and the ListView displays it.
     */
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    Intent intent;
    DatabaseReference myRef;
    //comparing the value of adnumber variable (e.g. if app is using admob ads this var has value 1 and for Facebook ads 2 for default 0)
    int adNumber;
    /**
     * Holds the stored flag for the whole life of the screen; nothing here changes it after
     * onCreate.
     */
    Boolean haveIR;
    FirebaseDatabase database;
    int restoredText;
    /**
     * Becomes true on the first tap and stays true, so the ad helpers always receive true.
     */
    Boolean checkError=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);//false is the default value.

        // haveIR must be read first, because AdsIntersitial unboxes it in an if and a null would
        // throw. The layout must be set first, because AdsIntersitial looks up R.id.getView.
        AdsIntersitial();

        //content in the word array
        remote=new ArrayList<>();
        // Entries are added in this order: Philips, Panasonic, Samsung, Sony, Toshiba, Vizio and
        // LG first, then an alphabetical run from Acoustic Research to ZVOX. That makes 107
        // entries in all, each wrapped in a Word.
        remote.add(new Word( "Philips"));
        remote.add(new Word( "Panasonic"));
        remote.add(new Word( "Samsung"));
        remote.add(new Word( "Sony"));
        remote.add(new Word( "Toshiba"));
        remote.add(new Word( "Vizio"));
        remote.add(new Word( "LG"));
        remote.add(new Word( "Acoustic Research"));
        remote.add(new Word( "ADA"));
        remote.add(new Word( "Adcom"));
        remote.add(new Word( "Aiwa"));
        remote.add(new Word( "Altec Lansing"));
        remote.add(new Word( "Anthem"));
        remote.add(new Word( "Arcam"));
        remote.add(new Word( "Audio Access"));
        remote.add(new Word( "Audiovox"));
        remote.add(new Word( "Baumann Meyer"));
        remote.add(new Word( "Bel Canto"));
        remote.add(new Word( "Bose"));
        remote.add(new Word( "Boston Acoustics"));
        remote.add(new Word( "Bowers and Wilkins"));
        remote.add(new Word( "Cambridge Audio"));
        remote.add(new Word( "Carver"));
        remote.add(new Word( "Cary"));
        remote.add(new Word( "Channel Vision"));
        remote.add(new Word( "Classe"));
        remote.add(new Word( "Coby"));
        remote.add(new Word( "Curtis"));
        remote.add(new Word( "Denon"));
        remote.add(new Word( "Durabrand"));
        remote.add(new Word( "Dynex"));
        remote.add(new Word( "Emotiva"));
        remote.add(new Word( "Fisher"));
        remote.add(new Word( "Fosgate"));
        remote.add(new Word( "Genesis"));
        remote.add(new Word( "Goodmans"));
        remote.add(new Word( "Harman Kardon"));
        remote.add(new Word( "Hitachi"));
        remote.add(new Word( "iLive"));
        remote.add(new Word( "Insignia"));
        remote.add(new Word( "Integra"));
        remote.add(new Word( "iPod Wifi"));
        remote.add(new Word( "Jamo"));
        remote.add(new Word( "JBL"));
        remote.add(new Word( "Jeff Rowland"));
        remote.add(new Word( "Jensen"));
        remote.add(new Word( "JVC"));
        remote.add(new Word( "KEF"));
        remote.add(new Word( "Kenwood"));
        remote.add(new Word( "Klipsch"));
        remote.add(new Word( "Koss"));
        remote.add(new Word( "Krell"));
        remote.add(new Word( "Lexicon"));
        remote.add(new Word( "Linn"));
        remote.add(new Word( "Logitech"));
        remote.add(new Word( "Luxman"));
        remote.add(new Word( "Magnavox"));
        remote.add(new Word( "Marantz"));
        remote.add(new Word( "Mclntosh"));
        remote.add(new Word( "Meridian"));
        remote.add(new Word( "Mitsubishi"));
        remote.add(new Word( "NAD"));
        remote.add(new Word( "Naim"));
        remote.add(new Word( "Nakamichi"));
        remote.add(new Word( "NEC"));
        remote.add(new Word( "Nexx Tech"));
        remote.add(new Word( "Nikko"));
        remote.add(new Word( "Niles"));
        remote.add(new Word( "Norcent"));
        remote.add(new Word( "Nuvision"));
        remote.add(new Word( "Nuvo"));
        remote.add(new Word( "Onkyo"));
        remote.add(new Word( "Optimus"));
        remote.add(new Word( "Outlaw"));
        remote.add(new Word( "Paramax"));
        remote.add(new Word( "Parasound"));
        remote.add(new Word( "Peach Tree"));
        remote.add(new Word( "Pioneer"));
        remote.add(new Word( "PS Audio"));
        remote.add(new Word( "Pyle"));
        remote.add(new Word( "Quatech"));
        remote.add(new Word( "RCA"));
        remote.add(new Word( "Regent"));
        remote.add(new Word( "Rotel"));
        remote.add(new Word( "Sansui"));
        remote.add(new Word( "Sanyo"));
        remote.add(new Word( "Scott"));
        remote.add(new Word( "Sharp"));
        remote.add(new Word( "Sherwood"));
        remote.add(new Word( "Sim Audio"));
        remote.add(new Word( "Sima"));
        remote.add(new Word( "Sirius"));
        remote.add(new Word( "Sonance"));
        remote.add(new Word( "Soundesign"));
        remote.add(new Word( "Sunfire"));
        remote.add(new Word( "Teac"));
        remote.add(new Word( "Technics"));
        remote.add(new Word( "Teufel"));
        remote.add(new Word( "Theta"));
        remote.add(new Word( "Velodyne"));
        remote.add(new Word( "Venture"));
        remote.add(new Word( "Videologic"));
        remote.add(new Word( "VIIRE"));
        remote.add(new Word( "Yamaha"));
        remote.add(new Word( "Zektor"));
        remote.add(new Word( "Zenith"));
        remote.add(new Word( "ZVOX"));

        // Called only after remote is filled, since the adapter is created over that list.
        showBrandList();


    }

    private void showBrandList() {
        // Create a {@link WordAdapter} whose data source is the remote list
        remoteListAdapter = new WordAdapter( this, remote,R.layout.remote_list_item);

        // Find the {@link ListView} object in layout file
        ListView listView =  findViewById(R.id.list_product);

        // Search field whose text changes drive the adapter's filter.
        EditText v=findViewById(R.id.etSearch);
        // make listView adapter to above adapter(theme of list)
        listView.setAdapter(remoteListAdapter);

        v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is handed over on each change, and Android's Filter
                // applies it off the UI thread before updating the list. For example, after typing
                // "So" the full string "So" is passed, not just the "o".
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
                // The brand is taken from the tapped row's text instead of remote.get(position).
                // After filtering, position indexes the filtered rows, not remote, so a lookup by
                // position could return a different brand.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // With haveIR, adNumber 1 goes through GoogleAdMob, 2 through FaceBookAds with
                // FbAdpopupShow, and 3 starts LocalPowerActivity directly. Those helpers exist
                // because AdsIntersitial built them for the same values. A value outside 1 to 3
                // matches no case, so nothing opens.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            // Both extras go to LocalPowerActivity; for example, tapping "Denon"
                            // sends "Denon" under STRING_I_NEED and "HomeTheater" under
                            // STRING_I_NEED_FOR_DEVICES.
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent2);
                            break;
                    }
                }else {
                    // Without haveIR, AdsIntersitial never builds GoogleAdMob, so 1 starts the
                    // activity directly, just like 3. For example, with adNumber 2 and a tap on
                    // "Yamaha", FbAdpopupNoShow(LocalPowerActivity.class, true, "Yamaha",
                    // "HomeTheater") is called.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED",brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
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
        // The default back handling finishes this screen, then MainActivity is started explicitly.
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // Only adNumber 2 assigns faceBookAds, so FbDestroy runs just when that helper was built.
        // It runs before super.onDestroy tears the activity down.
        if (faceBookAds!=null){
            if (adNumber==2){
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }
    /**
     * Resolves the ad number, keeps it in adNumber for taps and onDestroy, and attaches the banner
     * to the getView container and prepares the interstitial for that number.
     */
    public void AdsIntersitial(){
        View v=findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        // Both reads default to 1, so adNumber is the stored number, or 1 when nothing is stored.
        if(restoredText!=0){
            restoredText = prefs.getInt("nmmber",1);//1 is the default value (number of that ads that is showing)
        }
        // For example, when nothing is stored the number is 1: with haveIR this builds
        // GoogleAdMob, and without it no helper is built and every tap opens LocalPowerActivity
        // directly.
        adNumber=restoredText;
        // With haveIR, 1 builds GoogleAdMob and 2 builds FaceBookAds, each creating a banner and
        // an interstitial. Any other value leaves both helpers null.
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
            // Without haveIR only 2 builds a helper. This matches the click handler, which reaches
            // FaceBookAds only for 2 in that branch and never calls GoogleAdMob there.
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
