package android.support.v7.app;

/**
 * Stand-in for AppCompatActivity under its shrunk name o; q() is getSupportActionBar().
 */
public class o extends AppCompatActivity {
    public a_2 q() {
        return getSupportActionBar();
    }
}
