// Stand-in for AndroidX's Fragment: only its text form is used.
package androidx.fragment.app;

public class Fragment {
}
