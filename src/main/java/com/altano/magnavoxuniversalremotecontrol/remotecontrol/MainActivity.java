package com.altano.magnavoxuniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: one button per device list. It stores the two settings that every list reads in its
 * onCreate: whether the phone has an IR emitter, and the ad choice (1 AdMob, 2 Facebook, 3 none).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boolean haveIR = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        getSharedPreferences("IrC", MODE_PRIVATE).edit().putBoolean("nmmber", haveIR).apply();
        // A stored choice is kept; AdMob is the default that the lists' second read names.
        SharedPreferences ads = getSharedPreferences("Ads", MODE_PRIVATE);
        if (!ads.contains("nmmber")) {
            ads.edit().putInt("nmmber", 1).apply();
        }

        openOnClick(R.id.btnCamera, RemoteCameraList.class);
        openOnClick(R.id.btnHDMISwitch, RemoteHDMISwitchList.class);
        openOnClick(R.id.btnHomeTheater, RemoteHomeTheaterList.class);
        openOnClick(R.id.btnProjectors, RemoteProjectorsList.class);
        openOnClick(R.id.btnSoundBar, RemoteSoundBarList.class);
        openOnClick(R.id.btnStreamingMedia, RemoteStreamingMediaPlayersList.class);
    }

    /**
     * The list replaces this screen: back from a list starts MainActivity again.
     */
    private void openOnClick(int buttonId, final Class<?> list) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, list));
                finish();
            }
        });
    }
}
