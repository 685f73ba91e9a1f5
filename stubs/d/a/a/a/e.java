// Stand-in for the install-referrer details: a gives the referrer string.
package d.a.a.a;

public class e {
    public final String referrer;

    public e(String referrer) {
        this.referrer = referrer;
    }

    public String a() {
        return referrer;
    }
}
