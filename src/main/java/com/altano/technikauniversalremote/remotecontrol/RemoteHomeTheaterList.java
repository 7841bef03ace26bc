/*
 * Shows a searchable list of home theater brands and, when a row is tapped, opens
 * LocalPowerActivity with that brand and the device type "HomeTheater". onCreate first reads the
 * IR flag, then AdsIntersitial reads the ad choice and builds at most one ad object, then the list
 * is filled and wired up. The click handler branches on the same two values, so the ad object it
 * calls is the one built at start-up. A Facebook ad object, if one was built, is released in
 * onDestroy, and Back also starts MainActivity.
 */
package com.altano.technikauniversalremote.remotecontrol;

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
import com.altano.technikauniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHomeTheaterList extends AppCompatActivity {
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    Intent intent;
    Fragment mFragment;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;
    public static int i;
    /**
     * Raw value read from the "Ads" preferences. It is copied into adNumber and not read again
     * after that.
     */
    int restoredText;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Set once in AdsIntersitial and never changed afterwards. The ad objects built at start and
     * the click paths taken later both depend on it.
     */
    int adNumber;
    /**
     * haveIR is a boxed Boolean and is unboxed by the if statements here, so a null value would
     * throw. onCreate assigns it from getBoolean before any of its uses.
     */
    Boolean checkError = false,  haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // This must run before AdsIntersitial(), because that method's first if unboxes haveIR. If
        // the key is missing, the default false is used, which takes the no-IR paths.
        SharedPreferences sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        // Set up banner and interstitial ads
        AdsIntersitial();

        // Create an ArrayList to add all the Remotes List
        remote = new ArrayList<Word>();
        // Entries appear in the list in the order they are added. Whatever text is shown for a
        // brand is sent unchanged as the STRING_I_NEED extra when its row is tapped, so renaming
        // an entry changes what LocalPowerActivity receives.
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

        // Runs only after the list is fully built, because the adapter is created over this same
        // list.
        showBrandList();
    }

    private void showBrandList() {

        // Create a {@link WordAdapter}, whose data source is a list of {@link Word}s. The
        // adapter knows how to create list item views for each item in the list.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        ListView remoteListView = findViewById(R.id.list_product);

        // Typing in this field narrows the list shown above it through the adapter's filter.
        EditText search_item = findViewById(R.id.etSearch);

        // Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
        // {@link ListView} will display list items for each remote in the list of remote.
        remoteListView.setAdapter(remoteListAdapter);

        search_item.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit filters again using the whole current text, not just the change.
                // Android's Filter does its work off the UI thread and publishes the results
                // later, so the list can briefly lag behind fast typing.
                remoteListAdapter.getFilter().filter(s.toString());
            }

        });

        // Set a click listener to open the remote of the clicked brand
        remoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The flag is already true before the first ad call, and every path below passes
                // true.
                checkError = true;

                // The brand is read from the tapped row's own text rather than from
                // remote.get(position). Once a filter is active, position counts rows in the
                // filtered list and would point to the wrong brand in the full list.
                TextView textView = view.findViewById(R.id.txt_pdt_name);

                String nameOftheBrand = textView.getText().toString();

                // Both switches must stay in step with AdsIntersitial(). googleAdMob is non-null
                // only with haveIR and adNumber 1, and faceBookAds only with adNumber 2. Adding a
                // case here without creating its object there throws NullPointerException. With
                // haveIR set, adNumber 3 opens LocalPowerActivity directly.
                if (haveIR){
                    switch (adNumber) {
                        case 1:

                            // Gives the wrapper the same target class, brand and device type that
                            // case 3 puts into its intent, so both paths can reach the same
                            // screen.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, nameOftheBrand, "HomeTheater");
                            break;
                        case 2:

                            // With IR the show variant is called, while the no-IR branch calls
                            // FbAdpopupNoShow with the same arguments. The two branches differ
                            // only in that method name.
                            faceBookAds.FbAdpopupShow( LocalPowerActivity.class, checkError, nameOftheBrand, "HomeTheater");
                            break;
                        case 3:
                            // The extra keys STRING_I_NEED and STRING_I_NEED_FOR_DEVICES are
                            // shared by every path that starts the activity, so changing one key
                            // means changing it everywhere.
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            RemoteHomeTheaterList.this.startActivity(intent2);

                            break;
                        default:
                            break;
                    }
                }else {
                    // Without IR only the Facebook object can exist. So 1 and 3 open
                    // LocalPowerActivity directly, passing the brand and "HomeTheater", while other
                    // values do nothing.
                    switch (adNumber) {
                        // No GoogleAdMob object is ever built without IR, so case 1 skips the ad
                        // and opens the screen directly, the same way case 3 does.
                        case 1:
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            RemoteHomeTheaterList.this.startActivity(intent1);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow( LocalPowerActivity.class, checkError, nameOftheBrand, "HomeTheater");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            RemoteHomeTheaterList.this.startActivity(intent2);

                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling finishes this screen first, and then MainActivity is started on
        // purpose. As a result Back always requests MainActivity, whichever screen opened this
        // list.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy(){
        // faceBookAds is only assigned when adNumber is 2, so the null check and the adNumber test
        // agree. FbDestroy runs before super.onDestroy() so the ad object is released while the
        // activity still exists.
        if ( faceBookAds!= null && (adNumber==2)) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    public void AdsIntersitial(){

        // The banner container is looked up here and passed to whichever banner method runs. That
        // only works because setContentView has already run in onCreate.
        View view = findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = sharedPreferences.getInt("nmmber", 1);
        // A missing key gives 1. When the key exists, both reads return the stored value, so
        // adNumber is always the stored number or 1. Cases 1, 2 and 3 are the only values the click
        // handler acts on.
        if (restoredText == 0) {
            restoredText = 0;
        } else {
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        // Example: a stored value of 2 gives restoredText 2, so adNumber is 2 and the Facebook
        // object is built in either branch. A missing key gives 1, which builds the Google object
        // only when haveIR is true.
        adNumber = restoredText;
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    // The banner is attached and the interstitial is prepared at start-up, so the
                    // click handler only has to ask for the ad to be shown.
                    googleAdMob= new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;

                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }else{
            switch (adNumber) {
                // The no-IR branch builds only the Facebook object. With adNumber 1 or 3, both ad
                // objects stay null and no banner is attached.
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }
    }
}
