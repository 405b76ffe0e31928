/*
 * Holds x, y coordinates and a public dx, dy pair; toString prints only x and y.
 */
package welrero.photosuit.armyphotosuit;

public class Point {

    float x, y;

    public float dx, dy;

    public String toString() {
        return x + ", " + y;
    }
}
