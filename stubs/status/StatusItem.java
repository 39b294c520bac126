// Stands in for play-services-games' Achievement (Play Games is not rebuilt): one achievement and
// whether it is unlocked.
package status;

public final class StatusItem {
    public final String id;
    public final boolean active;

    public StatusItem(String id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
