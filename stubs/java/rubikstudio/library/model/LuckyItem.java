// Stand-in for the lucky wheel library, which no registry serves: one slice of the wheel.
package rubikstudio.library.model;

public class LuckyItem {
    /** The slice's text. */
    public String topText;
    /** The slice's icon, a drawable id. */
    public int icon;
    /** The slice's colour. */
    public int color;
}
