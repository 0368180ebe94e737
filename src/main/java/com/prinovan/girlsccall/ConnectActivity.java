package com.prinovan.girlsccall;

import android.os.Bundle;
import android.widget.TextView;

import defpackage.BaseActivity;

/**
 * The call screen, opened with the extra "roomid" that the room server gave. It shows the room
 * it joins; the video call itself (camera, peers) is not part of this build.
 */
public class ConnectActivity extends BaseActivity {
    public TextView roomIdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        roomIdText = findViewById(R.id.tv_room_id);
        // A missing "roomid" extra shows as "Joining room null", because Java string concatenation
        // turns null into "null".
        roomIdText.setText("Joining room " + getIntent().getStringExtra("roomid"));
    }
}
