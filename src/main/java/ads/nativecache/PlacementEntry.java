/*
 * Ad unit id with priority (lower sorts first) and order value.
 */
package ads.nativecache;

public class PlacementEntry {
    public int priority = 0;
    public int order = 0;
    public String unitId = "";
}
