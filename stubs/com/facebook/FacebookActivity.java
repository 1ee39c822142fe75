// Stand-in for the Facebook SDK's FacebookActivity (the login screen): there is no Facebook here, so started for real it answers "cancelled"; a test answers the login intent itself (see LoginManager.onActivityResult).
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
