// Stand-in for the lucky wheel library, which no registry serves: one slice of the wheel.
package rubikstudio.library.a;

public class a_2 {
    /** The slice's text. */
    public String a;
    /** The slice's icon, a drawable id. */
    public int b;
    /** The slice's colour. */
    public int c;
}
