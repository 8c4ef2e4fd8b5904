// Stand-in for the Material dialogs library's DialogAction: the button pressed.
package d.a.a;

public enum b_2 {
    POSITIVE, NEGATIVE
}
