package android.support.v7.app;

/**
 * Stand-in for the support library's action bar (shrunk name a_2): forwards to the framework's
 * android.app.ActionBar.
 */
public class a_2 {
    final android.app.ActionBar bar;

    a_2(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** hide */
    public void i() {
        bar.hide();
    }
}
