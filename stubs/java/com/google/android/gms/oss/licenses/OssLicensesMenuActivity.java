// Stand-in for Play services' OssLicensesMenuActivity: a screen showing its title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
