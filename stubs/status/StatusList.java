// Stands in for play-services-games' AchievementBuffer (Play Games is not rebuilt).
package status;

import java.util.List;

public final class StatusList {
    public final List<StatusItem> items;

    public StatusList(List<StatusItem> items) {
        this.items = items;
    }
}
