package gamestats;

import android.content.Context;
import android.content.res.Resources;

/**
 * The context and resources that SettingsFragment gives its feedback items.
 */
public final class FeedbackHolder {
    public Context context;
    public Resources resources;

    public FeedbackHolder(Context context) {
        this.context = context;
        this.resources = context != null ? context.getResources() : null;
    }
}
