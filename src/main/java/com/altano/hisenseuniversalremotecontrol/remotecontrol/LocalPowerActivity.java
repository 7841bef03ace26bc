package com.altano.hisenseuniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen a tapped brand opens: it shows the brand and the device type it was opened with.
 */
public class LocalPowerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_power);
        Intent intent = getIntent();
        TextView brand = findViewById(R.id.txtBrand);
        TextView device = findViewById(R.id.txtDevice);
        brand.setText(intent.getStringExtra("STRING_I_NEED"));
        device.setText(intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }
}
