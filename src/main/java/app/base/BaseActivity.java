package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melrarel.appbackup.R;

// The app's screens: each gives its content view; the included toolbar is the action bar
public abstract class BaseActivity extends AppCompatActivity {

    public abstract View getContentView();

    public abstract void onBackupDirectoryReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
    }

    // After the screen's onCreate, so that a title it gave the toolbar stays
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setSupportActionBar(getToolbar());
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    // Told when an action (such as showing an ad) has completed
    public interface ActionCallback {
        void onCompleted();
    }
}
