package com.prinovan.girlsccall.prinovan_morningCall;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prinovan.girlsccall.ConnectActivity;
import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.guid1;

import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.Prefs;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searching screen. A counter animates for 7 s. In parallel a 7 s timer fetches a room id and then
 * opens ConnectActivity, or guid1 if the reply cannot be read.
 */
@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class prinovan_VidCall_Connect_Activity extends BaseActivity {

    public TextView searchNumberText;
    public SimpleDraweeView searchBackground;
    public ImageView webpView1;
    public ImageView webpView2;
    public ImageView webpView3;
    public ValueAnimator numberAnimator;

    public RequestQueue requestQueue;
    // Created during construction on the UI thread, so the repeat tasks posted through it run
    // there.
    public Handler handler = new Handler();
    // Set by AnimationWatcher on cancel, so that the end callback does not schedule the repeat.
    public boolean animationCancelled = false;

    public String tag = prinovan_VidCall_Connect_Activity.class.getSimpleName();

    public CountDownTimer timeoutTimer = null;
    @Override
    public void onBackPressed() {

        // The timer is built in onCreate, so it is non-null by the time back can be pressed.
        timeoutTimer.cancel();
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.activity_vccallconnect);

        new InterstitialAdHelper(this);

        this.searchNumberText = findViewById(R.id.tv_search_number);
        this.searchBackground = findViewById(R.id.iv_searching_bg);
        this.webpView1 = findViewById(R.id.iv_webp_1);
        this.webpView2 = findViewById(R.id.iv_webp_2);
        this.webpView3 = findViewById(R.id.iv_webp_3);
        animationCancelled = false;

        this.searchBackground.setImageResource(R.drawable.iv_searching_bg);
        // The three images appear in turn at 800, 2400 and 4000 ms. Each fades in over 200 ms.
        this.webpView1.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeIn(webpView1);
            }
        },800);
        this.webpView2.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeIn(webpView2);
            }
        },2400);

        this.webpView3.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeIn(webpView3);
            }
        },4000);

        // nextInt(899) gives 0..898. Taking it modulo 498 gives 0..497. For example, 700 becomes
        // 202.
        int targetNumber = new Random().nextInt(899) % 498;
        numberAnimator = ValueAnimator.ofInt(0, targetNumber);
        // Matches the 7000 ms timer, so the count ends at about the same time the request is sent.
        numberAnimator.setDuration(7000);
        numberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (searchNumberText != null){
                    searchNumberText.setText(valueAnimator.getAnimatedValue().toString());
                }

            }
        });
        // The final value is passed along so the text can be reset to it after the animation ends.
        numberAnimator.addListener(new AnimationWatcher(this, targetNumber));
        numberAnimator.start();

        // It only runs from onResume. onPause cancels it and each resume restarts the full 7 s, so
        // the request goes out only after 7 s in the foreground.
        timeoutTimer =  new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                requestQueue = Volley.newRequestQueue(prinovan_VidCall_Connect_Activity.this);
                String networkUrl = Prefs.getString("networkUrl");
                Request<String> connectRequest = new StringRequest(Request.Method.GET, networkUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            JSONObject responseObj = new JSONObject(response);

                            Intent intent = new Intent(prinovan_VidCall_Connect_Activity.this, ConnectActivity.class);
                            // A reply without "roomId", or one that is not JSON, goes to the catch
                            // and opens guid1 instead.
                            intent.putExtra("roomid", responseObj.getString("roomId"));
                            Navigator.openIntent(prinovan_VidCall_Connect_Activity.this, intent, true);
                        }catch(JSONException e){
                            e.printStackTrace();
                            Navigator.openActivity(prinovan_VidCall_Connect_Activity.this, guid1.class, true);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request error only a toast is shown. The screen stays and nothing
                        // is retried here.
                        Toast.makeText(prinovan_VidCall_Connect_Activity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                });
                connectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(connectRequest);

            }
        };

    }

    @Override
    public void onPause() {
        super.onPause();
        timeoutTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        timeoutTimer.start();

    }
    // Makes the view visible, then animates alpha from 0 to 1 over 200 ms.
    public final void fadeIn(View v){
        v.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200);

        v.startAnimation(anim);
    }

}
