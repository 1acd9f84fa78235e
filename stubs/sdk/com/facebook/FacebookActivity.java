// Stand-in for the Facebook SDK's FacebookActivity (the login dialog): the stand-in Facebook account approves at once and the activity returns its token as the result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class FacebookActivity extends Activity {
    static final String STAND_IN_USER_ID = "1000000000000001";
    public static final String EXTRA_TOKEN = "com.facebook.standin.token";
    public static final String EXTRA_USER_ID = "com.facebook.standin.user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, UUID.randomUUID().toString()).putExtra(EXTRA_USER_ID, STAND_IN_USER_ID));
        finish();
    }
}
